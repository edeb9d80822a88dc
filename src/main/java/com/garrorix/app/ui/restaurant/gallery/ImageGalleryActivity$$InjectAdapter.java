/*
 * Dagger binding that creates and injects ImageGalleryActivity. attach() resolves bindings for
 * RestaurantService, Picasso and the members of GarrorixActivity. get() constructs the activity
 * and hands it to injectMembers(), which sets restaurantService and picasso and then lets the
 * superclass binding fill inherited fields. The Linker has to call attach() before either method
 * runs, because both read only the bindings attach() stored.
 */
package com.garrorix.app.ui.restaurant.gallery;

import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class ImageGalleryActivity$$InjectAdapter extends Binding<ImageGalleryActivity> implements MembersInjector<ImageGalleryActivity>, Provider<ImageGalleryActivity> {
    private Binding<RestaurantService> restaurantServiceBinding;
    private Binding<Picasso> picassoBinding;
    private Binding<GarrorixActivity> activityBinding;

    public ImageGalleryActivity$$InjectAdapter() {
        // Not singleton: each get() produces a new activity instance.
        super("com.garrorix.app.ui.restaurant.gallery.ImageGalleryActivity", "members/com.garrorix.app.ui.restaurant.gallery.ImageGalleryActivity", false, ImageGalleryActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        restaurantServiceBinding = (Binding<RestaurantService>) linker.requestBinding("com.garrorix.app.data.api.service.RestaurantService", ImageGalleryActivity.class, getClass().getClassLoader());
        picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ImageGalleryActivity.class, getClass().getClassLoader());
        // The "members/" key asks for the superclass's field injector rather than a provider, so
        // fields declared in GarrorixActivity are filled too.
        activityBinding = (Binding<GarrorixActivity>) linker.requestBinding("members/com.garrorix.app.ui.base.GarrorixActivity", ImageGalleryActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public ImageGalleryActivity get() {
        ImageGalleryActivity result = new ImageGalleryActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ImageGalleryActivity object) {
        // The activity's own fields are set before the superclass members are injected.
        object.restaurantService = restaurantServiceBinding.get();
        object.picasso = picassoBinding.get();
        activityBinding.injectMembers(object);
    }

}
