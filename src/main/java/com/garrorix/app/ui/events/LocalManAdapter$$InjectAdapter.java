/*
 * Dagger binding that fills LocalManAdapter's userManager field. attach runs first and looks up
 * the UserManager binding through the Linker. injectMembers then copies that binding's instance
 * into the field, so it works only after attach. With a null provide key it is registered only
 * under the members key, so it injects instances built elsewhere and never creates them.
 */
package com.garrorix.app.ui.events;

import com.garrorix.app.core.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class LocalManAdapter$$InjectAdapter extends Binding<LocalManAdapter>
        implements MembersInjector<LocalManAdapter> {
    private Binding<UserManager> userManagerBinding;

    public LocalManAdapter$$InjectAdapter() {
        super(null, "members/com.garrorix.app.ui.events.LocalManAdapter", false,
                LocalManAdapter.class);
    }

    @Override
    public void attach(Linker linker) {
        userManagerBinding = (Binding<UserManager>) linker.requestBinding(
                "com.garrorix.app.core.UserManager", LocalManAdapter.class,
                getClass().getClassLoader());
    }

    @Override
    public void injectMembers(LocalManAdapter object) {
        object.userManager = userManagerBinding.get();
    }
}
