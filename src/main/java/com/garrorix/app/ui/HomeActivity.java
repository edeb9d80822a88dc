/*
 * Runs the main screen: a navigation drawer and one content container whose fragment is swapped
 * when a drawer item is picked. The current screen is tracked by the tag string built in
 * navigationTag. That tag is kept across recreation and used to skip redundant swaps, to adjust
 * the menu, and to forward activity and dialog results to the visible fragment. Event-bus
 * subscribers receive events only between onStart and onStop. Background-service actions are
 * started on create and again on every resume. Activity results are told apart by request code: 1,
 * 2 and 201 are started here, and the others come from elsewhere.
 */
package com.garrorix.app.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.analytics.TrackerHelper;
import com.garrorix.app.core.events.CollectListModeEvent;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.core.events.internal.CityChangedEvent;
import com.garrorix.app.core.events.internal.LocalManHadEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.model.UpdataResult;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.prefs.BooleanPreference;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.collect.MyCollectListFragment;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.ActivityAreaDialogFragment;
import com.garrorix.app.ui.custom.dialog.ComposeResultDialogFragment;
import com.garrorix.app.ui.custom.dialog.SimpleComposeResultDialogFragment;
import com.garrorix.app.ui.drawer.DrawerItem;
import com.garrorix.app.ui.drawer.NavigationDrawerFragment;
import com.garrorix.app.ui.explore.ExploreRestaurantActivity;
import com.garrorix.app.ui.explore.ExploreRestaurantFragment;
import com.garrorix.app.ui.notification.list.NotificationListFragment;
import com.garrorix.app.ui.personaltailor.UserActivityFragment;
import com.garrorix.app.ui.profile.FindFriendFragment;
import com.garrorix.app.ui.ranklist.UserRankListActivity;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForPostActivity;
import com.garrorix.app.ui.settings.AppSettingFragment;
import com.garrorix.app.ui.settings.HomeCheckUpdateResultEvent;
import com.garrorix.app.ui.timeline.PostFeedDialog;
import com.garrorix.app.ui.timeline.TimelineFragment;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.garrorix.app.ui.unlogin.SplashActivity;
import com.garrorix.app.utils.GarrorixUpdateHelper;
import com.garrorix.app.utils.Strings;
import com.garrorix.app.utils.TempFileUtils;
import com.garrorix.app.utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * As the Handler.Callback for its own handler, only a message with what == 1 is acted on (it opens
 * the drawer); handleMessage returns false for any other message.
 */
