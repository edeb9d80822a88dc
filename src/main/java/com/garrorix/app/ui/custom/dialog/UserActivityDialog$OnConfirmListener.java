/*
 * Callback from UserActivityDialog: true after a confirm click, false on every dismissal.
 */
package com.garrorix.app.ui.custom.dialog;

public interface UserActivityDialog$OnConfirmListener {
    void onConfirm(boolean isClick);
}
