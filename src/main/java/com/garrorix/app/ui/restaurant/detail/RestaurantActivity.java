/*
 * Shows the detail screen for one restaurant. It takes the restaurant id from the launching
 * intent: first an extra, then a shared link's id query parameter, then an NFC message payload. It
 * then sends three requests and counts completions and errors so the progress item hides once all
 * have finished. The base-info result replaces the restaurant but keeps any photos already bound,
 * and the photo result fills a paged cover. A scroll callback and a global layout listener
 * together size and translate the cover, info and content layers so the info bar sticks under the
 * toolbar. Favorite toggling goes through the favorites service, and bus events tint the
 * background from the first photo's color.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;
import com.garrorix.app.data.api.model.RestaurantFeedInfoResult;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.api.service.RestaurantService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.model.SimpleComposeResultBean;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.CollectButton;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.FlowLayout;
import com.garrorix.app.ui.custom.ObservableScrollView;
import com.garrorix.app.ui.custom.ObservableScrollView$Callbacks;
import com.garrorix.app.ui.custom.dialog.ComposeResultDialogFragment;
import com.garrorix.app.ui.custom.dialog.LoginDialogFragment;
import com.garrorix.app.ui.custom.dialog.SimpleComposeResultDialogFragment;
import com.garrorix.app.ui.feed.event.ImageLoadedEvent;
import com.garrorix.app.ui.restaurant.RestaurantFeedback;
import com.garrorix.app.ui.restaurant.RestaurantHandler;
import com.garrorix.app.ui.restaurant.gallery.DetailImageFragmentAdapter;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.garrorix.app.utils.FavCache;
import com.garrorix.app.utils.ShareUrlHelper;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as its own NFC push callback, dialog result listener and scroll callback, so those
 * interfaces route straight into the fields and methods below.
 */
public class RestaurantActivity extends GarrorixActivity implements NfcAdapter.CreateNdefMessageCallback, DialogResultListener, ObservableScrollView$Callbacks {
    /**
     * These injected members are filled by RestaurantActivity$$InjectAdapter.injectMembers. That
     * is why they are package-private and not private.
     */
    @Inject
    UserManager userManager;

    @Inject
    RestaurantService restaurantService;

    @Inject
    FavoritesService favoritesService;

    @Inject
    GarrorixLocationManager locationManager;

    @Inject
    CacheManager cacheManager;

    @Inject
    FavCache favCache;

    //View
    @InjectView(R.id.restaurant_main_view)
    RestaurantMainView mainView;

    @InjectView(R.id.restaurant_content_view)
    RestaurantContentView contentView;

    @InjectView(R.id.collect_button)
    CollectButton collectButton;

    @InjectView(R.id.title_container_layout)
    FrameLayout titleContainer;

    @InjectView(R.id.image_container_layout)
    FrameLayout coverContainer;

    @InjectView(R.id.frame_layout)
    FrameLayout coverFrame;

    @InjectView(R.id.image_view_pager)
    ViewPager photoPager;

    /**
     * Its height is kept equal to infoHeight. onScrolled scales it vertically around its bottom
     * edge so it grows upward behind the sticky header.
     */
    @InjectView(R.id.background_layout)
    View backgroundView;

    /**
     * Its top margin is kept at infoHeight + coverHeight so the content starts below the cover and
     * info layers.
     */
    @InjectView(R.id.black)
    ViewGroup contentLayout;

    /**
     * onScrolled translates this layer so it sits at the bottom of the cover and then sticks under
     * the toolbar.
     */
    @InjectView(R.id.spacer)
    ViewGroup headerLayer;

    @InjectView(R.id.indicator)
    LinePageIndicator pageIndicator;

    @InjectView(R.id.info_layout)
    ViewGroup headerContainer;

    @InjectView(R.id.restaurant_name_text_view)
    TextView nameText;

    @InjectView(R.id.flowlayout_tag)
    FlowLayout tagLayout;

