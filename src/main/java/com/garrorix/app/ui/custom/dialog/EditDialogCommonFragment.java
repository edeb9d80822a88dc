/*
 * A dialog with a text field under its title. OK hands the text back to the activity's
 * onDialogResult under "extra_edit_content", with the list position under "extra_edit_position".
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.DialogFragmentHelper;

/**
 * A text-input dialog built on DialogFragmentHelper. Subclasses swap the input layout through
 * getEditLayoutId, and they inherit the prefill and the result handling.
 */
public class EditDialogCommonFragment extends DialogFragmentHelper {

    /**
     * Assigned in onViewCreated and read when OK is clicked. The inflated layout must contain
     * R.id.dialog_edittext.
     */
    EditText editText;

    /**
     * The position is not used here; it only rides along in the arguments so the caller can tell
     * which row was edited. A null content leaves the field empty.
     */
    public static void showEditDialog(Activity activity, int requestCode, String title, String content, int position) {
        Bundle arguments = new ArgumentsBuild().setTitle(title).setRequestCode(requestCode).toBundle();
        arguments.putString("extra_edit_content", content);
        arguments.putInt("extra_edit_position", position);
        showDialog(activity, new EditDialogCommonFragment(), arguments, null);
    }

    /**
     * Override this to supply another input layout. It must contain an EditText with id
     * dialog_edittext and is inflated into dialog_custom_root.
     */
    protected int getEditLayoutId() {
        return R.layout.dialog_input_edit_common;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup parent = (ViewGroup) view.findViewById(R.id.dialog_custom_root);
        // Inflate with the parent so its layout params apply, but without attaching. The view is
        // added at the end, after the text is filled in.
        View editView = getActivity().getLayoutInflater().inflate(getEditLayoutId(), parent, false);
        editText = (EditText) editView.findViewById(R.id.dialog_edittext);
        String content = getArguments().getString("extra_edit_content");
        if (content != null) {
            editText.setText(content);
            // Place the cursor after the prefilled text. For example, "abc" puts the selection at
            // 3.
            editText.setSelection(content.length());
        }
        parent.addView(editView);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.button_ok:
                // Overwrite the prefill in the arguments with the typed text. The result then
                // carries it under the same key, next to the unchanged position.
                getArguments().putString("extra_edit_content", editText.getText().toString());
                dispatchResult(Activity.RESULT_OK);
                break;
            case R.id.button_cancel:
                // On cancel the arguments still hold the original content.
                dispatchResult(Activity.RESULT_CANCELED);
                break;
            // Any other view only dismisses, with no result.
            default:
                break;
        }
    }
}
