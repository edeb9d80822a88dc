/*
 * Dagger binding that creates PostSnsFeedService instances and fills their four injected fields.
 * The linker first calls attach, which resolves a binding for each dependency by its key. Only
 * after that can get or injectMembers run, because both read those bindings. get builds the
 * service with its no-arg constructor and then hands it to injectMembers, which copies one value
 * from each binding into the matching package-visible field.
 */
package com.garrorix.app.service;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.api.service.UserService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * {@link dagger.internal.Binding Binding} for com.garrorix.app.service.PostSnsFeedService.
 */
public final class PostSnsFeedService$$InjectAdapter extends Binding<PostSnsFeedService> implements MembersInjector<PostSnsFeedService>, Provider<PostSnsFeedService> {
    private Binding<UserManager> userManager;
    private Binding<UserService> userService;
    private Binding<Picasso> picasso;
    private Binding<UserActivityService> userActivityService;

    public PostSnsFeedService$$InjectAdapter() {
        // Registers the class name as the provide key and a members/ key for field injection; the
        // false flag marks this binding as not a singleton.
        super("com.garrorix.app.service.PostSnsFeedService", "members/com.garrorix.app.service.PostSnsFeedService", false, PostSnsFeedService.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Each request names the service class as the requester, so the linker can report a
        // missing dependency against it.
        userManager = (Binding<UserManager>) linker.requestBinding("com.garrorix.app.core.UserManager", PostSnsFeedService.class, getClass().getClassLoader());
        userService = (Binding<UserService>) linker.requestBinding("com.garrorix.app.data.api.service.UserService", PostSnsFeedService.class, getClass().getClassLoader());
        picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", PostSnsFeedService.class, getClass().getClassLoader());
        userActivityService = (Binding<UserActivityService>) linker.requestBinding("com.garrorix.app.data.api.service.UserActivityService", PostSnsFeedService.class, getClass().getClassLoader());
    }

    @Override
    public PostSnsFeedService get() {
        PostSnsFeedService result = new PostSnsFeedService();
        // Fields are set only after construction, so the constructor itself cannot use any
        // injected value.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PostSnsFeedService object) {
        object.userManager = userManager.get();
        object.userService = userService.get();
        object.picasso = picasso.get();
        object.userActivityService = userActivityService.get();
    }
}
