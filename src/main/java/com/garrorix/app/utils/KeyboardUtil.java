/*
 * Asks the input method service to hide the soft keyboard for the window that holds the given
 * view. A null view or a missing service makes it do nothing.
 */
package com.garrorix.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard shown for a text field.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
