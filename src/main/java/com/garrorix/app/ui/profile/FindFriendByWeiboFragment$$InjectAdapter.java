/*
 * Dagger binding for the fragment that can both create it and fill its injected fields. attach
 * must run first: it resolves the UserService binding and the members binding of the base fragment
 * class, and until then both fields are null. get and newInstance build a fresh fragment, while
 * injectMembers fills one that already exists; both paths end in injectFields.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.base.GarrorixFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class FindFriendByWeiboFragment$$InjectAdapter extends Binding<FindFriendByWeiboFragment>
    implements MembersInjector<FindFriendByWeiboFragment>, Provider<FindFriendByWeiboFragment> {
    private Binding<UserService> userServiceBinding;

    private Binding<GarrorixFragment> fragmentBinding;

    @Override public void injectMembers(FindFriendByWeiboFragment fragment) {
        injectFields(fragment);
    }

    @Override public FindFriendByWeiboFragment get() {
        return newInstance();
    }

    public FindFriendByWeiboFragment$$InjectAdapter() {
        // The first key is used when the fragment itself is provided and the members key when only
        // its fields are injected; false means no singleton, so each get call returns a new
        // fragment.
        super("com.garrorix.app.ui.profile.FindFriendByWeiboFragment",
            "members/com.garrorix.app.ui.profile.FindFriendByWeiboFragment", false,
            FindFriendByWeiboFragment.class);
    }

    @Override public void attach(Linker binder) {
        userServiceBinding = (Binding<UserService>) binder.requestBinding(
            "com.garrorix.app.data.api.service.UserService", FindFriendByWeiboFragment.class,
            getClass().getClassLoader());
        // The trailing false, true ask for the superclass members binding without requiring it to
        // have injectable fields of its own, and allow it to be resolved as a library binding.
        fragmentBinding = (Binding<GarrorixFragment>) binder.requestBinding(
            "members/com.garrorix.app.ui.base.GarrorixFragment", FindFriendByWeiboFragment.class,
            getClass().getClassLoader(), false, true);
    }

    public FindFriendByWeiboFragment newInstance() {
        FindFriendByWeiboFragment result = new FindFriendByWeiboFragment();
        injectFields(result);
        return result;
    }

    public void injectFields(FindFriendByWeiboFragment object) {
        object.userService = userServiceBinding.get();
        // The service field is set first, then the superclass fields are filled through the
        // members binding.
        fragmentBinding.injectMembers(object);
    }
}