    @InjectView(R.id.progress_view)
    View progressView;

    @InjectView(R.id.empty_view)
    View emptyView;

    @InjectView(R.id.error_view)
    View errorView;

    @InjectView(R.id.scroll_view)
    ObservableScrollView scrollView;

    @InjectView(R.id.button_container)
    View footerView;

    @InjectView(R.id.reload_button)
    Button reloadButton;

    @InjectView(R.id.restaurant_title_textView)
    TextView titleText;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created during field initialisation, so posted runnables run on the thread that built the
     * activity, which is the UI thread for an activity.
     */
    private Handler handler = new Handler();

    /**
     * This is either the object passed as an intent extra or a blank placeholder made by
     * loadRestaurant. The base-info response replaces it.
     */
    GarrorixRestaurant restaurant;
    /**
     * Holds -1 when no id extra was given. Later steps in onCreate may overwrite it.
     */
    long restaurantId;

    /**
     * headerHeight is the action bar height minus the info container's top padding. coverHeight is
     * the photo area height, and infoHeight is the measured info container height. All three are
     * recomputed by updateLayoutHeights.
     */
    private int headerHeight, coverHeight, infoHeight;
    /**
     * Half of this value is subtracted from the title container's translation in onScrolled.
     */
    int stickyOffset;

    private boolean hasPhotos;
    /**
     * Holds the expand state from the last onScrolled, so the scale animation starts only when
     * that state flips.
     */
    private boolean headerExpanded;

    /**
     * Zero means no tint has been chosen yet. The value goes into the intent as extra "color" on
     * save and is read back in onResume.
     */
    int backgroundColor;
    boolean paused;
    private ComposeResultDialogFragment composeResultDialog;
    /**
     * onActivityResult sets this and onResume clears it, so the compose dialog is shown only after
     * the activity has resumed.
     */
    private boolean composeResultPending = false;

    private MenuItem collectMenuItem, feedbackMenuItem;

