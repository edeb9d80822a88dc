/*
 * Asks for the e-mail address of a forgotten password. OK hands the address back to the
 * activity's onDialogResult under "extra_edit_content".
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.garrorix.app.R;

public class EditForgetPasswordDialogFragment extends EditDialogCommonFragment {

    public static void showForgetPasswordDialog(Activity activity, int requestCode) {
        Bundle arguments = new ArgumentsBuild().setTitle("找回密码").setMessage("请输入注册时使用的邮箱")
                .setOkText("发送").setRequestCode(requestCode).toBundle();
        showDialog(activity, new EditForgetPasswordDialogFragment(), arguments, null);
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.dialog_input_edit_forget_password;
    }
}
