/*
 * Receives a dialog's outcome: its request code, result code and arguments.
 */
package com.garrorix.app.ui.custom;

import android.os.Bundle;

public interface DialogResultListener {
    void onDialogResult(int dialogRequestCode, int result, Bundle arguments);
}
