/*
 * Dagger binding that builds CreateFeedService and fills its injected fields. attach() must run
 * first: it asks the linker for one binding per field, keyed by type name, with the token string
 * keyed by its AccessToken qualifier. get() creates an instance with the no-arg constructor and
 * passes it to injectMembers(). injectMembers() copies each binding's value into the matching
 * field and then lets the AbstractPostService members binding fill the superclass fields.
 */
package com.garrorix.app.service;

import com.garrorix.app.data.api.model.upyun.UpyunInfo;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.UpyunService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

import retrofit.Endpoint;

public final class CreateFeedService$$InjectAdapter extends Binding<CreateFeedService>
        implements MembersInjector<CreateFeedService>, Provider<CreateFeedService>
{
    private Binding<Endpoint> endpointBinding;
    private Binding<FeedService> feedServiceBinding;
    private Binding<UpyunService> upyunServiceBinding;
    private Binding<String> accessTokenBinding;
    private Binding<UpyunInfo> upyunInfoBinding;
    private Binding<AbstractPostService> superBinding;

    public CreateFeedService$$InjectAdapter()
    {
        // The provide key is the class name and the members key is the same name with a "members/"
        // prefix; the false flag is the singleton setting, and get() builds a new instance on
        // every call.
        super("com.garrorix.app.service.CreateFeedService", "members/com.garrorix.app.service.CreateFeedService", false, CreateFeedService.class);
    }

    @Override
    public void attach(Linker linker)
    {
        endpointBinding = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", CreateFeedService.class, getClass().getClassLoader());
        feedServiceBinding = (Binding<FeedService>) linker.requestBinding("com.garrorix.app.data.api.service.FeedService", CreateFeedService.class, getClass().getClassLoader());
        upyunServiceBinding = (Binding<UpyunService>) linker.requestBinding("com.garrorix.app.data.api.service.UpyunService", CreateFeedService.class, getClass().getClassLoader());
        accessTokenBinding = (Binding<String>) linker.requestBinding("@com.garrorix.app.core.qualifier.AccessToken()/java.lang.String", CreateFeedService.class, getClass().getClassLoader());
        upyunInfoBinding = (Binding<UpyunInfo>) linker.requestBinding("com.garrorix.app.data.api.model.upyun.UpyunInfo", CreateFeedService.class, getClass().getClassLoader());
        // The superclass is requested by its "members/" key, so that binding injects fields into
        // an existing object and never constructs one.
        superBinding = (Binding<AbstractPostService>) linker.requestBinding("members/com.garrorix.app.service.AbstractPostService", CreateFeedService.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public CreateFeedService get()
    {
        CreateFeedService result = new CreateFeedService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CreateFeedService object)
    {
        object.endpoint = endpointBinding.get();
        object.feedService = feedServiceBinding.get();
        object.upyunService = upyunServiceBinding.get();
        object.accessToken = accessTokenBinding.get();
        object.upyunInfo = upyunInfoBinding.get();
        // Superclass fields are injected last, after the five fields declared by this class.
        superBinding.injectMembers(object);
    }
}
