/*
 * Shows the detail screen for one user activity. It is a list whose header shows the activity,
 * whose body shows either its timeline or its top-ten leaderboard, plus a bottom compose button
 * and an action-bar title that opens a city picker. onAttach reads the activity id from the
 * arguments. onViewCreated then builds the list header, adapter and footers before it fires the
 * detail, timeline and leaderboard requests, because their callbacks write into those views. Both
 * lists are cached in fields, and currentTab picks which one the adapter shows; tab events from
 * the header swap them. Results from the compose and city screens return through onActivityResult,
 * told apart by two request codes.
 */
package com.garrorix.app.ui.events;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.manuelpeinado.fadingactionbar.FadingActionBarHelper;
import com.manuelpeinado.fadingactionbar.view.ParallaxListView;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonMetaDataName;
import com.garrorix.app.data.api.model.GarrorixActivityLeaderboard;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.dialog.ComposeResultDialogFragment;
import com.garrorix.app.ui.custom.dialog.ListItemBottomDialogFragment;
import com.garrorix.app.ui.custom.dialog.ListItemDialogFragment;
import com.garrorix.app.ui.feed.detail.ShareHelper;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.ui.personaltailor.transformation.HeaderImageView;
import com.garrorix.app.ui.restaurant.pick.RestaurantPickerForPostActivity;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LocalManDetailFragment extends GarrorixFragment {

    @Inject
    UserActivityService userActivityService;

    @Inject
    MetaDataService metaDataService;

    @Inject
    Picasso picasso;


    @InjectView(android.R.id.list)
    ParallaxListView parallaxListView;
    @InjectView(android.R.id.empty)
    TextView emptyView;
    @InjectView(R.id.pb_loading)
    View loadingView;
    @InjectView(R.id.list_network_error_container)
    View errorContainer;
    @InjectView(R.id.try_button)
    Button errorTryButton;
    @InjectView(R.id.header_over_layout_image_content)
    HeaderImageView headerImageView;

    @InjectView(R.id.local_man_action_button)
    TextView bottomActionButton;

    LocalManDetailHeaderView detailHeaderView;

    private FadingActionBarHelper fadingActionBarHelper;


    private View moreFooterView;
    private TextView moreTextView;
    private View bottomSpacerView;


    LocalManAdapter adapter;

    /**
     * Last results of the timeline and leaderboard requests. They start empty, so a tab switch
     * before either response shows no rows and hides the more footer, since 0 is below 10.
     */
    List<?> rankList = new ArrayList<>();
    List<?> commentList = new ArrayList<>();

    /**
     * The header's tab index 1 maps to 2 here and any other index maps to 1; see tabChangeAction.
     */
    int currentTab = 1; //1 for comment, 2 for rank

    /**
     * Set in onViewCreated to 16 dp in pixels, e.g. 32 at density 2.0.
     */
    private int spacingPx;

    /**
     * Zero means no id was passed in the arguments; both loaders then return without requesting
     * anything, so the loading view stays up.
     */
    long activityId;

    /**
     * Null until the detail request succeeds; the title click checks it before opening the city
     * picker.
     */
    UserActivity userActivity;

    /**
     * City name fetched after the detail loads, kept so a rebuilt view can apply it at once.
     */
    String title;
    TextView actionBarTitleView;


    /**
     * Created on the first share menu tap and reused for later taps.
     */
    ShareHelper shareHelper;


    /**
     * Positions follow the label array passed in onOptionsItemSelected: 0 Sina Weibo, 1 Tencent
     * Weibo, 2 WeChat friend, 3 WeChat timeline, 4 other apps. The two WeChat rows do nothing when
     * WeChat is not installed; every path that acts logs a Flurry event before it shares.
     */
    private AdapterView.OnItemClickListener shareItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    FlurryAgentUtils.logEvent("app使用统计点", "分享", "分享activity--新浪微博");
                    shareHelper.shareToSns(SnsType.SINA);
                    break;
                case 1:
                    FlurryAgentUtils.logEvent("app使用统计点", "分享", "分享activity--腾讯微博");
                    shareHelper.shareToSns(SnsType.QQ);
                    break;
                case 2:
                    if (shareHelper.isWeixinInstalled()) {
                        FlurryAgentUtils.logEvent("app使用统计点", "分享", "分享activity--微信好友");
                        shareHelper.shareToWeixinFriend();
                    }
                    break;
                case 3:
                    if (shareHelper.isWeixinInstalled()) {
                        FlurryAgentUtils.logEvent("app使用统计点", "分享", "分享activity--微信朋友圈");
                        shareHelper.shareToWeixinTimeline();
                    }
                    break;

                case 4:
                    FlurryAgentUtils.logEvent("app使用统计点", "分享", "分享activity--其他");
                    shareHelper.shareByIntent();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.detail, menu);
    }


    /**
     * Only the share item is handled here; every item still falls through to the superclass, whose
     * return value decides whether the event counts as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_detail_share:
                if (shareHelper == null) {
                    shareHelper = new ShareHelper(getActivity(), ShareHelper.ShareType.ACTIVITY,
                            "我正在@味集 参加#你拍吃，我请饭#活动，动动手指头发美食照片，就能报销饭票！还有神秘饭局，和寿司之神东京之旅！刷新城市美食榜，味集请咱吃饭！下载客户端，和我一起玩耍吧",
                            "你拍吃，我请饭", picasso);
                }
                // The label and icon arrays must keep the same length and order as the switch in
                // shareItemClickListener, or a row would trigger the wrong target.
                ListItemBottomDialogFragment.show(getActivity(), 1, shareItemClickListener, "",
                        new String[]{"分享到新浪微博", "分享到腾讯微博", "分享给微信好友", "分享到微信朋友圈", "分享到其他应用"}
                        , new int[]{R.drawable.ic_menu_xlwb, R.drawable.ic_menu_qqwb, R.drawable.ic_menu_wxhy, R.drawable.ic_menu_wxpyq, R.drawable.ic_menu_other});
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Without arguments activityId stays 0 and nothing is loaded.
        Bundle arguments = getArguments();
        if (arguments != null) {
            activityId = arguments.getLong("key_activity_id");
        }

        // Configured here, before any view exists, because onCreateView takes its whole root view
        // from this helper.
        fadingActionBarHelper = new FadingActionBarHelper()
                .actionBarBackground(new ColorDrawable(getResources().getColor(R.color.common_title_bg)))
                .headerLayout(R.layout.fading_transparent_actionbar)
                .contentLayout(R.layout.activity_local_man)
                .headerOverlayLayout(R.layout.fragment_personal_tailor_overlayout_header);

        // The host must be an ActionBarActivity or this cast throws ClassCastException.
        fadingActionBarHelper.initActionBar((ActionBarActivity) activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // This returned root is what ButterKnife injects from in onViewCreated, so every injected
        // id must live inside it.
        View view = fadingActionBarHelper.createView(inflater);
        // Clears the default title; the custom view set in onViewCreated shows the city name
        // instead.
        getActivity().setTitle("");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 16 dp converted to pixels, e.g. density 3.0 gives 48.
        spacingPx = (int) (16 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity());

        setHasOptionsMenu(true);
        // Injection must come before showLoading and initListViews, which both touch the injected
        // views.
        ButterKnife.inject(this, view);
        showLoading();

        // The header, adapter and footers must exist before the requests start, since the response
        // callbacks use detailHeaderView, adapter and moreFooterView.
        initListViews();
        loadActivity();
        loadLists();

        View menuView = getActivity().getLayoutInflater().inflate(R.layout.localman_actionbar_menu_layout, null);
        actionBarTitleView = (TextView) menuView.findViewById(R.id.tv_actionbar_title);

        // On a recreated view, title may already hold the city name; on first creation it is still
        // null and applyTitle fills it in later.
        if (!TextUtils.isEmpty(title)) {
            actionBarTitleView.setText(title);
        }

        actionBarTitleView.setClickable(true);
        // A long press only gives a hint: a toast near the top-left at the app's top offset and a
        // 50 ms vibration. Returning true keeps a click from following.
        actionBarTitleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast toast = Toast.makeText(getActivity().getApplicationContext(), "切换城市", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.LEFT, 100,
                        GarrorixApp.get(getActivity().getApplicationContext()).getActionBarHeight());
                toast.show();

                Vibrator vib = (Vibrator) getActivity().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
                vib.vibrate(50);

                return true;
            }
        });
        actionBarTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a city needs the loaded activity, so a tap before the detail arrives is
                // ignored. The choice comes back under REQUEST_CODE_PICK_CITY.
                if (userActivity != null) {
                    startActivityForResult(new Intent(getActivity(), LocalManCityListActivity.class), REQUEST_CODE_PICK_CITY);
                }
            }
        });

        // Requires a support action bar on the host; the custom title view replaces the plain
        // title cleared in onCreateView.
        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        ActionBar actionBar = actionBarActivity.getSupportActionBar();

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(menuView);
    }

    /**
     * Request codes that let onActivityResult tell the compose flow from the city picker.
     */
    private final static int REQUEST_CODE_COMPOSE = 1;
    private final static int REQUEST_CODE_PICK_CITY = 2;

    private void initListViews() {
        // Retry reloads the activity detail and requests the two lists again.
        errorTryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadActivity();
                loadLists();
            }
        });
        emptyView.setText("活动不存在");

        //listview header
        detailHeaderView = (LocalManDetailHeaderView) getActivity().getLayoutInflater().inflate(R.layout.localman_detail_headerview, null);
        // Added before setAdapter, which ListView requires for header views on older platform
        // versions.
        parallaxListView.addHeaderView(detailHeaderView);

        //adapter
        adapter = new LocalManAdapter(getActivity(), null);
        parallaxListView.setAdapter(adapter);

        //footer
        moreFooterView = getActivity().getLayoutInflater().inflate(R.layout.events_more_footer, null);
        moreTextView = (TextView) moreFooterView.findViewById(R.id.tv_more_text);
        moreTextView.setText("查看更多点评");
        moreFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LocalManListMoreActivity.class);
                // Position 0 opens the timeline page and 1 the rank page, matching currentTab
                // values 1 and 2.
                if (currentTab == 1) {
                    intent.putExtra("position", 0);
                } else {
                    intent.putExtra("position", 1);
                }

                intent.putExtra("key_activity_id", activityId);
                intent.putExtra("extra_actionbar_title", userActivity.getActivityTitle());

                startActivity(intent);
            }
        });

        // A 1 px wide, 16 dp tall spacer that separates the rows from the more footer. Footer
        // order ends up as spacer, more footer, bottom spacer.
        View spacerView = new View(getActivity());
        AbsListView.LayoutParams spacerParams = new AbsListView.LayoutParams(1, (int) (16 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity()));
        spacerView.setLayoutParams(spacerParams);

        parallaxListView.addFooterView(spacerView);
        parallaxListView.addFooterView(moreFooterView);

        //bottom spacer view
        bottomSpacerView = new View(getActivity());
        AbsListView.LayoutParams lps = new AbsListView.LayoutParams(1, (int) (58 * GarrorixApp.get(getActivity().getApplicationContext()).getDensity()));
        bottomSpacerView.setLayoutParams(lps);
        parallaxListView.addFooterView(bottomSpacerView);
    }

    /**
     * Success switches to the content view and binds the activity; failure shows the error panel
     * with its retry button.
     */
    void loadActivity() {
        if (activityId == 0) {
            return;
        }

        GarrorixObservable.bindFragment(this, userActivityService.getActivityDetail(activityId))
                .subscribe(new RetrofitObserver<UserActivity>() {
                    @Override
                    public void onNext(UserActivity result) {
                        bindActivity(result);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        showError();
                    }

                    // userActivity must be stored before updateBottomButton runs, because that
                    // method reads it.
                    public void bindActivity(UserActivity userActivity) {
                        showContent();

                        detailHeaderView.setUserActivity(userActivity);
                        LocalManDetailFragment.this.userActivity = userActivity;
                        updateBottomButton();

                        String imageUrl = userActivity.getImageUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            headerImageView.loadUrl(imageUrl);
                        }

                        // A second request, chained on the loaded city id, fetches the name shown
                        // as the action-bar title. Its errors are ignored, so the title stays as
                        // it was.
                        GarrorixObservable.bindFragment(LocalManDetailFragment.this, metaDataService.getMetaDataName(userActivity.getCityId(), 1))
                                .subscribe(new RetrofitObserver<CommonMetaDataName>() {
                                    @Override
                                    public void onNext(CommonMetaDataName result) {
                                        applyTitle(result);
                                    }

                                    @Override
                                    public void onGarrorixError(GarrorixException exception) {
                                    }

                                    public void applyTitle(CommonMetaDataName commonMetaDataName) {
                                        title = commonMetaDataName.getName();
                                        if (!TextUtils.isEmpty(title)) {
                                            actionBarTitleView.setText(title);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Runs after each detail load. A remaining count above zero shows an enabled compose button;
     * zero or less shows a disabled ended state.
     */
    void updateBottomButton() {
        bottomActionButton.setVisibility(View.VISIBLE);
        if (userActivity.getRemainingCount() > 0) {
            bottomActionButton.setText("创建点评");
            bottomActionButton.setBackgroundResource(R.drawable.button_action);
            bottomActionButton.setEnabled(true);
        } else {
            bottomActionButton.setText("已结束");
            bottomActionButton.setBackgroundResource(R.drawable.button_invalid);
            bottomActionButton.setEnabled(false);
        }

        bottomActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is checked again at click time, so a disabled state never opens the
                // dialog.
                if (userActivity.getRemainingCount() > 0) {
                    //创建点评
                    ListItemDialogFragment.show(getActivity(), 0,
                            new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Dialog row 0 picks post type 1; any other row picks type 2.
                                    if (position == 0) {
                                        openRestaurantPicker(1);
                                    } else {
                                        openRestaurantPicker(2);
                                    }

                                }
                            }, "", new String[]{"推荐餐馆", "吐槽餐馆"});
                }
            }
        });
    }

    /**
     * Passes the post type and the activity's city id to the picker; the compose result returns
     * under REQUEST_CODE_COMPOSE.
     */
    private void openRestaurantPicker(int postType) {
        Intent intent = new Intent(getActivity().getApplicationContext(), RestaurantPickerForPostActivity.class);
        intent.putExtra("extra_recommend_type", postType);
        intent.putExtra("extra_city_id", userActivity.getCityId());
        intent.putExtra("extra_is_auto_turn_on_activity_checkbox", true);

        startActivityForResult(intent, REQUEST_CODE_COMPOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful post, the result dialog opens and both lists reload so the new entry
        // can appear.
        if (requestCode == REQUEST_CODE_COMPOSE && resultCode == Activity.RESULT_OK) {
            showComposeResult(data);
            loadLists();
        } else if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == Activity.RESULT_OK) {
            // -1 marks a missing extra, and an id equal to the current one is also ignored. Any
            // other id replaces this screen: with current 42 and picked 57, a detail screen for 57
            // starts and this one finishes.
            long pushActivityId = data.getLongExtra("extra_user_activity_id", -1);
            if (pushActivityId != -1 && pushActivityId != activityId) {
                Intent intent = new Intent(getActivity(), LocalManDetailActivity.class);
                intent.putExtra("key_activity_id", pushActivityId);
                startActivity(intent);

                getActivity().finish();
            }
        }
    }

    private void showComposeResult(Intent data) {
        // Without the post result extra, no dialog is shown.
        if (data == null || !data.hasExtra("extra_post_feed_result")) {
            return;
        }

        // The class's toString serves as the fragment tag, so a dialog that is already added is
        // found and reused rather than created twice.
        String name = ComposeResultDialogFragment.class.toString();
        ComposeResultDialogFragment dialog = (ComposeResultDialogFragment) getFragmentManager().findFragmentByTag(name);
        if (dialog == null) {
            dialog = ComposeResultDialogFragment.newInstance(data.getExtras());
        }

        dialog.show(getFragmentManager(), name);
    }

    /**
     * Both requests ask for 10 items and run independently. Each stores its list and hands it to
     * the adapter only if its tab is showing; the other list waits for a tab switch. A full page
     * of 10 or more shows the more footer, so 7 rows hide it. Errors leave the previous list in
     * place.
     */
    private void loadLists() {
        if (activityId == 0) {
            return;
        }

        //评论
        GarrorixObservable.bindFragment(this, userActivityService.getActivityTimeline(buildParams(activityId, 10)))
                .subscribe(new RetrofitObserver<List<GarrorixFeed>>() {
                    @Override
                    public void onNext(List<GarrorixFeed> result) {
                        commentList = result;
                        if (currentTab == 1) {
                            setMoreFooterVisible(result.size() >= 10);
                            adapter.setItems(commentList);
                        }
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {

                    }
                });

        //排行
        GarrorixObservable.bindFragment(this, userActivityService.getLeaderboardTop(activityId, 10))
                .subscribe(new RetrofitObserver<List<GarrorixActivityLeaderboard>>() {
                    @Override
                    public void onNext(List<GarrorixActivityLeaderboard> result) {
                        rankList = result;
                        if (currentTab == 2) {
                            setMoreFooterVisible(result.size() >= 10);
                            adapter.setItems(rankList);
                        }
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {

                    }
                });

    }

    /**
     * Builds the timeline query: id 42 with limit 10 gives activity_id=42 and count=10. A limit of
     * 0 or less leaves count out.
     */
    private Map<String, String> buildParams(long activityId, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", String.valueOf(activityId));
        if (limit > 0) {
            params.put("count", String.valueOf(limit));
        }
        return params;
    }

    /**
     * Hiding uses INVISIBLE, so the more footer keeps its row height. The bottom spacer is added
     * or removed depending on how many footers the list holds at that moment.
     */
    private void setMoreFooterVisible(boolean visible) {
        if (visible) {
            moreFooterView.setVisibility(View.VISIBLE);
            if (parallaxListView.getFooterViewsCount() < 3) {
                parallaxListView.addFooterView(bottomSpacerView);
            }
        } else {
            moreFooterView.setVisibility(View.INVISIBLE);
            if (parallaxListView.getFooterViewsCount() >= 3) {
                parallaxListView.removeFooterView(bottomSpacerView);
            }
        }
    }

    /**
     * Otto delivers header tab events here. Tab index 1 selects the leaderboard and any other
     * index the timeline; the footer label, its visibility and the adapter items all follow the
     * cached list for that tab.
     */
    @Subscribe
    public void tabChangeAction(LocalManDetailHeaderView$LocalManTabChange localManTabChange) {
        if (localManTabChange.getTabIndex() == 1) {
            currentTab = 2;
            setMoreFooterVisible(rankList.size() >= 10);
            moreTextView.setText("查看更多排行");
            adapter.setItems(rankList);
        } else {
            currentTab = 1;
            setMoreFooterVisible(commentList.size() >= 10);
            moreTextView.setText("查看更多点评");
            adapter.setItems(commentList);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    /**
     * After each of these three methods exactly one of loading, error and list is visible, and the
     * empty view is hidden in all of them.
     */
    final void showContent() {
        ViewHelper.hide(loadingView);
        ViewHelper.hide(errorContainer);
        ViewHelper.hide(emptyView);
        ViewHelper.show(parallaxListView);
    }

    final void showError() {
        ViewHelper.hide(loadingView);
        ViewHelper.show(errorContainer);
        ViewHelper.hide(emptyView);
        ViewHelper.hide(parallaxListView);
    }

    final void showLoading() {
        ViewHelper.show(loadingView);
        ViewHelper.hide(errorContainer);
        ViewHelper.hide(emptyView);
        ViewHelper.hide(parallaxListView);
    }
}
