/*
 * Header row of the timeline list, showing swipeable banners backed by TimelineHeaderAdapter. The
 * constructor injects dependencies and creates the location controller and the adapter, and
 * onFinishInflate binds the pager and indicator. onResume registers with the bus and the location
 * controller; onPause starts a recommendation request whose results replace all banners; release
 * undoes both and cancels pending requests. When a city is selected, a WELCOME banner is inserted
 * at the front. Banner taps come back through onBannerClick and are dispatched by type to an
 * event, a restaurant screen, a web page or a search list.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.controller.SubscriptionController;
import com.garrorix.app.core.events.ToUserTimelineEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.model.GarrorixBanner;
import com.garrorix.app.data.api.model.GarrorixBanner.BannerType;
import com.garrorix.app.data.api.model.GarrorixBanners;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.explore.search.ExploreRestaurantListActivity;
import com.garrorix.app.ui.others.WebViewActivity;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.garrorix.app.ui.timeline.controller.lbs.LBSController;
import com.garrorix.app.ui.timeline.controller.lbs.LBSController$CityChangedCallback;
import com.garrorix.app.utils.ParseUtils;
import com.squareup.otto.Bus;
import com.viewpagerindicator.IconPageIndicator;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Timeline顶部View
 */
public class TimelineHeaderView extends FrameLayout implements SpecialViewController, TimelineHeaderAdapter$OnBannerClickListener, LBSController$CityChangedCallback {

    // Dependencies

    @Inject
    Bus bus;
    /**
     * All four injected fields are filled by TimelineHeaderView$$InjectAdapter during the
     * constructor's inject call.
     */
    @Inject
    UserManager userManager;
    @Inject
    GarrorixLocationManager locationManager;
    @Inject
    RestaurantService restaurantService;


    // Views

    ViewPager viewPager;

    /**
     * Bound by TimelineHeaderView$$ViewInjector in onFinishInflate; null before that.
     */
    IconPageIndicator pageIndicator;


    // Fields
    private TimelineAdapter adapter;
    private LBSController lbsController;
    private SubscriptionController subscriptionController;
    /**
     * Last city picked through LBSController; WELCOME taps do nothing while it is null.
     */
    private TimelineLBS lbsInfo;

    TimelineHeaderAdapter headerAdapter;


    public TimelineHeaderView(Context context) {
        this(context, null);
    }

