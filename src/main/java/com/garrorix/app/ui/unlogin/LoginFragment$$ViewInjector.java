/*
 * Binds LoginFragment's views: inject looks up three required views by id, stores them in the
 * fragment's fields, and wires the register view to startRegistration; reset clears the fields
 * again.
 */
package com.garrorix.app.ui.unlogin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;

public class LoginFragment$$ViewInjector implements butterknife.ButterKnife.Injector<LoginFragment> {
  public void inject(Finder finder, final LoginFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the view is absent, so the layout must
    // contain every id used here.
    view = finder.findRequiredView(source, 2131558618, "field 'mLoginEmailEdittext'");
    target.emailEditText = (EditText)view;
    view = finder.findRequiredView(source, 2131558620, "field 'mLoginPasswordEdittext'");
    target.passwordEditText = (EditText)view;
    view = finder.findRequiredView(source, 2131558621, "field 'mLoginForgetPasswordTextview'");
    target.forgetPasswordButton = (ImageButton)view;
    view = finder.findRequiredView(source, 2131558622, "method 'toRegistration'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startRegistration();
        }
      });
  }

  public void reset(LoginFragment target) {
    target.emailEditText = null;
    target.passwordEditText = null;
    target.forgetPasswordButton = null;
  }
}