    /**
     * Counts how many of the three requests from loadRestaurant have completed or failed.
     * loadRestaurant resets it to 0.
     */
    private int loadCount; // For retrofitObserver

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_restaurant);
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);
        setHomeAsUpEnabled(true);

        setTitle("");
        backgroundView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.default_background_gray));

        // The id extra wins over the serialized restaurant's own id. If that extra is missing, the
        // id falls back to the restaurant's.
        restaurant = (GarrorixRestaurant) getIntent().getSerializableExtra("extra_restaurant");
        restaurantId = getIntent().getLongExtra("extra_restaurant_id", -1);
        if (restaurantId == -1 && restaurant != null) {
            restaurantId = restaurant.getRestaurantId();
        }
        Intent intent = getIntent();
        // A non-empty data URI, such as an opened shared link, overrides any id taken from the
        // extras.
        if (!TextUtils.isEmpty(intent.getDataString())) {
            restaurantId = ShareUrlHelper.decode(intent.getData().getQueryParameter("id"));
        }

        // When logged out, this returns before the menu, scroll view and loading steps are set up,
        // leaving only the login dialog.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
            if (!userManager.isLoggedIn()) {
                LoginDialogFragment.show(this);
                return;
            }
            Parcelable[] rawMsgs = getIntent().getParcelableArrayExtra(
                    NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage msg = (NdefMessage) rawMsgs[0];
            try {
                // The payload is the decimal id text written by createNdefMessage. A payload that
                // does not parse leaves the earlier id in place.
                restaurantId = Long.valueOf(new String(msg.getRecords()[0].getPayload()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (getIntent().getBooleanExtra("is_create", false)) {
            // The flag is cleared on the same intent object, so recreating the activity with that
            // intent does not show the creation dialog again.
            getIntent().putExtra("is_create", false);
            SimpleComposeResultBean bean = new SimpleComposeResultBean(R.drawable.ic_compose_success
                    , "创建成功", Color.parseColor("#f17c67")
                    , "我们会尽快审核你创建的餐馆信息",
                    "查看餐馆", R.drawable.ic_compose_go);
            Bundle args = new Bundle();
            args.putSerializable("extra_post_simple_compose_result", bean);
            SimpleComposeResultDialogFragment dialogFragment = SimpleComposeResultDialogFragment
                    .newInstance(args);
            dialogFragment.show(getFragmentManager(), "");
        }

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // NFC push is registered only on API 16 and above, matching the @TargetApi on
        // createNdefMessage.
        if (nfcAdapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            nfcAdapter.setNdefPushMessageCallback(this, this);
        }

        FlurryAgentUtils.logEvent("Detail Page", "Restaurant Detail", "pv");
        bindCollectButton();
        initScrollView();
        loadRestaurant();
        bindListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the color in the intent rather than the bundle, because a recreated activity gets
        // the same intent and onResume reads it from there.
        getIntent().putExtra("color", backgroundColor);
    }

    private void bindListeners() {
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRestaurant();
            }
        });
    }

    /**
     * Binds whatever data is on hand first, then requests fresh data. For an existing restaurant,
     * photos are cleared so bindPhotos sets hasPhotos to false until the photo request returns.
     */
    final void loadRestaurant() {
        loadCount = 0;
        if (restaurant != null && restaurant.getRestaurantId() != 0) {
            restaurant.setRestaurantPhotos(null);
            bindRestaurantInfo();
            mainView.bindRestaurant(getActivity(), restaurant);
        } else {
            restaurant = new GarrorixRestaurant();
            bindRestaurantInfo();
            mainView.bindRestaurant(getActivity(), restaurant);
            // Called after bindRestaurantInfo because that method switches to the content state,
            // which this then overrides for the blank placeholder.
            showLoadingState();
        }

        // Each observer's onCompleted and onError call onLoadFinished, so the progress menu item
        // hides only after all three requests have ended.
        GarrorixObservable.bindActivity(this, restaurantService.getRestaurantBaseInfo(restaurantId))
                .subscribe(restaurantObserver);
        GarrorixObservable.bindActivity(this, restaurantService.listRestaurantTags(restaurantId))
                .subscribe(feedObserver);
        GarrorixObservable.bindActivity(this, restaurantService.getRestaurantFeedInfo(restaurantId))
                .subscribe(photoObserver);
    }

    final void onLoadFinished() {
        loadCount++;
        // Uses >= instead of == so that any extra completions keep the item hidden.
        if (loadCount >= 3) {
            resetMenu();
        }
    }

    final void resetMenu() {
        setCollectMenuVisible(false);
        setFeedbackMenuVisible(true);
    }

    private RetrofitObserver photoObserver = new RetrofitObserver<RestaurantFeedInfoResult>() {

        @Override
        public void onNext(RestaurantFeedInfoResult result) {
            contentView.bind(getActivity(), result, restaurantId);
        }

        @Override
        public void onError(Throwable throwable) {
            onLoadFinished();
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }

        @Override
        public void onCompleted() {
            onLoadFinished();
        }
    };

    private RetrofitObserver restaurantObserver = new RetrofitObserver<GarrorixRestaurant>() {

        @Override
        public void onNext(GarrorixRestaurant updateRestaurant) {
            // The base info carries the cover photos, so they are bound with the new object.
            if (restaurant != null) {
                restaurant = updateRestaurant;

                bindRestaurantInfo();
                mainView.bindRestaurant(getActivity(), restaurant);
                collectButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // An error shows the error view only while nothing real is on screen, meaning the id
            // still reads 0. A restaurant passed in the intent stays visible.
            if (restaurant == null || restaurant.getRestaurantId() == 0) {
                showErrorState();
            }
            onLoadFinished();
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }

        @Override
        public void onCompleted() {
            // The placeholder's id is 0, so content is shown only once real data, with a non-zero
            // id, has replaced it.
            if (restaurant.getRestaurantId() != 0) {
                showContentState();
            }
            onLoadFinished();
        }
    };

    private RetrofitObserver feedObserver = new RetrofitObserver<Object>() {

        @Override
        public void onNext(Object result) {
            contentView.bindTags(getActivity(), (List<GarrorixRestaurantTag>) result);
        }

        @Override
        public void onError(Throwable throwable) {
            onLoadFinished();
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }

        @Override
        public void onCompleted() {
            onLoadFinished();
        }
    };

    final void bindRestaurantInfo() {
        // Sets the favorite button state without animation from the current restaurant and any
        // locally cached favorite.
        updateFavoriteState(false, false);

        // A state of 2 appends a suffix to the stored name, so the suffix also appears anywhere
        // else the name is read.
        if (restaurant.getState() == 2
                && !String.valueOf(restaurant.getRestaurantName()).endsWith("（已停业）")) {
            restaurant.setRestaurantName(restaurant.getRestaurantName() + "（已停业）");
        }

        showContentState();

        nameText.setText("" + restaurant.getRestaurantName());

        addInfoTags(restaurant, tagLayout);

        bindPhotos();

    }

    private void bindPhotos() {
        // The photo pager is set up only for a non-empty list. Otherwise hasPhotos is false and
        // the cover collapses to headerHeight.
        if (restaurant != null && restaurant.getRestaurantPhotos() != null && restaurant.getRestaurantPhotos().size() > 0) {
            DetailImageFragmentAdapter  adapter = new DetailImageFragmentAdapter(
                    restaurant.getRestaurantPhotos(), restaurant.getRestaurantId(), getFragmentManager());

            photoPager.setAdapter(adapter);

            pageIndicator.setViewPager(photoPager);
            // Whether the indicator hides depends on the restaurant's cover image count, not the
            // size of the photo list.
            if (restaurant.getCoverImageCount() == 1) {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
            // While a finger is down or moving, the layout-stable flag is applied to the decor
            // view, and it is reset on lift. Returning false lets the pager still handle the
            // swipe.
            photoPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    int evcode = action & MotionEvent.ACTION_MASK;
                    switch (evcode) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            break;
                    }
                    return false;
                }
            });

            hasPhotos = true;
        } else {
            hasPhotos = false;
        }
        // The cover height depends on hasPhotos, so the layout is resized every time photos are
        // rebound.
        updateLayoutHeights();
    }

    private void addInfoTags(GarrorixRestaurant restaurant, FlowLayout layout) {
        // Tags are rebuilt from scratch each time, so binding more than once does not add
        // duplicates.
        layout.removeAllViews();

        int percent = RestaurantHandler.getRecommendPercent(restaurant);
        int markIcon = RestaurantHandler.getMarkerIcon(percent);
        Drawable drawable = getResources().getDrawable(markIcon);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        View view = getLayoutInflater().inflate(R.layout.list_item_tag, null);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setCompoundDrawablePadding(3);
        textView.setText(percent + "%");
        layout.addView(view);

        GarrorixLocation location = locationManager.getLastLocation();
        // Shows the area name when the restaurant is in the user's current city, and the city name
        // otherwise.
        String areaOrCity = restaurant.getCityId() == location.getCityId()
                ? restaurant.getAreaName() : restaurant.getCityName();
        if (!TextUtils.isEmpty(areaOrCity)) {
            addTag(areaOrCity, layout);
        }

        if (!TextUtils.isEmpty(restaurant.getCategoryName())) {
            addTag(restaurant.getCategoryName(), layout);
        }

        // The price tag is skipped when the price is empty or equals the fixed placeholder text.
        if (!TextUtils.isEmpty(restaurant.getPrice()) && !restaurant.getPrice().equals("人均价格暂无")) {
            addTag("人均 ：" + restaurant.getPrice(), layout);
        }
    }

    private void addTag(String tag, FlowLayout flowLayout) {
        View view = getLayoutInflater().inflate(R.layout.list_item_tag, null);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(tag);
        flowLayout.addView(view);
    }

    private void bindCollectButton() {
        collectButton.setCollectOnclickLinster(new CollectButton.CollectOnclickLinster() {
            @Override
            public void onCheck() {
                onClick(false);
            }

            @Override
            public void onUncheck() {
                onClick(true);
            }

            public void onClick(boolean checked) {
                // Logged-in users always go straight to the request. A logged-out user gets one
                // request, recorded under "key_collect_restaurant", and after that sees the login
                // dialog.
                boolean isLoggedIn = userManager.isLoggedIn();

                if (isLoggedIn) {
                    requestFavorite(checked);
                } else if(!cacheManager.contains("key_collect_restaurant")) {
                    requestFavorite(checked);
                    cacheManager.put("key_collect_restaurant", 1, Integer.class);
                } else { // currentUser is null && already collect
                    LoginDialogFragment.show(RestaurantActivity.this);
                    collectButton.endAnimations();
                    // Ends any running button animation and animates the button into the state
                    // passed to onClick.
                    collectButton.setupStateWithAnim(checked);
                }
            }
        });
    }

    final void requestFavorite(boolean collected) {
        // A true argument calls removeRestaurantFavorite and a false one calls
        // addRestaurantFavorite. Each request reports to its own observer below.
        if (collected) {
            GarrorixObservable.bindActivity(this, favoritesService.removeRestaurantFavorite(restaurantId))
                    .subscribe(unfavoriteObserver);
        } else {
            GarrorixObservable.bindActivity(this, favoritesService.addRestaurantFavorite(restaurantId))
                    .subscribe(favoriteObserver);
        }
    }

    private RetrofitObserver unfavoriteObserver = new RetrofitObserver<CommonResult>() {
        @Override
        public void onNext(CommonResult result) {
            onUnfavoriteResult(true);
        }

        @Override
        public void onError(Throwable throwable) {
            onUnfavoriteResult(false);
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }
    };

    final void onUnfavoriteResult(boolean success) {
        if (success) {
            ToastHelper.show2(getApplicationContext(), "已取消收藏");
            // Only the local count and flag change. The main view gets the new count, and nothing
            // is fetched again.
            restaurant.setFavoritedCount(restaurant.getFavoritedCount() - 1);
            mainView.updateFavCount(restaurant.getFavoritedCount());
            restaurant.setFavorited(!success);
        } else {
            ToastHelper.show2(getApplicationContext(), "网络不给力，取消收藏失败");
        }
    }

    private RetrofitObserver favoriteObserver = new RetrofitObserver<CommonResult>() {
        @Override
        public void onNext(CommonResult result) {
            onFavoriteResult(true);
        }

        @Override
        public void onError(Throwable throwable) {
            onFavoriteResult(false);
        }

        @Override
        public void onGarrorixError(GarrorixException e) {
        }
    };

    final void onFavoriteResult(boolean success) {
        if (success) {
            FlurryAgentUtils.logEvent("app使用统计点", "用户收藏情况分布",
                    "直接收藏餐馆");
            String message = "成功收藏" + restaurant.getRestaurantName();

            ToastHelper.show2(getApplicationContext(), message);
            setResult(RESULT_CANCELED);
            // Like the unfavorite path, this adjusts the count and flag locally and then pushes
            // the count to the main view.
            restaurant.setFavoritedCount(restaurant.getFavoritedCount() + 1);
            mainView.updateFavCount(restaurant.getFavoritedCount());
            restaurant.setFavorited(success);
        } else {
            ToastHelper.show2(getApplicationContext(), "网络不给力，收藏失败");
        }
    }

    private void updateFavoriteState(boolean shouldAnimate, boolean endFirstAnim) {
        boolean collected = restaurant.isFavorited();

        // A logged-out user who has used the one-time favorite gets the state from favCache.
        // indexOf matches through GarrorixRestaurant.equals.
        if (!userManager.isLoggedIn()
                && cacheManager.contains("key_collect_restaurant")) {
            List<GarrorixRestaurant> list = favCache.getFavoriteRestaurants();
            int pos;
            if ((pos = list.indexOf(restaurant)) != -1) {
                collected = list.get(pos).isFavorited();
                Timber.d("FavCache%s, %d", restaurant, pos);
            }
            // If the cached entry is favorited, the displayed count goes up by one locally each
            // time this branch runs.
            if (collected) {
                restaurant.setFavoritedCount(restaurant.getFavoritedCount() + 1);
                mainView.updateFavCount(restaurant.getFavoritedCount());
            }
        }

        // With animation, the button animates into the state, optionally ending the current
        // animation first. Without it, updateState sets the state directly.
        if (shouldAnimate) {
            if (endFirstAnim) {
                collectButton.endAnimations();
                collectButton.setupStateWithAnim(collected);
            } else {
                collectButton.setupStateWithAnim(collected);
            }
        } else {
            collectButton.updateState(collected, shouldAnimate);
        }
    }

    private void initScrollView() {
        scrollView.addCallbacks(this);

        // Add a global layout listener to our ScrollView, so that we get our initial scroll
        // position.
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        // A listener is added only if the observer is alive. It then fires on every layout pass,
        // so heights are measured once views have real sizes.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the global layout listener added in initScrollView.
        if (scrollView != null) {
            //noinspection deprecation
            ViewTreeObserver vto = scrollView.getViewTreeObserver();
            if (vto.isAlive()) {
                //noinspection deprecation
                vto.removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateLayoutHeights();
        }
    };

    final void updateLayoutHeights() {
        // Example: a 168 px action bar and 18 px top padding give headerHeight 150. Without
        // photos, coverHeight stays at 150.
        headerHeight = GarrorixApp.get(this).getActionBarHeight() - headerContainer.getPaddingTop();
        infoHeight = headerContainer.getHeight();
        coverHeight = headerHeight;
        if (hasPhotos) {
            // Example: a 1080 px wide container gives 720. If coverFrame is 900 px tall, the cap
            // is 600, so coverHeight becomes 600.
            coverHeight = (int) (coverContainer.getWidth() / 1.5F);
            coverHeight = Math.min(coverHeight, coverFrame.getHeight() * 2 / 3);
        }

        ViewGroup.LayoutParams lp = photoPager.getLayoutParams();
        // Layout params are set only when a value changes. Each set triggers a layout and so this
        // listener again, and the checks stop that from repeating forever.
        if (lp.height != coverHeight) {
            lp.height = coverHeight;
            photoPager.setLayoutParams(lp);
        }
        lp = coverContainer.getLayoutParams();
        if (lp.height != coverHeight) {
            lp.height = coverHeight;
            coverContainer.setLayoutParams(lp);
        }
        lp = backgroundView.getLayoutParams();
        if (lp.height != infoHeight) {
            lp.height = infoHeight;
            backgroundView.setLayoutParams(lp);
        }
        lp = contentLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
        if (mp.topMargin != infoHeight + coverHeight) {
            mp.topMargin = infoHeight + coverHeight;
            contentLayout.setLayoutParams(mp);
        }
        // Reapplies the scroll translations with the new heights so the layers line up before any
        // scrolling.
        onScrollChanged(0, 0);
    }

    @Override
    public void onScrollChanged(int dx, int dy) {
        if (getActivity() == null) {
            return;
        }
        int scrollY = scrollView.getScrollY();

        // Example: coverHeight 600 and headerHeight 150 give 600 at scrollY 0. At scrollY 500 the
        // value becomes 650, so the header follows the scroll and stays under the toolbar.
        int infoTranslation = Math.max(coverHeight, scrollY + headerHeight);
        headerLayer.setTranslationY(infoTranslation);
        titleContainer.setTranslationY(infoTranslation + infoHeight - stickyOffset / 2);
        backgroundView.setPivotY(infoHeight);
        // With headerHeight 150, stickyPos is 225, so with a 600 px cover the background expands
        // once scrollY passes 375.
        int stickyPos = (int) (headerHeight * 1.5f);
        boolean expand = !hasPhotos || scrollY > coverHeight - stickyPos;
        // Example: infoHeight 200 gives (225 + 200 + 1) / 200 = 2.13. With the pivot at the bottom
        // edge, the background stretches upward behind the toolbar area.
        // Before the first layout infoHeight is 0, and the platform refuses an infinite scale.
        float scale = expand && infoHeight > 0 ? 1f * (stickyPos + infoHeight + 1) / infoHeight : 1;
        // With no photos, the scale is applied at once on every call. With photos, it animates
        // over 250 ms only when the expand state flips.
        if (!hasPhotos) {
            backgroundView.setScaleY(scale);
        } else if (headerExpanded != expand) {
            backgroundView.animate()
                    .scaleY(scale)
                    .setInterpolator(new DecelerateInterpolator(2f))
                    .setDuration(250)
                    .start();
        }
        headerExpanded = expand;
        // The cover moves half as far as the scroll, so it scrolls more slowly than the content
        // above it.
        coverContainer.setTranslationY(scrollY * .5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 8 runs before onResume, so the dialog is only built here and shown later
        // from onResume.
        if (requestCode == 8) {
            if (resultCode == RESULT_OK) {
                composeResultPending = true;
                composeResultDialog = new ComposeResultDialogFragment();
                composeResultDialog.setArguments(data.getExtras());
            }
        } else if (16 == requestCode
                && resultCode == RESULT_OK && data != null) {
            SimpleComposeResultDialogFragment dialogFragment = SimpleComposeResultDialogFragment
                    .newInstance(data.getExtras());
            dialogFragment.show(getFragmentManager(), "");
        } else if (requestCode == 201) {
            // Request code 201 comes back from the login screen started by onShowLoginDialog.
            // Injection runs again so every injected member is fetched anew.
            GarrorixApp.get(this).inject(this);
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle args) {
        // Request code 9 with RESULT_OK opens the feedback URL from resources.
        if (requestCode == 9
                && resultCode == RESULT_OK) {
            String url = getResources().getString(R.string.weibo_feedback);
            Utils.openUrl(getApplicationContext(), url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_restaurant, menu);
        collectMenuItem = menu.findItem(R.id.action_progress);
        // The "progress" item shows a progress layout as its action view, and onLoadFinished hides
        // it once loading is done.
        collectMenuItem.setActionView(R.layout.menu_item_progress);
        feedbackMenuItem = menu.findItem(R.id.action_refresh);
        // The menu may be built after the requests finish, which is why the visibility setters
        // check for null items.
        setFeedbackMenuVisible(loadCount >= 3);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.action_error_feedback:
                Intent intent = new Intent(this, RestaurantFeedback.class);
                intent.putExtra("extra_restaurant_id", restaurantId);
                startActivityForResult(intent, 16);
                return true;
            // Refresh reloads all three requests, hides the refresh item and shows the progress
            // item until onLoadFinished hides it again.
            case R.id.action_refresh:
                loadRestaurant();
                setFeedbackMenuVisible(false);
                setCollectMenuVisible(true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void setCollectMenuVisible(boolean visible) {
        if (collectMenuItem != null) {
            collectMenuItem.setVisible(visible);
        }
    }

    private void setFeedbackMenuVisible(boolean visible) {
        if (feedbackMenuItem != null) {
            feedbackMenuItem.setVisible(visible);
        }
    }

    /**
     * Each of these four state methods leaves exactly one of progress, empty, error or content
     * visible.
     */
    private void showContentState() {
        ViewHelper.hide(progressView);
        ViewHelper.hide(emptyView);
        ViewHelper.hide(errorView);
        ViewHelper.show(scrollView);
    }

    final void showErrorState() {
        ViewHelper.hide(progressView);
        ViewHelper.hide(emptyView);
        ViewHelper.show(errorView);

        ViewHelper.hide(scrollView);
    }

    final void showEmptyState() {
        ViewHelper.hide(progressView);
        ViewHelper.show(emptyView);
        ViewHelper.hide(errorView);

        ViewHelper.hide(scrollView);
    }

    final void showLoadingState() {
        ViewHelper.show(progressView);
        ViewHelper.hide(emptyView);
        ViewHelper.hide(errorView);

        ViewHelper.hide(scrollView);
    }

    private NfcAdapter nfcAdapter;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public NdefMessage createNdefMessage(NfcEvent event) {
        // The payload is the id as decimal text in a MIME record. onCreate reads the first record
        // of a received message back with Long.valueOf.
        String msg = String.valueOf(restaurantId);
        NdefMessage msgn = new NdefMessage(
                new NdefRecord[]{NdefRecord.createMime(
                        "application/com.garrorix.eden.restaurant", msg.getBytes())

                });
        return msgn;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume keeps bus events from arriving while the
        // activity is not in the foreground.
        BusProvider.getBus().unregister(this);
        paused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A color saved in the intent by onSaveInstanceState is applied again. Zero means none,
        // and the status bar gets the color scaled by 0.8.
        backgroundColor = getIntent().getIntExtra("color", 0);
        if (backgroundView != null && backgroundColor != 0
                && !paused) {
            backgroundView.setBackgroundColor(backgroundColor);
            Utils.setStatusBarColor(this, Utils.darkenColor(
                    backgroundColor, 0.8f, false));
        }
        if (composeResultPending) {
            composeResultPending = false;
            // The compose dialog is shown 300 ms after resuming, not synchronously inside
            // onResume.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showComposeDialog();
                }
            }, 300);
        }
        BusProvider.getBus().register(this);
    }

    @Subscribe
    public void onShowLoginDialog(ShowLoginDialogEvent event) {
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 201);
    }

    final void showComposeDialog() {
        if (composeResultDialog != null) {
            composeResultDialog.show(getFragmentManager(), null);
        }
    }

    @Subscribe
    public void imageLoaded(final ImageLoadedEvent event) {
        // Only the first photo's image sets the tint, and only while no color is set. Any later
        // match leaves the color unchanged.
        if (backgroundColor == 0 && restaurant != null
                && restaurant.getRestaurantPhotos() != null
                && restaurant.getRestaurantPhotos().size() != 0
                && event.getImageUrl().equals(restaurant.getRestaurantPhotos().get(0)
                .getImageUrl())
                ) {
            backgroundColor = event.getColor();
            // If the event carries a color of 0, the field is left at 0, so a later event for the
            // same image can still set the tint.
            if (backgroundColor == 0) {
                return;
            }
            if (backgroundView != null) {
                ObjectAnimator anim = ObjectAnimator.ofInt(backgroundView, "backgroundColor",
                        getApplicationContext().getResources().getColor(R.color.default_background_gray),
                        backgroundColor);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        backgroundView.requestLayout();
                    }
                });
                anim.setDuration(500);
                anim.setStartDelay(150);
                // ArgbEvaluator blends each color channel separately. A plain int evaluation would
                // interpolate the packed value and pass through unrelated colors.
                anim.setEvaluator(new ArgbEvaluator());
                anim.setRepeatMode(ValueAnimator.REVERSE);
                anim.start();
            } else {
                // If the view is not available yet, the same event is handled again after 250 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageLoaded(event);
                    }
                }, 250);
            }
        }
    }


}
