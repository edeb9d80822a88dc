/*
 * Shows a scrolling home timeline of feed items, backed by one adapter-owned list into which every
 * loader merges its results. onCreateView builds and binds the views, onViewCreated injects
 * dependencies, and onActivityCreated wires the list and then loads cached feeds; any cache
 * result, or a cache error, immediately starts a network refresh. A refresh runs up to three
 * sources in order: newer feed items, one local activity feed and deals. Each result is merged
 * into the list and sorted newest first, and scrolling to the bottom pages in older items. Events
 * from other screens update favorites, open detail screens, replace the location or force a
 * re-login. onStop writes the current list back to the cache.
 */
package com.garrorix.app.ui.timeline;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.core.LocalManManager;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.RefreshTimelineEvent;
import com.garrorix.app.core.events.TimelineFavoriteEvent;
import com.garrorix.app.core.events.ToUserActivityEvent;
import com.garrorix.app.core.events.ToUserTimelineEvent;
import com.garrorix.app.core.events.internal.GainedLocationEvent;
import com.garrorix.app.core.events.internal.LocalManHadEvent;
import com.garrorix.app.core.events.internal.TokenExpiredEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.EnjoyDeal;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.service.EnjoyService;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.prefs.LongPreference;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.StickyRefreshLayout;
import com.garrorix.app.ui.custom.dialog.AddPointDialogFragment;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.events.LocalManDetailActivity;
import com.garrorix.app.ui.notification.PushHandler;
import com.garrorix.app.ui.personaltailor.ActivityDetailActvity;
import com.garrorix.app.ui.timeline.animation.BlurImageObservable;
import com.garrorix.app.ui.timeline.controller.SpecialViewController;
import com.garrorix.app.ui.timeline.controller.TimelineControllerHelper;
import com.garrorix.app.ui.timeline.controller.TimelineEnjoyOnlineView;
import com.garrorix.app.ui.timeline.controller.TimelineHeaderView;
import com.garrorix.app.ui.timeline.util.FeedMergingSpecialPositionFun;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.garrorix.app.utils.LogoutUtil;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class TimelineFragment extends GarrorixFragment implements Handler.Callback, SwipeRefreshLayout.OnRefreshListener {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * List that hosts the adapter rows; setupRefresh makes it the refresh layout's scroll view and
     * setupScrollListener watches it to trigger paging.
     */
    ListView listView;

    /**
     * Visible only while no user is logged in, as set by updateLoginViews.
     */
    View loginHint;

    /**
     * Pulling it calls onRefresh; showEmptyViews hides it and showContentViews shows it again.
     */
    StickyRefreshLayout refreshLayout;

    View emptyView;

    TextView tipText;

    /**
     * Hidden while logged out, 200 ms after the post dialog opens and briefly while the screen is
     * captured for blurring; onPostDialogDismiss shows it again.
     */
    View postButton;

    View secondaryButton;

    /**
     * Bubble that slides in after a LocalManHadEvent at most once per local calendar day and
     * slides out when clicked.
     */
    ViewGroup bubbleView;

    /**
     * Looked up directly in onCreateView and filled by inflateEmptyContainer; showEmptyViews
     * displays it in place of the list.
     */
    private ViewGroup emptyContainer;

    /**
     * Owns the feed list; loaders, favorite updates and removals all change adapter.getFeeds() and
     * then call notifyDataSetChanged.
     */
    TimelineAdapter adapter;

    @Inject
    CacheManager cacheManager;

    @Inject
    UserManager userManager;

    @Inject
    FeedService feedService;

    @Inject
    TimelineObservables observables;

    @Inject
    GarrorixLocationManager locationManager;

    @Inject
    PushHandler pushHandler;

    @Inject
    LogoutUtil logoutUtil;

    /**
     * Holds the one-shot "trigger_need_show_dialog" flag read in onActivityCreated.
     */
    @Inject
    SharedPreferences preferences;

    @Inject
    Bus bus;

    @Inject
    EnjoyService enjoyService;

    @Inject
    LocalManManager localManManager;

    @Inject
    UserActivityService userActivityService;

    /**
     * Stores, under "timeline_frame_bubble_tag", the time the bubble was last dismissed, which
     * gates when it may appear again.
     */
    @Inject
    SharedPreferences timelinePreferences;

    /**
     * Starts from the last known location and is replaced only by a valid GainedLocationEvent; its
     * city id goes into every feed request.
     */
    private GarrorixLocation location;

    private TimelineHeaderView headerView;

    /**
     * Set from the last LocalManHadEvent and sent as an extra by onActivityClick; the locals of
     * the same name in loadMore and loadActivityFeed do not change it.
     */
    long activityId;

    ProgressDialogCommonFragment progressDialog;
    /**
     * Created in onActivityCreated with this fragment as callback; it only runs delayed runnables,
     * and onStop clears them all.
     */
    Handler handler;
    /**
     * Looked up by tag or created in onPostClick; the asynchronous blur result is handed to
     * whatever instance this holds when it arrives.
     */
    private PostFeedDialog postFeedDialog;

    /**
     * Cleared by logout so that onStop does not write the old user's list into the cache.
     */
    private boolean shouldSaveOnStop = true;

    /**
     * Turned off by onLowMemory and never turned back on for this fragment instance.
     */
    private boolean blurEnabled = true;

    /**
     * Deal feeds held back by the last mergeFeeds call; each merge replaces the contents rather
     * than adding to them.
     */
    List<GarrorixFeed> deferredFeeds = GarrorixCollections.newArrayList();
    /**
     * Orders feeds by creation time, newest first, with nulls placed ahead: createAt 200 against
     * 100 returns -1, so 200 comes first. Equal times return 0 and keep their order.
     */
    Comparator sortComparator = new Comparator<GarrorixFeed>() {
        @Override
        public int compare(GarrorixFeed l, GarrorixFeed r) {
            int result = 0;
            if (l == null) {
                result = -1;
            } else if (r == null) {
                result = 1;
            } else if (l.getCreateAt() > r.getCreateAt()) {
                result = -1;
            } else if (l.getCreateAt() < r.getCreateAt()) {
                result = 1;
            }
            return result;
        }
    };

    /**
     * Orders deals by shelving time descending, then by deal valid-from time descending. It is
     * handed to loadEnjoyDeals, which sorts the deals with it.
     */
    Comparator mergeComparator = new Comparator<EnjoyDeal>() {
        @Override
        public int compare(EnjoyDeal leftDeal, EnjoyDeal rightDeal) {
            int result = 0;
            if (leftDeal.getShelvingTime() > rightDeal.getShelvingTime()) {
                result = -1;
            } else if (leftDeal.getShelvingTime() < rightDeal.getShelvingTime()) {
                result = 1;
            } else if (leftDeal.getSellBeginTime() > rightDeal.getSellBeginTime()) {
                result = -1;
            } else if (leftDeal.getSellBeginTime() < rightDeal.getSellBeginTime()) {
                result = 1;
            }
            return result;
        }
    };

    public static TimelineFragment newInstance() {
        return new TimelineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline, null);
        // The empty container is found by id instead of through injection and is filled with the
        // go-explore layout on every view creation.
        emptyContainer = ButterKnife.findById(view, R.id.errorContainer);
        inflateEmptyContainer(emptyContainer);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, so the managers and services are set before onActivityCreated
        // reads them; code that uses them must run after this point.
        GarrorixApp.get(getActivity()).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title depends on the login state, and when logged out the action bar's up arrow is
        // turned off.
        if (userManager.isLoggedIn()) {
            setActionBarTitle(R.string.title_timeline);
        } else {
            setActionBarTitle(R.string.app_name);
            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        // Captured once here; only onGainedLocationEvent replaces it afterwards.
        location = locationManager.getLastLocation();
        handler = new Handler(this);
        // Order matters: refresh and adapter setup must finish before subscribeFeeds, because its
        // observer calls startRefresh, which uses refreshLayout and adapter.
        setupRefresh();
        updateLoginViews();
        setupAdapter();
        subscribeFeeds();

        // One-shot flag: the add-point dialog is shown once, then the flag is cleared so it does
        // not show again on the next creation.
        if (preferences.getBoolean("trigger_need_show_dialog", false)) {
            AddPointDialogFragment.showDialog(getActivity());
            preferences.edit().putBoolean("trigger_need_show_dialog", false).apply();
        }

    }


    /**
     * Only hides the post buttons when logged out; showContentViews is what shows them again for a
     * logged-in user.
     */
    private void updateLoginViews() {
        boolean userLoggedIn = userManager.isLoggedIn();
        loginHint.setVisibility(userLoggedIn ? View.GONE : View.VISIBLE);
        if (!userLoggedIn) {
            postButton.setVisibility(View.GONE);
            secondaryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Ties the pull gesture to the list; a completed pull calls onRefresh, which reloads the
     * timeline.
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setScrollView(listView);
    }

    /**
     * Inflates the empty-state layout straight into the given container. The button switches the
     * host to the company profile tab, so the host must be a HomeActivity, and the click does
     * nothing once the fragment is detached.
     */
    protected void inflateEmptyContainer(ViewGroup container) {
        getActivity().getLayoutInflater().inflate(R.layout.layout_network_error, container);
        Button goExploreButton = (Button) container.findViewById(R.id.try_button);
        goExploreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).showTab(HomeActivity.INDEX_COMPANY_PROFILE);
            }
        });
    }

    /**
     * Builds the header and the special-view controllers, with the enjoy-online view placed first
     * at index 0, and attaches the adapter. The scroll listener is set first so that paging is
     * active as soon as rows exist.
     */
    private void setupAdapter() {
        setupScrollListener();

        headerView = (TimelineHeaderView) getActivity().getLayoutInflater().inflate(R.layout.layout_timeline_special_header, listView, false);
        List<SpecialViewController> specialViewControllers = TimelineControllerHelper.createSpecialViews(getActivity().getApplicationContext());
        final TimelineEnjoyOnlineView enjoyOnlineView = (TimelineEnjoyOnlineView) getActivity().getLayoutInflater().inflate(R.layout.layout_timeline_enjoy_online, null);
        specialViewControllers.add(0, enjoyOnlineView);

        // The listener is never removed, so after every layout pass the header height is set to
        // the enjoy-online view's current height and the two stay the same size.
        enjoyOnlineView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = enjoyOnlineView.getHeight();
                Timber.d("enjoy online view height is %d", height);
                ViewGroup.LayoutParams params = headerView.getLayoutParams();
                // While the enjoy card is collapsed (height 0) the header keeps its own height.
                if (params != null && height > 0 && params.height != height) {
                    params.height = height;
                    headerView.setLayoutParams(params);
                }
            }
        });
        adapter = new TimelineAdapter(
                getActivity(),
                null,
                specialViewControllers,
                headerView);
        listView.setAdapter(adapter);
    }

    private void setupScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Pages only when scrolling stops with the last row visible and the adapter
                // holding rows: with 21 rows, a last visible position of 20 triggers loadMore. The
                // two arguments passed are not used by loadMore.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && adapter.getCount() > 0) {
                    loadMore(view.getLastVisiblePosition(), view.getCount());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Returns the home activity's ready flag, and true for any other host.
     */
    final boolean isHomeVisible() {
        return (getActivity() instanceof HomeActivity) ? ((HomeActivity) getActivity()).getReady() : true;
    }

    /**
     * Loads the cached list first; refreshObserver starts a network refresh on either result, so
     * the cache load is always followed by one.
     */
    final void subscribeFeeds() {
        GarrorixObservable.bindFragment(this, observables.loadCachedFeeds()).subscribe(refreshObserver);
    }

    /**
     * Paging observer. Completion decides between the empty and the content views from the
     * adapter's list, and an error always switches to the empty views.
     */
    private final Observer<List<GarrorixFeed>> loadMoreObserver = new Observer<List<GarrorixFeed>>() {

        @Override
        public void onCompleted() {
            if ((adapter.getFeeds() == null) || (adapter.getFeeds().isEmpty())) {
                showEmptyViews();
            } else {
                showContentViews();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            showEmptyViews();
        }

        @Override
        public void onNext(List<GarrorixFeed> feedList) {
            onMoreFeedsReceived(feedList);
        }
    };

    /**
     * Requests the page older than the adapter's last feed id, with since 0 and the final flag
     * false, whereas loadTimeline asks for items newer than the first feed id with the flag true.
     */
    private void loadMore(int lastVisiblePosition, int totalCount) {
        int cityId = location.getCityId();
        long activityId = adapter.getLastFeedId();
        Observable<List<GarrorixFeed>> loadFeeds = observables.loadFeeds(cityId, 0, activityId, adapter.getFeeds(), false);
        GarrorixObservable.bindFragment(this, loadFeeds).subscribe(loadMoreObserver);
    }

    @Override
    public void onRefresh() {
        loadTimeline();
    }

    final void startRefresh() {
        refreshLayout.setRefreshing(true);
        loadTimeline();
    }

    /**
     * Pauses the adapter controllers for the length of the reload; finishRefresh resumes them.
     * Sources that return null are left out, and each batch that arrives is merged into the
     * adapter list, the list is re-sorted newest first and redrawn, and the spinner stops after
     * the first batch.
     */
    private void loadTimeline() {
        if (adapter != null) {
            adapter.pauseControllers();
        }

        int cityId = location.getCityId();
        long since_activity_id = adapter.getFirstFeedId();

        Observable<List<GarrorixFeed>> loadFeeds = observables.loadFeeds(cityId, since_activity_id, 0, adapter.getFeeds(), true);
        Observable<List<GarrorixFeed>> loadActivityFeed = loadActivityFeed(cityId);
        Observable<List<GarrorixFeed>> loadEnjoyDeals = observables.loadEnjoyDeals(cityId, enjoyService, location, mergeComparator);

        List<Observable<List<GarrorixFeed>>> observableList = GarrorixCollections.newArrayList();
        if (loadFeeds != null) {
            observableList.add(loadFeeds);
        }
        if (loadActivityFeed != null) {
            observableList.add(loadActivityFeed);
        }
        if (loadEnjoyDeals != null) {
            observableList.add(loadEnjoyDeals);
        }

        // concat subscribes to each source only after the previous one completes, so feeds, then
        // the activity feed, then deals arrive one after another; an error in any source ends the
        // chain.
        Observable<List<GarrorixFeed>> concatObservable = Observable.concat(Observable.from((Observable<List<GarrorixFeed>>[]) observableList.toArray(new Observable[observableList.size()])));

        GarrorixObservable.bindFragment(this, concatObservable).subscribe(new Observer<List<GarrorixFeed>>() {
            @Override
            public void onCompleted() {
                Timber.d("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Any failure stops the spinner and swaps the list for the empty views, even when
                // rows were already loaded.
                Timber.d(e, "onError %s", e.getMessage());
                finishRefresh();
                showEmptyViews();
            }

            @Override
            public void onNext(List<GarrorixFeed> feedList) {
                Timber.d("onNext");
                // The feed source gives the whole merged list; deals are merged in by creation time,
                // and the activity's feed joins the list.
                if (!feedList.isEmpty() && feedList.get(0).isEnjoy()) {
                    mergeFeeds(adapter.getFeeds(), feedList);
                } else if (!feedList.isEmpty() && feedList.get(0).isBaseFeed() && feedList.get(0).getBaseFeed().isTimelineShowItem()) {
                    onFeedsReceived(new FeedMergingSpecialPositionFun(adapter.getFeeds()).merge(feedList));
                } else if (!feedList.isEmpty()) {
                    onFeedsReceived(feedList);
                }
                Collections.sort(adapter.getFeeds(), sortComparator);
                adapter.notifyDataSetChanged();
                finishRefresh();
            }
        });
    }

    private void onFeedsReceived(List<GarrorixFeed> feedList) {
        adapter.setFeeds(feedList);
    }

    private void onMoreFeedsReceived(List<GarrorixFeed> feedList) {
        adapter.setFeeds(feedList);
    }

    /**
     * Either list being empty leaves both lists and deferredFeeds untouched. Otherwise src items
     * whose deal shelving time is older than the oldest loaded item are moved to deferredFeeds,
     * and the rest are appended to dest for sorting afterwards.
     */
    private void mergeFeeds(List<GarrorixFeed> dest, List<GarrorixFeed> src) {
        if (GarrorixCollections.isEmpty(dest) || GarrorixCollections.isEmpty(src)) {
            return;
        }
        // dest is kept sorted newest first, so its last element is the oldest; with a last
        // createAt of 1000, a src deal shelved at 900 is deferred and one shelved at 1100 is kept.
        long firstFeedTime = dest.get(dest.size() - 1).getCreateAt();

        List<GarrorixFeed> deferred = GarrorixCollections.newArrayList();
        // Walks src backwards so that removing an element never shifts an index not yet visited;
        // every src item must carry a base feed with an enjoy deal.
        for (int i = src.size() - 1; i >= 0; i--) {
            GarrorixFeed feed = src.get(i);
            if (feed.getBaseFeed().getEnjoyDeal().getShelvingTime() < firstFeedTime) {// 不是当前应该展示的时间
                deferred.add(feed);
                src.remove(feed);
            }
        }
        dest.addAll(src);

        deferredFeeds.clear();
        deferredFeeds.addAll(deferred);
    }

    /**
     * A cache error is treated like an empty cache; both paths go on to a visible network refresh.
     */
    private final Observer<List<GarrorixFeed>> refreshObserver = new Observer<List<GarrorixFeed>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            onFeedsReceived(new ArrayList<GarrorixFeed>());
            startRefresh();
        }

        @Override
        public void onNext(List<GarrorixFeed> feedList) {
            onFeedsReceived(feedList);
            startRefresh();
        }
    };


    /**
     * Returns null, which loadTimeline skips, unless the local manager has an activity id for the
     * city (anything but -1) and a user is logged in; then it requests that activity's timeline
     * with a count of 1.
     */
    private Observable<List<GarrorixFeed>> loadActivityFeed(int cityId) {
        Observable<List<GarrorixFeed>> loadActivityFeed = null;
        long activityId = localManManager.getActivityIdByType(cityId);
        if (activityId != -1 && userManager.isLoggedIn()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("activity_id", String.valueOf(activityId));
            params.put("count", String.valueOf(1));
            loadActivityFeed = userActivityService.getActivityTimeline(params).map(new Func1<List<GarrorixFeed>, List<GarrorixFeed>>() {
                @Override
                public List<GarrorixFeed> call(List<GarrorixFeed> feeds) {
                    for (GarrorixFeed feed : feeds) {
                        feed.getBaseFeed().setTimelineShowItem(true);
                    }
                    return feeds;
                }
            });
        }
        return loadActivityFeed;
    }

    /**
     * Null-checked so it can be called from any load callback; it also resumes the controllers
     * paused in loadTimeline.
     */
    final void finishRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.resumeControllers();
        }
    }

    /**
     * The post buttons are shown only for a logged-in user; emptyView stays hidden in both the
     * content and the empty state.
     */
    protected void showContentViews() {
        if (userManager.isLoggedIn()) {
            ViewHelper.show(postButton);
            ViewHelper.show(secondaryButton);
        }
        ViewHelper.show(refreshLayout);
        ViewHelper.hide(emptyView);
        ViewHelper.hide(emptyContainer);
    }

    protected void showEmptyViews() {
        ViewHelper.show(emptyContainer);
        ViewHelper.hide(refreshLayout);
        ViewHelper.hide(emptyView);
    }

    /**
     * Started from the host activity, so result 201 goes to the activity's onActivityResult and
     * not to this fragment's.
     */
    public void onLoginClick(View view) {
        getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), 201);
    }

    /**
     * Sends the activity id captured from the last LocalManHadEvent, or 0 if none has arrived.
     */
    public void onActivityClick(View view) {
        Intent intent = new Intent(getActivity(), LocalManDetailActivity.class);
        intent.putExtra("key_activity_id", activityId);
        startActivity(intent);
    }

    /**
     * Records the current time as the dismiss time, which blocks the bubble for the rest of the
     * local day. It then slides the bubble down by 90 times the screen density (180 px at density
     * 2.0) over 800 ms and hides it at the end.
     */
    public void onBubbleClick(View view) {
        if (bubbleView != null) {
            LongPreference preference = new LongPreference(timelinePreferences, "timeline_frame_bubble_tag");
            preference.setValue(System.currentTimeMillis());
            final ViewGroup bubble = bubbleView;
            ObjectAnimator bubbleAnimator = ObjectAnimator.ofFloat(bubbleView, "translationY", 0, 90 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity());
            bubbleAnimator.setDuration(800);
            bubbleAnimator.setInterpolator(new DecelerateInterpolator());
            bubbleAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    bubble.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            bubbleAnimator.start();
        }
    }

    /**
     * Runs only while the bubble is not visible and its last dismissal fell on a different
     * yyyyMMdd day: a dismissal at 23:50 followed by an event at 00:10 gives different strings, so
     * the bubble is shown again. It slides up from 90 dp below after a 1.5 s delay and is made
     * visible when the animation starts.
     */
    @Subscribe
    public void hadLoaclManActivity(LocalManHadEvent event) {
        if (bubbleView != null && bubbleView.getVisibility() != View.VISIBLE) {
            LongPreference preference = new LongPreference(timelinePreferences, "timeline_frame_bubble_tag");

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            String curDate = dateFormat.format(new Date(System.currentTimeMillis()));
            String lastDate = dateFormat.format(new Date(preference.getValue()));
            if (!curDate.equals(lastDate)) {
                activityId = event.getTime();
                final ViewGroup bubble = bubbleView;
                ObjectAnimator bubbleAnimator = ObjectAnimator.ofFloat(bubbleView, "translationY", 90 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity(), 0);
                bubbleAnimator.setInterpolator(new DecelerateInterpolator());
                bubbleAnimator.setDuration(800);
                bubbleAnimator.setStartDelay(1500);
                bubbleAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        bubble.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                bubbleAnimator.start();
            }
        }
    }

    /**
     * A blur failure is logged and ignored so the dialog still opens. The blur result comes later
     * on the main thread, after postFeedDialog has been assigned below.
     */
    public void onPostClick(View view) {
        try {
            blurBackground();
        } catch (Exception e) {
            Timber.e(e, "take screenshot failed");
        }

        String tag = PostFeedDialog.class.getClass().toString();
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        postFeedDialog = (PostFeedDialog) fragmentManager.findFragmentByTag(tag);
        if (postFeedDialog == null) {
            postFeedDialog = PostFeedDialog.newInstance();
        }
        // Showing a dialog fragment that is already added throws an IllegalStateException, so an
        // existing instance is dismissed before it is shown again.
        if (postFeedDialog.isAdded()) {
            postFeedDialog.dismissAllowingStateLoss();
        }
        postFeedDialog.show(fragmentManager, tag);
        // Delayed by 200 ms through the handler; if onStop runs first it removes this runnable and
        // the buttons stay visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postButton.setVisibility(View.GONE);
                secondaryButton.setVisibility(View.GONE);
            }
        }, 200);
    }

    @Override
    public void onStart() {
        super.onStart();
        BusProvider.getBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getBus().unregister(this);
        // Drops pending delayed runnables so the button hiding cannot run after the fragment
        // stops.
        handler.removeCallbacksAndMessages(null);
        // Caches a copy of the list without the selected feed; the step is skipped once logout has
        // cleared shouldSaveOnStop.
        if (shouldSaveOnStop) {
            List<GarrorixFeed> feedList = GarrorixCollections.newArrayList();
            feedList.addAll(adapter.getFeeds());
            GarrorixFeed feed = adapter.getSelectedFeed();
            if (feed != null) {
                feedList.remove(feed);
            }
            GarrorixObservable.bindFragment(this, observables.cacheFeeds(feedList)).subscribe();
        }
    }

    /**
     * 将数据插入到列表第二位，前面已有相同 ID 时跳过
     */
    private void insertFeedSorted(GarrorixFeed row, List<GarrorixFeed> feeds) {
        // The scan stops at the first id of 0 or the first id smaller than the row's, so only a
        // match among the leading larger-or-equal ids blocks insertion. With ids 50, 40, 30, row
        // 40 matches and is skipped, while row 45 stops at 40 and goes in at index 1; the list
        // needs at least one element.
        boolean shouldInsert = true;
        for (GarrorixFeed feed : feeds) {
            long id = feed.getFeedId();
            if (id == 0) {
                break;
            } else if (row.getFeedId() > id) {
                break;
            } else if (row.getFeedId() == id) {
                shouldInsert = false;
                break;
            }
        }
        if (shouldInsert) {
            feeds.add(1, row);
        }
    }

    /**
     * Restores the post buttons, dismisses the held dialog, then posts a DialogPostEvent carrying
     * the same type as the dismiss event.
     */
    @Subscribe
    public void onPostDialogDismiss(PostFeedDialog.DismissPostDialogEvent event) {
        postButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.VISIBLE);
        if (postFeedDialog != null) {
            postFeedDialog.dismiss();
        }
        BusProvider.getBus().post(new PostFeedDialog.DialogPostEvent(event.type));
    }

    /**
     * Ignores null events, positions outside the list and items at that position that are not
     * feeds or whose id differs from the event's post id, so a stale position does nothing. Base
     * feeds update their restaurant's favorite flag; other feeds update their ranking list.
     */
    @Subscribe
    public void onFavoriteResult(TimelineFavoriteEvent event) {
        if (event == null) {
            return;
        }
        if (event.position >= 0 && event.position < adapter.getCount()) {
            Object data = adapter.getItem(event.position);
            if (!(data instanceof GarrorixFeed)) {
                return;
            }
            GarrorixFeed feed = (GarrorixFeed) data;
            if (feed == null || feed.getFeedId() != event.postId) {
                return;
            }
            Timber.d("should update timeline");
            if (feed.isBaseFeed()) {
                feed.getBaseFeed().getRestaurant().setFavorited(event.favorited);
            } else {
                feed.getRankinglist().setFavorited(event.favorited);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The event's position is sent as the city-id extra; request code 2 makes onActivityResult
     * redraw the list on return.
     */
    @Subscribe
    public void toUserTimeline(ToUserTimelineEvent event) {
        Intent intent = new Intent(getActivity(), UserTimelineActivity.class);
        intent.putExtra("extra_city_id", event.position);
        intent.putExtra("extra_user_id", event.userId);
        startActivityForResult(intent, 2);
    }

    /**
     * The event's userId is sent as the activity id extra; request code 3 makes onActivityResult
     * redraw the list on return.
     */
    @Subscribe
    public void toUserActivity(ToUserActivityEvent event) {
        Intent intent = new Intent(getActivity(), ActivityDetailActvity.class);
        intent.putExtra("key_activity_id", event.userId);
        startActivityForResult(intent, 3);
    }

    /**
     * The dialog has no cancel button and uses request code 3, which onDialogResult turns into a
     * logout.
     */
    @Subscribe
    public void onTokenExpiredEvent(TokenExpiredEvent event) {
        new CommonDialogFragment.CommonDialogBuild(getActivity())
                .setRequestCode(3)
                .setTitleRes(R.string.dialog_title_prompt_str)
                .setMessage("为了你的账号安全，请重新登录")
                .setNeedCancelButton(false)
                .build();
    }

    /**
     * Invalid locations are dropped, so the previous location stays in use.
     */
    @Subscribe
    public void onGainedLocationEvent(GainedLocationEvent event) {
        GarrorixLocation result = event.location;
        if (GarrorixLocation.isValid(result)) {
            this.location = result;
        }
    }

    @Subscribe
    public void onRefreshTimeline(RefreshTimelineEvent event) {
        startRefresh();
    }

    /**
     * Code 1 applies a detail screen's changes when it returned data; codes 2 and 3 only redraw,
     * since the other screens may have changed rows in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Timber.d("====on activity result ===");
            if (data != null) {
                handleDetailUpdate(data);
            }
        } else if (requestCode == 2) {
            adapter.notifyDataSetChanged();
        } else if (requestCode == 3) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletion and favorite changes are checked independently, so one result can apply both.
     */
    private void handleDetailUpdate(Intent data) {
        Timber.d("====handle feed detail update ===");
        Bundle result = data.getExtras();
        boolean deleted = result.getBoolean("deleted", false);
        if (deleted) {
            Timber.d("==handle feed deleted===");
            removeDeletedFeed(data);
        }

        boolean hasFavorited = result.containsKey("favorited");
        if (hasFavorited) {
            updateFavorite(data);
        }
    }

    /**
     * Uses the first feed whose id matches; the -1 default matches nothing unless a feed has that
     * id, and when no feed matches nothing is redrawn.
     */
    private void updateFavorite(Intent data) {
        long feedId = data.getLongExtra("extra_feed_id", -1);
        GarrorixFeed selectedFeed = null;
        for (GarrorixFeed feed : adapter.getFeeds()) {
            if (feed.getFeedId() == feedId) {
                selectedFeed = feed;
                break;
            }
        }
        if (selectedFeed != null) {
            boolean favorite = data.getBooleanExtra("favorited", false);
            if (selectedFeed.isBaseFeed()) {
                selectedFeed.getBaseFeed().getRestaurant().setFavorited(favorite);
            } else {
                selectedFeed.getRankinglist().setFavorited(favorite);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The position counts feeds up to the match; when no feed has the id nothing is animated or
     * removed.
     */
    private void removeDeletedFeed(Intent data) {
        long feedId = data.getLongExtra("extra_feed_id", -1);
        // 从列表中删除
        int selectedPosition = 0;
        GarrorixFeed selectedFeed = null;
        for (GarrorixFeed feed : adapter.getFeeds()) {
            if (feed.getFeedId() == feedId) {
                selectedFeed = feed;
                break;
            }
            selectedPosition++;
        }
        if (selectedFeed != null) {
            animateItemRemoval(selectedPosition);
        }
    }

    /**
     * getChildAt counts only rows currently laid out, so a feed whose row is not on screen is
     * removed without the animation.
     */
    private void animateItemRemoval(final int position) {
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        final int headerViewsCount = listView.getHeaderViewsCount();
        // the feed's row comes after the banner header and the controllers placed before it
        int row = position;
        while (adapter.getItem(row) != adapter.getFeeds().get(position)) {
            row++;
        }
        final View itemView = listView.getChildAt(headerViewsCount + row - listView.getFirstVisiblePosition());
        if (itemView == null) {
            adapter.getFeeds().remove(position);
            adapter.notifyDataSetChanged();
            return;
        }
        ViewCompat.setHasTransientState(itemView, true);
        final ViewGroup.LayoutParams params = itemView.getLayoutParams();
        final int originalHeight = params.height;

        // The fade runs for 800 ms and only then does the height collapse to 0, since the set
        // plays the fade before the resize.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1.0f, 0).setDuration(800);

        ValueAnimator anim = ValueAnimator.ofInt(itemView.getHeight(), 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                params.height = value;
                itemView.setLayoutParams(params);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnimator).before(anim);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The feed leaves the list only after both animations finish. The alpha and the
                // original height are then written back so the recycled row view is not left
                // transparent.
                adapter.getFeeds().remove(position);
                adapter.notifyDataSetChanged();
                itemView.setAlpha(1);
                params.height = originalHeight;
                itemView.setLayoutParams(params);

                adapter.onSwipeComplete();
                ViewCompat.setHasTransientState(itemView, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * Controllers are destroyed with the view, and ButterKnife.reset clears the bound view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.destroyControllers();
        }
        ButterKnife.reset(this);
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle result) {
        super.onDialogResult(requestCode, resultCode, result);
        // Request code 3 comes from the token-expired dialog.
        if (requestCode == 3) {
            logout();
        }
    }

    /**
     * Turns off saving on stop before anything else so that the old user's list is not cached, and
     * unregisters push, then runs logoutUtil.logout when the observable is subscribed. On success
     * it opens the login screen from the application context captured earlier and finishes the
     * host; on error it only closes the progress dialog.
     */
    private void logout() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogCommonFragment.newInstance("登出中");
        }
        shouldSaveOnStop = false;
        final Context applicationContext = getActivity().getApplicationContext();

        progressDialog.show(getFragmentManager(), "logout");
        pushHandler.unregisterPush();

        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                logoutUtil.logout();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
        AndroidObservable.bindFragment(this, observable).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "logout error");
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onNext(Boolean success) {
                Intent intent = new Intent(applicationContext, LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * No messages are handled; the handler is only used to post delayed runnables.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Blur is skipped when turned off by onLowMemory, and on KitKat or later also on low-RAM
     * devices, since isLowRamDevice exists only from that level. The blur runs on a new thread and
     * its drawable is handed to the dialog on the main thread; errors are ignored.
     */
    private void blurBackground() {
        boolean canBlur = blurEnabled;
        if (canBlur && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActivityManager activityManager = (ActivityManager) this.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            boolean superLowPhone = activityManager.isLowRamDevice();
            canBlur = !superLowPhone;
        }
        if (canBlur) {
            //take screen shot without the post button
            long start = System.nanoTime();
            // The post button is hidden only for the synchronous capture and shown again right
            // after, so it does not appear in the blurred image.
            postButton.setVisibility(View.GONE);
            Bitmap screenRawImage = captureScreen();
            postButton.setVisibility(View.VISIBLE);
            long abandon = System.nanoTime() - start;
            long takeScreenshotMs = TimeUnit.NANOSECONDS.toMillis(abandon);
            BlurImageObservable.blur(getActivity().getApplicationContext(), screenRawImage)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Drawable>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Drawable drawable) {
                            postFeedDialog.setBlurDrawable(drawable);
                        }
                    });
        }
    }

    /**
     * Draws the decor view into a quarter-size bitmap whose sides are rounded down to multiples of
     * 4. A 1440x2392 screen gives 360x598, and 598 % 4 = 2 gives 360x596.
     */
    private Bitmap captureScreen() {
        //get statusBarHeight
        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        //get screenSize
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;

        // real screen image
        View contentView = getActivity().getWindow().getDecorView();
        float scaleFactor = 0.25f;
        int scaledBitmapW = (int) (screenWidth * scaleFactor);
        int scaledBitmapH = (int) (screenHeight * scaleFactor);

        //make sure the width and height % 4 == 0
        int modulusW = scaledBitmapW % 4;
        int modulusH = scaledBitmapH % 4;
        int scaledBitmapWithOffset = scaledBitmapW - modulusW;
        int scaledBitmapHeightWithOffSet = scaledBitmapH - modulusH;

        Bitmap bitmap = Bitmap.createBitmap(scaledBitmapWithOffset, scaledBitmapHeightWithOffSet, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Translates before scaling, so the offset is in bitmap pixels: a 76 px status bar moves
        // the content up by 19 px, which leaves the status bar out of the image.
        canvas.translate(0, -statusBarHeight * scaleFactor);
        canvas.scale(scaleFactor, scaleFactor);
        //render the image to destination
        contentView.draw(canvas);

        Timber.d("###offset:%d", modulusW);
        return bitmap;
    }

    /**
     * Blur stays off for the rest of this fragment's life after a low-memory signal.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        blurEnabled = false;
    }
}
