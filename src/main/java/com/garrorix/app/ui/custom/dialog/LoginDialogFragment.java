/*
 * Offers sign-in in a small Holo dialog with no title. Tapping the login view closes the dialog
 * and asks the hosting activity to start LoginActivity, while the other wired view only closes it.
 * Unlike most dialogs here, it extends the platform DialogFragment directly, so no request code or
 * dispatchResult is involved.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.unlogin.LoginActivity;

public class LoginDialogFragment extends DialogFragment  implements View.OnClickListener {
    public static void show(Activity context){
        final FragmentManager fm = context.getFragmentManager();
        // The class's toString value serves as the fragment tag, so every instance shares the same
        // tag.
        final String tag=LoginDialogFragment.class.toString();
        new LoginDialogFragment().show(fm, tag);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_login, null);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dialog_login_magic).setOnClickListener(this);
        ButterKnife.findById(view,R.id.dialog_follow_user_later).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
        case R.id.dialog_login_magic:
            // Started from the activity, not the fragment, so the result with request code 201
            // arrives in the activity's onActivityResult.
            getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), 201);
            break;
        }

    }

}
