/*
 * Base class for dialog fragments whose title, message and buttons come from an arguments Bundle,
 * usually built with ArgumentsBuild and passed to showDialog. onViewCreated fills the shared
 * scale_dialog_nor layout. It hides an empty title or message and any unwanted button, and gives a
 * lone remaining button a single-button background. Subclasses must supply the View click handler
 * that both buttons use, and report outcomes through dispatchResult, which hands the request code
 * and arguments to the hosting activity when that activity implements DialogResultListener.
 * Cancelling the dialog reports RESULT_CANCELED the same way.
 */
package com.garrorix.app.ui.custom;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.utils.Utils;

public abstract class DialogFragmentHelper extends DialogFragment implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Every getter here reads getArguments() directly, so an arguments Bundle must be set before
     * the view is built; showDialog sets one. The key spelling "isNeedCancleButton" matches
     * ArgumentsBuild, and the two must change together. A missing key means the button is shown.
     */
    protected boolean isNeedCancelButton() {
        return getArguments().getBoolean("isNeedCancleButton", true);
    }

    protected boolean isNeedOkButton() {
        return getArguments().getBoolean("isNeedOKButton", true);
    }

    protected String getOkText() {
        return getArguments().getString("ok");
    }

    protected String getCancelText() {
        return getArguments().getString("cancel");
    }

    protected String getExtra() {
        return getArguments().getString("extra");
    }

    /**
     * A missing "position" key yields 0.
     */
    protected int getPosition() {
        return getArguments().getInt("position");
    }

    /**
     * An existing fragment with the same tag is removed in its own committed transaction, which is
     * allowed to lose state. show then adds the new dialog under that tag.
     */
    public static void showDialog(Activity activity, DialogFragmentHelper dialogFragment, Bundle arguments, String tag) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Remove any previously added dialog
        Fragment prev = fragmentManager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commitAllowingStateLoss();
        // Arguments must be attached before show, because the getters read them while the view is
        // created.
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialogs have no title bar, and the theme depends on Utils.useBaseDialogStyle.
        setStyle(STYLE_NO_TITLE, Utils.useBaseDialogStyle() ? R.style.dialogAlertIcsStyle : R.style.dialogAlertStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses share this layout unless they override the method; the views that
        // onViewCreated looks up come from it.
        return inflater.inflate(R.layout.scale_dialog_nor, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        // With neither a title nor a message, the content group's padding is removed.
        if (TextUtils.isEmpty(getTitleText()) && TextUtils.isEmpty(getMessageText())) {
            ViewGroup contentGroup = (ViewGroup) view.findViewById(R.id.dialog_content);
            if (contentGroup != null) {
                contentGroup.setPadding(0, 0, 0, 0);
            }
        }

        if (!TextUtils.isEmpty(getTitleText())) {
            titleView.setText(getTitleText());
            // The padding depends on the root's measured width, so it is applied on the first
            // layout pass, and the listener removes itself so it runs once. Example: a
            // 600-pixel-wide dialog gets 42 pixels on each side and 26 dp of bottom padding,
            // converted with the app's density.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int paddingLeft = (int) (view.getWidth() * 0.07);

                    titleView.setPadding(
                            paddingLeft,
                            0,
                            paddingLeft,
                            (int) (26 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity()));
                }
            });
        } else if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }

        final TextView messageView = (TextView) view.findViewById(R.id.tv_message);
        if (!TextUtils.isEmpty(getMessageText())) {
            messageView.setText(getMessageText());
            // Uses the same once-only layout listener as the title, with 28 dp of bottom padding.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int paddingLeft = (int) (view.getWidth() * 0.07);

                    messageView.setPadding(
                            paddingLeft,
                            0,
                            paddingLeft,
                            (int) (28 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity()));
                }
            });
        } else if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }

        Button cancelButton = (Button) view.findViewById(R.id.button_cancel);
        Button okButton = (Button) view.findViewById(R.id.button_ok);
        // A requested button must exist in the layout, because only the hiding paths check for
        // null. The OK button shows the custom text, or the platform "OK" when that text is empty.
        if (isNeedOkButton()) {
            okButton.setOnClickListener(this);
            if (!TextUtils.isEmpty(getOkText())) {
                okButton.setText(getOkText());
            } else {
                okButton.setText(android.R.string.ok);
            }
        } else {
            if (okButton != null) {
                okButton.setVisibility(View.GONE);
            }
            if (cancelButton != null) {
                cancelButton.setBackgroundResource(R.drawable.dialog_btn_single_cancel);
            }
        }

        // This mirrors the OK branch: without a cancel button, the OK button gets the
        // single-button background.
        if (isNeedCancelButton()) {
            cancelButton.setOnClickListener(this);
            if (!TextUtils.isEmpty(getCancelText())) {
                cancelButton.setText(getCancelText());
            } else {
                cancelButton.setText(android.R.string.cancel);
            }
        } else {
            if (cancelButton != null) {
                cancelButton.setVisibility(View.GONE);
            }
            if (okButton != null) {
                okButton.setBackgroundResource(R.drawable.dialog_btn_single_ok);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // On screens 400 dp wide or less, the dialog takes 85% of the screen width. Example:
            // 720 pixels at density 2 is 360 dp, giving 612 pixels. Any exception is printed, and
            // the default width stays.
            int screenWidth = GarrorixApp.get(getActivity()).getScreenSize().x;
            if (Utils.pxToDp(screenWidth, getActivity()) <= 400) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.width = (int) (screenWidth * 0.85f);
                getDialog().getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the activity implements DialogResultListener, it receives the stored "requestCode" (0
     * if missing) and the full arguments, and the dialog is not dismissed here; with no arguments,
     * nothing happens. Otherwise the dialog is only dismissed. A ClassCastException raised inside
     * is rethrown with a message naming the activity.
     */
    public void dispatchResult(int resultCode) {
        try {
            if (getActivity() instanceof DialogResultListener) {
                DialogResultListener listener = (DialogResultListener) getActivity();
                Bundle arguments = getArguments();
                if (arguments != null) {
                    int requestCode = arguments.getInt("requestCode");
                    listener.onDialogResult(requestCode, resultCode, arguments);
                }
            } else {
                dismiss();
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement DialogResultListener");
        }
    }

    protected String getTitleText() {
        return getArguments().getString("title");
    }

    protected String getMessageText() {
        return getArguments().getString("message");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dispatchResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This DialogInterface handler only dismisses. The layout's buttons use the View click
        // handler instead.
        dialog.dismiss();
    }

    /**
     * Builds the arguments this class reads: texts, which buttons to show and the request code
     * handed back with the result.
     */
    public static class ArgumentsBuild {
        /**
         * Each setter writes one key and returns the builder for chaining. toBundle returns this
         * same Bundle, so later setter calls still change it.
         */
        private final Bundle arguments = new Bundle();

        public ArgumentsBuild setTitle(String title) {
            arguments.putString("title", title);
            return this;
        }

        public ArgumentsBuild setMessage(String message) {
            arguments.putString("message", message);
            return this;
        }

        public ArgumentsBuild setOkText(String okText) {
            arguments.putString("ok", okText);
            return this;
        }

        public ArgumentsBuild setCancelText(String cancelText) {
            arguments.putString("cancel", cancelText);
            return this;
        }

        public ArgumentsBuild setNeedOKButton(boolean needOkButton) {
            arguments.putBoolean("isNeedOKButton", needOkButton);
            return this;
        }

        public ArgumentsBuild setNeedCancelButton(boolean needCancelButton) {
            // The key spelling must stay identical to the one read in isNeedCancelButton.
            arguments.putBoolean("isNeedCancleButton", needCancelButton);
            return this;
        }

        public ArgumentsBuild setRequestCode(int requestCode) {
            arguments.putInt("requestCode", requestCode);
            return this;
        }

        public ArgumentsBuild setExtra(String extra) {
            arguments.putString("extra", extra);
            return this;
        }

        public Bundle toBundle() {
            return arguments;
        }
    }
}
