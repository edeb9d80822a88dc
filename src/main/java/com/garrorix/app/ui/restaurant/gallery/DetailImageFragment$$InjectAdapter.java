/*
 * Dagger binding that creates and injects DetailImageFragment. attach() asks the Linker for the
 * Picasso binding and for the members binding of GarrorixFragment. get() then builds a fragment
 * and passes it to injectMembers(), which sets picasso and lets the superclass binding fill
 * inherited fields. Both get() and injectMembers() read fields that only attach() sets, so the
 * Linker must call attach() first.
 */
package com.garrorix.app.ui.restaurant.gallery;

import com.garrorix.app.ui.base.GarrorixFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class DetailImageFragment$$InjectAdapter extends Binding<DetailImageFragment> implements MembersInjector<DetailImageFragment>, Provider<DetailImageFragment> {
    private Binding<Picasso> picassoBinding;
    private Binding<GarrorixFragment> fragmentBinding;

    public DetailImageFragment$$InjectAdapter() {
        // The false flag marks the binding as not singleton, so every get() call returns a new
        // fragment.
        super("com.garrorix.app.ui.restaurant.gallery.DetailImageFragment", "members/com.garrorix.app.ui.restaurant.gallery.DetailImageFragment", false, DetailImageFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", DetailImageFragment.class, getClass().getClassLoader());
        // Uses the "members/" key for the superclass, so fields declared in GarrorixFragment are
        // injected along with this class's own field.
        fragmentBinding = (Binding<GarrorixFragment>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixFragment", DetailImageFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public DetailImageFragment get() {
        DetailImageFragment result = new DetailImageFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DetailImageFragment object) {
        object.picasso = picassoBinding.get();
        // Runs after picasso is set, so the subclass field is filled before the superclass members
        // are injected.
        fragmentBinding.injectMembers(object);
    }

}