public class HomeActivity extends GarrorixActivity implements Handler.Callback, NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Drawer position of the home screen (the timeline), which the timeline's error view shows
     * anew.
     */
    public static final int INDEX_COMPANY_PROFILE = 0;

    /**
     * Bound by ButterKnife.inject in onCreate, so these three fields are null before that call.
     */
    DrawerLayout drawerLayout;
    View drawerContent;
    Toolbar toolbar;
    /**
     * Filled through the injection adapter; onResume also runs the app's injector on this activity
     * before it uses locationManager.
     */
    @Inject
    GarrorixLocationManager locationManager;
    @Inject
    Bus bus;
    @Inject
    UserManager userManager;
    @Inject
    TrackerHelper trackerHelper;
    @Inject
    SharedPreferences sharedPreferences;
    private Handler handler;
    /**
     * Tag of the fragment in R.id.container, in the form "navigation item: " plus the class
     * string; null or empty means no screen has been selected yet.
     */
    private String selectedFragmentTag;
    private NavigationDrawerFragment navigationDrawerFragment;
    private BooleanPreference autoOpenDrawerPreference;

    private CharSequence title;
    /**
     * The last drawer item type picked, including 6, which opens no fragment; the login result
     * (201) reads it to rebuild the matching screen.
     */
    private int drawerItemType;
    /**
     * Set from CollectListModeEvent; while it is true, a back press skips all custom handling.
     */
    private boolean collectListMode;
    /**
     * Starts true and is set true again whenever the login result (201) arrives; the getter and
     * setter expose it to other code.
     */
    private boolean ready = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the callback routes every message on this handler to handleMessage.
        handler = new Handler(this);
        setContentView(R.layout.activity_home);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);

        // Restoring the tag means that if the same class is picked again after recreation,
        // switchFragment sees an equal tag and leaves the restored fragment in place.
        if (savedInstanceState != null) {
            selectedFragmentTag = savedInstanceState.getString("selected_fragment_tag");
        }
        Timber.tag(TimelineFragment.class.getSimpleName()).d("###Selected fragment tag:%s", selectedFragmentTag);

        SharedPreferences settings = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        autoOpenDrawerPreference = new BooleanPreference(settings, "pref_key_auto_open_drawer", false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigation_menu);
        FlurryAgent.setLogEnabled(false);

        // The drawer fragment must be looked up before setupNavigationDrawer, which calls setUp on
        // it.
        navigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.drawer_content);
        setupNavigationDrawer();
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.garrorix_red_darker));
        startBackgroundTasks();
        GarrorixUpdateHelper.checkUpdate(getActivity(), false, 0);
        if (autoOpenDrawerPreference.getValue()) {
            handler.sendEmptyMessage(1);
        }

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // Defaults to true and is cleared the first time it fires, so SplashActivity opens at most
        // once until something sets the flag back. Example: first launch in a rest week means
        // true, so it is set false and the splash starts; the next launch reads false and skips
        // it.
        BooleanPreference restWeekPreference = new BooleanPreference(sharedPreferences, "pref_key_rest_week", true);
        if (restWeekPreference.getValue() && Utils.isRestWeek(getApplicationContext())) {
            restWeekPreference.setValue(false);
            startActivity(new Intent(getActivity(), SplashActivity.class));
        }
        if (Utils.hasLollipop()){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The two sync steps do nothing for a logged-out user; the upyun fetch action is always
     * started.
     */
    private void startBackgroundTasks() {
        syncSnsAccounts();
        syncNotificationSettings();
        Intent upyunIntent = new Intent(this, BackgroundService.class);
        upyunIntent.setAction("com.garrorix.app.action.fetch.upyun.info");
        startService(upyunIntent);
    }

    /**
     * The city id is read from locationManager at call time; onResume calls this on every resume.
     */
    public void startPersonalTailorService(){
        Intent personalTailorIntent = new Intent(getApplicationContext(), BackgroundService.class);
        personalTailorIntent.setAction("action_personal_tailor");
        personalTailorIntent.putExtra("cityId", locationManager.getLastLocation().getCityId());
        startService(personalTailorIntent);
    }

    /**
     * Starts the same service action as startPersonalTailorService, using the event's city id.
     * When onResume posts a city change, the bus (registered in onStart) delivers it here as well,
     * so the service gets the action twice.
     */
    @Subscribe
    public void onCityChange(CityChangedEvent event){
        Intent intent = new Intent(getActivity(), BackgroundService.class);
        intent.putExtra("cityId", event.getCityId());
        intent.setAction("action_personal_tailor");
        getActivity().startService(intent);
    }

    /**
     * Shows the area dialog at most once per area id, and only for a logged-in user. The
     * preference key embeds the id, so area 12 uses "pref_key_show_local_man_dialog12". A
     * logged-out user leaves the flag at true, so the dialog can still appear after login.
     */
    @Subscribe
    public void hadLoaclManActivity(LocalManHadEvent event){

        BooleanPreference booleanPreference = new BooleanPreference(sharedPreferences, "pref_key_show_local_man_dialog" + event.getAreaId(), true);
        if(userManager.isLoggedIn()){
            if(booleanPreference.getValue()){
                booleanPreference.setValue(false);
                ActivityAreaDialogFragment.show(getActivity(), event.getAreaId());
            }
        }
    }

    public void startSearchHotService() {
        Intent search_hot = new Intent(getApplicationContext(), BackgroundService.class);
        search_hot.setAction("action_search_hot");
        startService(search_hot);
    }

    public void startFetchActivityCityList() {
        Intent fetchActivityCityIntent = new Intent(getApplicationContext(), BackgroundService.class);
        fetchActivityCityIntent.setAction("com.garrorix.app.action.fetch.activity.listcity");
        startService(fetchActivityCityIntent);
    }

    private void syncSnsAccounts() {
        if (userManager.isLoggedIn()) {
            Intent intent = new Intent(getApplicationContext(), BackgroundService.class);
            intent.setAction("com.garrorix.sync.sns");
            startService(intent);
        }
    }

    private void syncNotificationSettings() {
        if (userManager.isLoggedIn()) {
            Intent intent = new Intent(getApplicationContext(), BackgroundService.class);
            intent.setAction("com.garrorix.activity.sync.notification.setting");
            startService(intent);
        }
    }

    /**
     * Plain accessor for ready.
     */
    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Injection has to come first, because the lines below use the injected locationManager
        // and bus.
        GarrorixApp.get(this).inject(this);
        locationManager.startLocating();
        if (locationManager.isCityChanged()) {
            // The changed flag is cleared before the event is posted, so later resumes do not
            // repost the same change.
            locationManager.clearCityChanged();

            GarrorixLocation garrorixLocation = locationManager.getLastLocation();
            CityChangedEvent cityChangedEvent = new CityChangedEvent(garrorixLocation.getCityId(), garrorixLocation.getCityName());
            bus.post(cityChangedEvent);
        }
        // These three service actions are started on every resume, not just on the first.
        startFetchActivityCityList();
        startSearchHotService();
        startPersonalTailorService();
    }

    /**
     * Always unlocks the drawer and hands the layout and R.id.drawer_fragment to the drawer
     * fragment; login state makes no difference here.
     */
    private void setupNavigationDrawer() {
        if (!userManager.isLoggedIn()) {
        }

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        navigationDrawerFragment.setUp(R.id.drawer_fragment, drawerLayout);
    }

    /**
     * The drawer shows the total of both favorite counts. Example: 3 restaurants plus 2 rank lists
     * shows 5. The call is ignored if the drawer fragment is not set.
     */
    @Subscribe
    public void onUserDetailLoaded(GarrorixUser user) {
        if (navigationDrawerFragment != null) {
            long count = user.getFavRestaurantCount() + user.getFavRankListCount();
            navigationDrawerFragment.getDrawerAdapter().setCollectCount(count);
        }
    }

    /**
     * Hides search while the explore or find-friend screen is current. This relies on
     * replaceFragment calling invalidateOptionsMenu so the menu is rebuilt for each new screen.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        String exploreFragmentTag = navigationTag(ExploreRestaurantFragment.class);
        String findFriendFragmentTag = navigationTag(FindFriendFragment.class);
        if (TextUtils.equals(exploreFragmentTag, selectedFragmentTag) || TextUtils.equals(findFriendFragmentTag, selectedFragmentTag)) {

            MenuItem searchMenuItem = menu.findItem(R.id.menu_action_search);
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The post-feed item gets a custom action view so that a long press (HomeActivity$1) and a
     * click (HomeActivity$2) can be handled on it; the item is visible only to a logged-in user.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        navigationDrawerFragment.isDrawerOpen();
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem postFeedMenuItem = menu.findItem(R.id.menu_post_feed);
        if (userManager.isLoggedIn()) {
            postFeedMenuItem.setVisible(true);
        } else {
            postFeedMenuItem.setVisible(false);
        }

        if (postFeedMenuItem != null) {
            View menuItemView = getLayoutInflater().inflate(R.layout.menu_item_camera, null);
            menuItemView.setClickable(true);

            menuItemView.setOnLongClickListener(new HomeActivity$1(this));
            menuItemView.setOnClickListener(new HomeActivity$2(this));
            postFeedMenuItem.setActionView(menuItemView);
        }

        // Because this runs on every menu rebuild, the title set in onNavigationDrawerItemSelected
        // appears once replaceFragment invalidates the menu.
        updateActionBar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer and search opens ExploreRestaurantActivity; any other
        // item returns false, so it is not treated as handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (navigationDrawerFragment.isDrawerOpen()) {
                    navigationDrawerFragment.closeDrawer();
                } else {
                    navigationDrawerFragment.openDrawer();
                }
                return true;

            case R.id.menu_action_search: {
                FlurryAgentUtils.logEvent("app使用统计点", "ActionBar上搜索按钮", "ActionBar上搜索按钮点击次数");
                startActivity(new Intent(this, ExploreRestaurantActivity.class));
                return true;
            }
        }

        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration and unregistration must stay paired in onStart and onStop; all @Subscribe
        // methods here are live only in between.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * A null fragment, which comes from an unknown drawer type, is ignored. A null current tag is
     * turned into "" for the comparison. Picking the screen that is already shown does nothing:
     * choosing the timeline twice replaces it only once.
     */
    private void switchFragment(boolean uniqueTag, Fragment fragment) {
        if (fragment != null) {
            String tag = navigationTag(fragment);
            selectedFragmentTag = Strings.defaultIfEmpty(selectedFragmentTag, "");
            if (!TextUtils.equals(selectedFragmentTag, tag)) {
                replaceFragment((getFragmentManager()), fragment, tag, uniqueTag);
            }
        }
    }

    /**
     * The tag is recorded before the commit. The fragment is swapped with replace and not added to
     * the back stack, so a back press never returns to the previous screen. Invalidating the menu
     * rebuilds the title and search visibility for the new screen.
     */
    private void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag, boolean uniqueTag) {
        Timber.d("Switching Fragment: %s", fragment.getClass().toString());
        selectedFragmentTag = tag;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.commit();

        invalidateOptionsMenu();
    }

    @Override
    public void onNavigationDrawerItemSelected(DrawerItem item) {
        GarrorixFragment fragment = null;
        // Stored even for type 6, which returns early, so a later login result sees the latest
        // pick.
        drawerItemType = item.getType();

        // Each case sets title before switchFragment so that the menu rebuild shows it. Types
        // outside 0 to 7 leave fragment null and keep the old title.
        switch (drawerItemType) {
            case 0: // TIMELINE
                fragment = TimelineFragment.newInstance();
                if (userManager.isLoggedIn()) {
                    title = "首页";
                    FlurryAgentUtils.logEvent("app使用统计点", "抽屉使用", "首页");
                } else {
                    title = getString(R.string.enter_login);
                    FlurryAgentUtils.logEvent("app使用统计点", "抽屉使用", "首页-未登录");
                }
                break;

            case 1:
                fragment = ExploreRestaurantFragment.newInstance(true);
                FlurryAgentUtils.logEvent("app使用统计点", "抽屉使用", "搜索餐馆或榜单");
                title = "查找";
                break;

            case 2: // FAVORITE
                fragment = new MyCollectListFragment();
                FlurryAgentUtils.logEvent("app使用统计点", "抽屉使用", "我的收藏");
                title = "我的收藏";
                break;
            case 3:
                fragment = new FindFriendFragment();
                FlurryAgentUtils.logEvent("app使用统计点", "抽屉使用", "查找好友");
                title = "查找好友";
                break;

            case 4: // SETTING
                fragment = new AppSettingFragment();
                FlurryAgentUtils.logEvent("app使用统计点", "抽屉使用", "设置");
                title = "设置";
                break;
            case 5:
                title = "示例活动";
                fragment = UserActivityFragment.newInstance();
                break;
            case 6:
                startActivity(new Intent(getApplicationContext(), SplashActivity.class));
                return;
            case 7: // MESSAGE
                fragment = new NotificationListFragment();
                FlurryAgentUtils.logEvent("app使用统计点", "抽屉使用", "通知");
                title = "通知";
                break;
        }

        boolean uniqueTag = false;
        switchFragment(uniqueTag, fragment);
    }

    @Subscribe
    public void onCollectListModeChange(CollectListModeEvent event) {
        collectListMode = event.getEnabled();
    }

    @Override
    public void onBackPressed() {
        int backStackCount = getFragmentManager().getBackStackEntryCount();
        Timber.d("back stack entry count:%d", backStackCount);

        if (collectListMode) {
            super.onBackPressed();
            return;
        }

        if (navigationDrawerFragment.isDrawerOpen()) {
            navigationDrawerFragment.closeDrawer();
            return;
        }

        // The new instance is used only for its class, so this equals the tag that
        // navigationTag(ExploreRestaurantFragment.class) would give.
        String exploreFragmentSelected = navigationTag(ExploreRestaurantFragment.newInstance(true));
        Fragment fragment = getActivity().getFragmentManager().findFragmentByTag(exploreFragmentSelected);
        if (fragment instanceof ExploreRestaurantFragment) {
            ExploreRestaurantFragment exploreRestaurantFragment = (ExploreRestaurantFragment) fragment;
            if (exploreRestaurantFragment.getAutoCompleteListView().getVisibility() == View.VISIBLE) {
                exploreRestaurantFragment.getAutoCompleteListView().setVisibility(View.INVISIBLE);
                return;
            }
        }

        if (switchToTimelineIfNeeded()) {
            return;
        }

        // Location updates are stopped and temp files cleared only on the path that falls through
        // to the default back behavior.
        if (backStackCount <= 0) {
            locationManager.stopLocating();
        }
        TempFileUtils.deleteTempFiles(getApplicationContext());
        super.onBackPressed();
    }

    /**
     * Returns true only when a screen other than the timeline is selected and the drawer fragment
     * exists; it then asks the drawer to select position 0. An empty or null tag returns false, so
     * back falls through.
     */
    private boolean switchToTimelineIfNeeded() {
        if (!Strings.isEmpty((CharSequence) selectedFragmentTag)) {
            Timber.d("selected:%s,Timeline:%s", selectedFragmentTag, navigationTag(TimelineFragment.class));
            if (!TextUtils.equals(selectedFragmentTag, navigationTag(TimelineFragment.class))) {
                if (navigationDrawerFragment != null) {
                    navigationDrawerFragment.selectItem(0);
                    return true;
                }
            }
        }
        return false;
    }

    private void updateActionBar() {
        // Called from onCreateOptionsMenu, so the bar title always follows the title field as of
        // the last menu rebuild.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    /**
     * Both overloads give the same string for an instance and for its class, so tags built either
     * way match. Example: "navigation item: class com.garrorix.app.ui.timeline.TimelineFragment".
     */
    private static String navigationTag(Fragment fragment) {
        return "navigation item: " + fragment.getClass().toString();
    }

    private static String navigationTag(Class fragmentClass) {
        return "navigation item: " + fragmentClass.toString();
    }

    /**
     * Runs only if the result carries the post-feed extra. A dialog already found under the
     * class-string tag is reused; otherwise a new one is built from the result extras. Show is
     * called with that tag unless the dialog is already added.
     */
    private void showPostFeedResult(Intent data) {
        if (data == null || !data.hasExtra("extra_post_feed_result")) {
            return;
        }

        String tag = ComposeResultDialogFragment.class.toString();
        final ComposeResultDialogFragment composeResultDialogFragment = (ComposeResultDialogFragment)
                getFragmentManager().findFragmentByTag(tag);

        final ComposeResultDialogFragment dialogFragment;
        if (composeResultDialogFragment == null) {
            dialogFragment = ComposeResultDialogFragment.newInstance(data.getExtras());
        } else {
            dialogFragment = composeResultDialogFragment;
        }
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getFragmentManager(), tag);
        }
    }

    // nasty copy of showPostFeedResult
    private void showSimpleComposeResult(Intent data) {
        // Follows the same flow as showPostFeedResult but checks for the simple-compose extra and
        // uses its own dialog class and tag; it is reached through request code 2.
        if (data == null || !data.hasExtra("extra_post_simple_compose_result")) {
            return;
        }

        String tag = SimpleComposeResultDialogFragment.class.toString();
        final SimpleComposeResultDialogFragment composeSimpleResultDialogFragment = (SimpleComposeResultDialogFragment)
                getFragmentManager().findFragmentByTag(tag);

        final SimpleComposeResultDialogFragment dialogFragment;
        if (composeSimpleResultDialogFragment == null) {
            dialogFragment = SimpleComposeResultDialogFragment.newInstance(data.getExtras());
        } else {
            dialogFragment = composeSimpleResultDialogFragment;
        }
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getFragmentManager(), tag);
        }
    }

    @Subscribe
    public void onDialogCreateFeed(PostFeedDialog.DialogPostEvent event) {
        switch (event.type) {
            case 1: {
                FlurryAgentUtils.logEvent("app使用统计点", "发布按钮", "称赞");
                launchRestaurantPicker(1);
                trackerHelper.sendEvent(R.string.category_post, R.string.action_timeline, R.string.post_recommended_action_label);
            }
            break;
            case 2: {
                FlurryAgentUtils.logEvent("app使用统计点", "发布按钮", "吐槽");
                launchRestaurantPicker(2);
                trackerHelper.sendEvent(R.string.category_post, R.string.action_timeline, R.string.post_unrecommended_action_label);
            }
            break;
            case 3: {
                FlurryAgentUtils.logEvent("app使用统计点", "发布按钮", "榜单");
                Intent intent = new Intent(getActivity().getApplicationContext(), UserRankListActivity.class);
                getActivity().startActivityForResult(intent, 2);
                trackerHelper.sendEvent(R.string.category_post, R.string.action_timeline, R.string.post_rank_action_label);
            }
        }
    }

    @Subscribe
    public void onShowLoginDialog(ShowLoginDialogEvent event) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, 201);
    }

    @Subscribe
    public void updateResultEvent(HomeCheckUpdateResultEvent event) {
        UpdataResult updateResult = event.getUpdateResult();
        GarrorixUpdateHelper.showUpdateResult(getActivity(), updateResult, 0);
    }

    /**
     * The recommend type (1 or 2) goes in as an extra, and request code 1 sends the result to
     * showPostFeedResult.
     */
    private void launchRestaurantPicker(int recommendType) {
        Intent launchRestPickerIntent = new Intent(getActivity().getApplicationContext(), RestaurantPickerForPostActivity.class);
        launchRestPickerIntent.putExtra("extra_recommend_type", recommendType);
        startActivityForResult(launchRestPickerIntent, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Strings.defaultIfEmpty(selectedFragmentTag, "");
        // A null tag is stored as null, and onCreate then restores null.
        outState.putString("selected_fragment_tag", selectedFragmentTag);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            showPostFeedResult(data);
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            showSimpleComposeResult(data);
        }

        if (requestCode == 4 && resultCode == RESULT_OK) {
            // force update action bar and menu
            getActivity().invalidateOptionsMenu();
        }

        if (requestCode == 5 && navigationDrawerFragment != null) {
            navigationDrawerFragment.selectItem(0);
        }

        if (requestCode == 201) {
            ready = true;
            if (drawerItemType == 0) {
                selectedFragmentTag = null;
                switchFragment(false, TimelineFragment.newInstance());
            }
            if (drawerItemType == 3) {
                selectedFragmentTag = null;
                switchFragment(false, new FindFriendFragment());
            }
            if (drawerItemType == 4) {
                selectedFragmentTag = null;
                switchFragment(false, new AppSettingFragment());
            }
        }

        if (requestCode == 200) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Fragment fragment = getFragmentManager().findFragmentByTag(selectedFragmentTag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        super.onDialogResult(requestCode, resultCode, bundle);

        if (!Strings.isEmpty((CharSequence) selectedFragmentTag)) {
            Fragment fragment = getFragmentManager().findFragmentByTag(selectedFragmentTag);
            if (fragment != null && fragment instanceof DialogResultListener) {
                DialogResultListener listener = (DialogResultListener) fragment;
                listener.onDialogResult(requestCode, resultCode, bundle);
            }
        }
    }

    /**
     * Selects the drawer entry at that position as if it had been picked in the drawer; the screen
     * is built anew even if it is the current one (so the timeline reloads).
     */
    public void showTab(int position) {
        if (navigationDrawerFragment != null) {
            selectedFragmentTag = null;
            navigationDrawerFragment.selectItem(position);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (navigationDrawerFragment != null) {
                navigationDrawerFragment.openDrawer();
            }
            return true;
        }

        return false;
    }
}
