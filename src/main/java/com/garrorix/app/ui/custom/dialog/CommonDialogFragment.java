/*
 * A plain dialog with a title, a message and OK / cancel buttons. It is built with
 * CommonDialogBuild; the button pressed comes back to the activity's onDialogResult as RESULT_OK
 * or RESULT_CANCELED with the request code and the arguments.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

/**
 * Dialog configured entirely through arguments; onClick maps the two standard buttons to activity
 * results and ignores any other click.
 */
public class CommonDialogFragment extends DialogFragmentHelper {

    @Override
    public void onClick(View view) {
        dismiss();
        // Dismissing comes first, so the dialog closes whatever was pressed; other ids close it
        // without reporting a result.
        switch (view.getId()) {
            case R.id.button_ok:
                dispatchResult(Activity.RESULT_OK);
                break;
            case R.id.button_cancel:
                dispatchResult(Activity.RESULT_CANCELED);
                break;
            default:
                break;
        }
    }

    /**
     * Fluent builder that collects the helper's arguments plus the fields below; the int overloads
     * of the text setters resolve string resources through the given activity, and the
     * Res-suffixed and positive-button setters just forward to them.
     */
    public static class CommonDialogBuild {
        private final Activity activity;
        private final ArgumentsBuild arguments = new ArgumentsBuild();
        /**
         * Dialogs can be cancelled unless setCancelable(false) is called; position stays -1 when
         * no list position is given.
         */
        private boolean cancelable = true;
        private int type;
        private int position = -1;

        public CommonDialogBuild(Activity activity) {
            this.activity = activity;
        }

        public CommonDialogBuild setTitle(String title) {
            arguments.setTitle(title);
            return this;
        }

        public CommonDialogBuild setTitle(int titleRes) {
            return setTitle(activity.getString(titleRes));
        }

        public CommonDialogBuild setTitleRes(int titleRes) {
            return setTitle(titleRes);
        }

        public CommonDialogBuild setMessage(String message) {
            arguments.setMessage(message);
            return this;
        }

        public CommonDialogBuild setMessage(int messageRes) {
            return setMessage(activity.getString(messageRes));
        }

        public CommonDialogBuild setMessageRes(int messageRes) {
            return setMessage(messageRes);
        }

        public CommonDialogBuild setOkText(String okText) {
            arguments.setOkText(okText);
            return this;
        }

        public CommonDialogBuild setPositiveButton(String text) {
            return setOkText(text);
        }

        /**
         * The cancel button's text goes to the helper's cancel text; setNeedCancelButton(false)
         * turns that button off.
         */
        public CommonDialogBuild setNegativeButton(String text) {
            arguments.setCancelText(text);
            return this;
        }

        public CommonDialogBuild setNeedCancelButton(boolean needCancelButton) {
            arguments.setNeedCancelButton(needCancelButton);
            return this;
        }

        public CommonDialogBuild setRequestCode(int requestCode) {
            arguments.setRequestCode(requestCode);
            return this;
        }

        public CommonDialogBuild setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonDialogBuild setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * A list position handed back under "extra_common_position".
         */
        public CommonDialogBuild setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Creating the dialog also shows it on the activity, so call only one of build or show,
         * once; each call adds a new dialog.
         */
        public CommonDialogFragment build() {
            Bundle bundle = arguments.toBundle();
            // type and position are always written, so the dialog's arguments hold 0 and -1 when
            // they were never set.
            bundle.putInt("type", type);
            bundle.putInt("extra_common_position", position);
            CommonDialogFragment dialog = new CommonDialogFragment();
            // Cancelable is applied before the dialog is shown, so the dialog is created with it.
            dialog.setCancelable(cancelable);
            showDialog(activity, dialog, bundle, null);
            return dialog;
        }

        public CommonDialogFragment show() {
            return build();
        }
    }
}
