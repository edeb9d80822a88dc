/*
 * Dagger binding for LoginFragment: attach resolves one binding per injected field by key, then
 * injectMembers copies each into the fragment's package-private fields and lets the
 * ProgressFragment members binding inject the inherited ones. get builds a fresh fragment with the
 * no-argument constructor and injects it. attach must run before get or injectMembers, since both
 * read the bindings it sets.
 */
package com.garrorix.app.ui.unlogin;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.ui.base.ProgressFragment;
import com.garrorix.app.ui.notification.MiPushHelper;
import com.garrorix.app.ui.notification.PushHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class LoginFragment$$InjectAdapter extends Binding<LoginFragment> implements MembersInjector<LoginFragment>, Provider<LoginFragment> {
  private Binding<OAuthService> oauthService;
  private Binding<UserManager> userManager;
  private Binding<PushHandler> pushHandler;
  private Binding<MiPushHelper> miPushHelper;
  private Binding<ProgressFragment> supertype;

  public LoginFragment$$InjectAdapter() {
    // Passes the provider key, the members key, false for not a singleton, and LoginFragment as
    // the type it requires.
    super("com.garrorix.app.ui.unlogin.LoginFragment", "members/com.garrorix.app.ui.unlogin.LoginFragment", false, LoginFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    oauthService = (Binding<OAuthService>) linker.requestBinding("com.garrorix.app.data.api.service.OAuthService", LoginFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", LoginFragment.class, getClass().getClassLoader());
    pushHandler = (Binding<PushHandler>) linker.requestBinding("com.garrorix.app.ui.notification.PushHandler", LoginFragment.class, getClass().getClassLoader());
    miPushHelper = (Binding<MiPushHelper>) linker.requestBinding("com.garrorix.app.ui.notification.MiPushHelper", LoginFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key only, so ProgressFragment's fields are
    // injected but nothing is constructed for it.
    supertype = (Binding<ProgressFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.ProgressFragment", LoginFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public LoginFragment get() {
    LoginFragment result = new LoginFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginFragment object) {
    object.oauthService = oauthService.get();
    object.userManager = userManager.get();
    object.pushHandler = pushHandler.get();
    object.miPushHelper = miPushHelper.get();
    supertype.injectMembers(object);
  }
}