    public TimelineHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public TimelineHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        subscriptionController = SubscriptionController.create();
        // Injection has to come before the adapter is built on the next lines, since bus would
        // still be null otherwise.
        GarrorixApp.get(context).inject(this);
        lbsController = new LBSController(getContext(), this);
        headerAdapter = new TimelineHeaderAdapter(context, bus, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, so the pager and indicator can only be wired
        // here, not in the constructor.
        ButterKnife.inject(this);
        viewPager.setAdapter(headerAdapter);
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public void onResume() {
        bus.register(this);
        lbsController.register();
    }

    @Override
    public void setAdapter(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPause() {
        // The subscription is kept by subscriptionController so that release can cancel a request
        // still in flight.
        subscriptionController.add(loadRecommendRestaurants());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onGetView() {
        requestLayout();
    }

    @Override
    public int getPosition() {
        return 0;
    }

    public int getCandidatePosition() {
        return 0;
    }

    @Override
    public boolean shouldDisplayInList() {
        // The header row is offered to the list only while the adapter holds at least one banner.
        return hasBanners();
    }

    @Override
    public void release() {
        // Clearing lbsInfo makes later WELCOME taps no-ops until a city is selected again.
        lbsInfo = null;
        bus.unregister(this);
        lbsController.unregister();
        subscriptionController.unsubscribeAll();
    }

    private boolean hasBanners() {
        return (headerAdapter != null && headerAdapter.getCount() > 0) ? true : false;
    }


    final void insertBanner(GarrorixBanner garrorixBanner) {
        headerAdapter.addBanner(garrorixBanner);
        // The indicator is hidden for one page or none; after a WELCOME insert into an empty list,
        // the count is 2 (WELCOME plus "More"), so it shows.
        int visibility = headerAdapter.getCount() <= 1 ? GONE : VISIBLE;
        pageIndicator.setVisibility(visibility);
    }

    final void refreshViews() {
        // Needs setAdapter to have been called first, since it notifies the timeline list adapter.
        adapter.notifyDataSetChanged();
        pageIndicator.notifyDataSetChanged();
        requestLayout();
    }

    // LBS CONTROLLER CALLBACK

    @Override
    public void onLbsSelected(TimelineLBS info) {
        lbsInfo = info;
        GarrorixBanner garrorixBanner = new GarrorixBanner();
        garrorixBanner.setTitle("欢迎来到" + info.cityName);
        garrorixBanner.setDescription("点击查看本地值得去的餐馆");
        garrorixBanner.setImage(info.imageUrl);
        garrorixBanner.setBannerType(GarrorixBanner.BannerType.WELCOME);
        insertBanner(garrorixBanner);


        refreshViews();
        // Page 0 holds the WELCOME banner, since addBanner puts that type first.
        viewPager.setCurrentItem(0);
    }


    @SuppressWarnings("unchecked")
    private Subscription loadRecommendRestaurants() {
        String userId = null;
        // userId stays null for logged-out users.
        if (userManager.isLoggedIn()) {
            userId = String.valueOf(userManager.getUserId());
        }
        // Assumes the location manager already has a last location, since its fields are read
        // straight away.
        GarrorixLocation location = locationManager.getLastLocation();
        return restaurantService.recommendRestaurants(location.getLatitude(), location.getLongitude(), userId, location.getCityId())
                .map(new Func1<GarrorixBanners, List<GarrorixBanner>>() {
                    @Override
                    public List<GarrorixBanner> call(GarrorixBanners garrorixBanner) {
                        return garrorixBanner.getContent();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GarrorixBanner>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "load recommend restaurants failed.");
                    }

                    @Override
                    public void onNext(List<GarrorixBanner> banners) {
                        if (headerAdapter == null || banners == null) {
                            return;
                        }

                        // The server list replaces everything, the WELCOME banner included; each
                        // insertBanner then re-appends "More".
                        headerAdapter.clearBanners();

                        for (GarrorixBanner banner : banners) {
                            insertBanner(banner);
                        }

                        // Jumps back to the first page without animating.
                        viewPager.setCurrentItem(0, false);

                        refreshViews();
                    }
                });
    }

    @Override
    public void onBannerClick(GarrorixBanner banner) {

        if (banner.getBannerType() == GarrorixBanner.BannerType.WELCOME) {
            if (lbsInfo != null) {
                // The account id comes from a string resource and falls back to -1 when it does
                // not parse.
                long userId = ParseUtils.parseLongOrDefault(getContext().getResources().getString(R.string.account_id_for_eater), -1);
                ToUserTimelineEvent toUserTimelineEvent = new ToUserTimelineEvent(userId, lbsInfo.cityId);
                bus.post(toUserTimelineEvent);

                if (headerAdapter!=null){
                    // A WELCOME banner is shown until it is tapped once, then removed.
                    headerAdapter.removeBannerOfType(GarrorixBanner.BannerType.WELCOME);
                    refreshViews();
                }
            }
        } else if (banner.getBannerType() == GarrorixBanner.BannerType.RESTAURANT) {
            ToActivities.openRestaurant(getContext(), banner.getRestaurantId());
        } else if (banner.getBannerType() == GarrorixBanner.BannerType.OUTLINK) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("extra_url", banner.getUrl());
            getContext().startActivity(intent);
        } else if (banner.getBannerType() == GarrorixBanner.BannerType.MORE) {
            Intent intent = new Intent(getContext(), ExploreRestaurantListActivity.class);
            // The same last location supplies latitude, longitude and city id for the search
            // screen.
            intent.putExtra("extra_latitude", locationManager.getLastLocation().getLatitude());
            intent.putExtra("extra_longitude", locationManager.getLastLocation().getLongitude());
            intent.putExtra("EXTRA_CHOICE_BUSINESS_CITY_ID", locationManager.getLastLocation().getCityId());
            intent.putExtra("extra_actionbar_title", getResources().getString(R.string.explore_restaurant_topbar_search));
            intent.putExtra("flag_search_type", 5);
            getContext().startActivity(intent);
        }
    }



}
