/*
 * Injects CustomImageView's Picasso field: attach() asks the Linker for the binding keyed by
 * Picasso's class name, and injectMembers() then assigns that binding's instance, so attach must
 * run before any injection.
 */
package com.garrorix.app.ui.personaltailor.transformation;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class CustomImageView$$InjectAdapter extends Binding<CustomImageView> implements MembersInjector<CustomImageView> {
    private Binding<Picasso> picassoBinding;

    public CustomImageView$$InjectAdapter() {
        super(null, "members/com.garrorix.app.ui.personaltailor.transformation.CustomImageView", false, CustomImageView.class);
    }

    @Override
    public void attach(Linker linker) {
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", CustomImageView.class, getClass().getClassLoader());
    }

    @Override
    public void injectMembers(CustomImageView customImageView) {
        // Throws a NullPointerException if attach() has not yet set picassoBinding.
        customImageView.picasso = picassoBinding.get();
    }
}
