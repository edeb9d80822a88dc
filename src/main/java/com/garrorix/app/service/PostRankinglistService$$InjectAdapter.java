/*
 * Supplies PostRankinglistService instances for a Dagger 1 object graph and fills the @Inject
 * fields of existing ones. The linker calls attach to resolve the three dependency bindings by
 * type name. After that, get and injectMembers read those bindings, so neither can run before
 * attach.
 */
package com.garrorix.app.service;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.garrorix.app.core.analytics.TrackerHelper;
import com.garrorix.app.data.api.service.RankingListService;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Acts as Binding, MembersInjector and Provider at once, so one object handles both building the
 * service and field injection.
 */
public final class PostRankinglistService$$InjectAdapter extends Binding<PostRankinglistService>
        implements MembersInjector<PostRankinglistService>, Provider<PostRankinglistService> {
    private Binding<RankingListService> rankingListBinding;
    private Binding<TrackerHelper> trackerHelperBinding;
    private Binding<GoogleAnalytics> googleAnalyticsBinding;

    public PostRankinglistService$$InjectAdapter() {
        // The first key is the provider key and the second, with the members/ prefix, is the
        // members-injection key. false marks the binding as not singleton, so each get call builds
        // a new service.
        super("com.garrorix.app.service.PostRankinglistService",
                "members/com.garrorix.app.service.PostRankinglistService", false,
                PostRankinglistService.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request is keyed by the field type's fully qualified name, and
        // PostRankinglistService.class is passed as the class that needs it.
        rankingListBinding = (Binding<RankingListService>) linker.requestBinding(
                "com.garrorix.app.data.api.service.RankingListService",
                PostRankinglistService.class,
                getClass().getClassLoader());


        trackerHelperBinding = (Binding<TrackerHelper>) linker.requestBinding(
                "com.garrorix.app.core.analytics.TrackerHelper",
                PostRankinglistService.class,
                getClass().getClassLoader());

        googleAnalyticsBinding = (Binding<GoogleAnalytics>) linker.requestBinding(
                "com.google.android.gms.analytics.GoogleAnalytics",
                PostRankinglistService.class,
                getClass().getClassLoader());

    }

    @Override
    public PostRankinglistService get() {
        // A plain constructor call followed by field injection; the service's own onCreate has not
        // run yet at this point.
        PostRankinglistService result = new PostRankinglistService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PostRankinglistService object) {
        // Direct assignment needs the fields to be visible within the package; making them private
        // in the service would break this adapter.
        object.rankingListService = rankingListBinding.get();
        object.trackerHelper = trackerHelperBinding.get();
        object.googleAnalytics = googleAnalyticsBinding.get();
    }

}
