/*
 * Saves the state of the update dialog's ignore checkbox. Checking it sets the ignore flag and
 * records the current time. Unchecking clears the flag but leaves the stored ignore time
 * unchanged.
 */
package com.garrorix.app.ui.custom.dialog;

import android.widget.CompoundButton;

import com.garrorix.app.data.prefs.BooleanPreference;
import com.garrorix.app.data.prefs.LongPreference;

class UpdateDialogFragment$1 implements CompoundButton.OnCheckedChangeListener {
    final UpdateDialogFragment owner;
    final BooleanPreference ignorePreference;
    final LongPreference lastIgnoreTimePreference;

    UpdateDialogFragment$1(UpdateDialogFragment owner, BooleanPreference ignorePreference, LongPreference lastIgnoreTimePreference) {
        this.owner = owner;
        this.ignorePreference = ignorePreference;
        this.lastIgnoreTimePreference = lastIgnoreTimePreference;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            this.ignorePreference.setValue(true);
            // Wall-clock milliseconds, written only when the box is checked. The time of the
            // latest check therefore stays stored after a later uncheck.
            this.lastIgnoreTimePreference.setValue(System.currentTimeMillis());
        } else {
            this.ignorePreference.setValue(false);
        }

    }
}
