/*
 * Hosts the login screen as a single-pane activity: it supplies a LoginFragment, adds the login
 * menu, and passes dialog results on to that fragment so the forgot-password flow can finish
 * there.
 */
package com.garrorix.app.ui.unlogin;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.SimpleSinglePaneActivity;
import com.garrorix.app.ui.custom.DialogResultListener;

public class LoginActivity extends SimpleSinglePaneActivity implements DialogResultListener {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_holder);
        setTitle("登录");
    }

    @Override
    protected Fragment createFragment() {

        return new LoginFragment();
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        // After the base handling, the result is passed on by casting the held fragment to
        // LoginFragment, so createFragment must keep returning one or this cast fails.
        super.onDialogResult(requestCode, resultCode, bundle);
        ((LoginFragment) getFragment()).onDialogResult(requestCode, resultCode, bundle);
    }

}
