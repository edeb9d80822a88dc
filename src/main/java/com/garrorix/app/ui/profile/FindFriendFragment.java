/*
 * Shows a sectioned list of ways to find friends, recommended users and the same-city weekly
 * top-10 users, and lets the user follow or unfollow each listed user. onResume re-injects the
 * fragment, clears all lists and calls loadRecommendations. That method first adds the action
 * section of Integer codes, then starts two user-service requests. Each reply appends users to its
 * own list and calls refreshSections, which puts that list into the shared sections list by title.
 * The adapter holds the same sections list and flattens it into one run of positions. A
 * GarrorixUser item draws a user row with a follow button, and an Integer item draws an action
 * row.
 */
package com.garrorix.app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixError;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.AmazingAdapter;
import com.garrorix.app.ui.custom.AmazingListView;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FindFriendFragment extends GarrorixFragment {

    View errorView;
    View progressView;
    @Inject
    GarrorixLocationManager locationManager;
    @Inject
    UserService userService;
    @Inject
    UserManager userManager;
    List<Object> top10Users;
    List<Object> recommendUsers;
    FindFriendFragment.RecommendFriendListAdapter adapter;
    private AmazingListView listView;
    private TextView emptyText;
    private Button retryButton;
    /**
     * Ordered title/items pairs, one per section, shared by reference with the adapter, so changes
     * here appear after notifyDataSetChanged.
     */
    private List<Pair<String, List<Object>>> sections = new ArrayList<>();
    private LayoutInflater inflater;

    public FindFriendFragment() {
        this.top10Users = new ArrayList<>();
        this.recommendUsers = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_new_follow, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress view is found here rather than in initViews because it is shown before the
        // other views are wired.
        progressView = view.findViewById(R.id.search_progress_layout);
        progressView.setVisibility(View.VISIBLE);
        sections.clear();
        top10Users.clear();
        recommendUsers.clear();
        initViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The error view must be hidden before loading, since refreshSections returns without
        // drawing while it is visible.
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        // Injection happens here, before loadRecommendations, which reads locationManager,
        // userService and userManager.
        GarrorixApp.get(getActivity()).inject(this);

        sections.clear();
        top10Users.clear();
        recommendUsers.clear();
        loadRecommendations();
    }

    /**
     * Rebuilds the action section and fires both requests without waiting; the replies can arrive
     * in either order, and each one refreshes the list on its own.
     */
    final void loadRecommendations() {

        addFindFriendSection();

        // The city of the last known location picks the users for both requests.
        GarrorixLocation current = locationManager.getLastLocation();

        GarrorixObservable.bindFragment(this, userService.getTopUsers(current.getCityId(), 10))
                .subscribe(new RetrofitObserver() {
                    @Override
                    public void onNext(Object value) {
                        // The reply value is cast to a list of users without a check.
                        List<GarrorixUser> result = (List<GarrorixUser>) value;
                        // 显示同城本周top10列表
                        onTop10Loaded(result);
                    }


                    @Override
                    public void onGarrorixError(GarrorixException error) {
                        // Once the error view is visible, every later refreshSections call returns
                        // early, so a reply that succeeds after this does not redraw the list.
                        errorView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        listView.setVisibility(View.INVISIBLE);
                    }

                    public void onTop10Loaded(List<GarrorixUser> result) {
                        if (result != null && result.size() > 0) {
                            for (GarrorixUser follower : result) {
                                // The flag makes the adapter show city and review count as the
                                // subtitle instead of the verify reason.
                                follower.setTop10(true);
                            }
                            // These users are added to the same list object a section already
                            // holds, so the section sees them without being rebuilt.
                            top10Users.addAll(result);
                        }
                        refreshSections();
                    }
                });

        // Uses the same city id as the top-10 request; the first argument is a fixed string.
        GarrorixObservable.bindFragment(this, userService.getRecommendUsers("1000,1001,1002,1003", current.getCityId(), 10, 0))
                .subscribe(new RetrofitObserver() {
                    @Override
                    public void onNext(Object value) {

                        List<GarrorixUser> result = (List<GarrorixUser>) value;
                        onRecommendLoaded(result);

                    }

                    @Override
                    public void onGarrorixError(GarrorixException error) {
                        errorView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        listView.setVisibility(View.INVISIBLE);
                    }

                    public void onRecommendLoaded(List<GarrorixUser> recommendUserList) {
                        if (recommendUserList != null && recommendUserList.size() > 0) {
                            recommendUsers.addAll(recommendUserList);
                        }
                        refreshSections();
                    }
                });

    }

    /**
     * Replaces the action section with Integer codes: 1 (nickname search) always, and 2 (Weibo)
     * only for a logged-in user. Codes 3 and 4 are handled by the click and row code but are not
     * added here.
     */
    private void addFindFriendSection() {

        // 查找好友
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).first.equals("查找好友")) {
                sections.remove(i);
            }
        }
        List<Object> findFriendObjects = new ArrayList<>();
        findFriendObjects.add(1);
        if (userManager.isLoggedIn()) {
            findFriendObjects.add(2);
        }
        sections.add(new Pair<>("查找好友", findFriendObjects));


        // Refreshing now shows the action section while both requests are still pending.
        refreshSections();

    }

    /**
     * Appends the recommend section and then the top-10 section, each only when its list is
     * non-empty, first dropping any section with the same title. For example, if top-10 arrives
     * first, sections becomes [find, top10]. When recommend arrives, it becomes [find, top10,
     * recommend], and the top-10 step then moves top-10 to the end, giving [find, recommend,
     * top10].
     */
    final void refreshSections() {

        if (errorView.getVisibility() == View.VISIBLE) {
            // 只有在错误不显示的时候才显示正常的列表
            return;
        }

        // 推荐用户
        if (recommendUsers != null && recommendUsers.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i).first.equals("饭本推荐用户")) {
                    sections.remove(i);
                }
            }
            // The pair keeps the live recommendUsers list rather than a copy.
            sections.add(new Pair<>("饭本推荐用户", recommendUsers));
        }

        // 同城本周top10
        if (top10Users != null && top10Users.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i).first.equals("同城本周Top10")) {
                    sections.remove(i);
                }
            }
            sections.add(new Pair<>("同城本周Top10", top10Users));
        }

        if (sections.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.INVISIBLE);
        } else {
            progressView.setVisibility(View.INVISIBLE);

            listView.setVisibility(View.VISIBLE);
            // The adapter reads the shared sections list, so this call is enough to redraw the new
            // sections.
            adapter.notifyDataSetChanged();

        }


    }

    private void initViews(View view) {

        // This inflater builds only the pinned header view; the adapter makes its own inflater
        // from the activity.
        inflater = (LayoutInflater) this.getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        errorView = view.findViewById(R.id.errorview);
        retryButton = (Button) view.findViewById(R.id.error_retry_main);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the error view first lets the reload's refreshSections draw again. The
                // reload does not clear the user lists.
                progressView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.INVISIBLE);
                loadRecommendations();
            }
        });

        emptyText = (TextView) view.findViewById(android.R.id.empty);
        emptyText.setText("暂时没有用户推荐");

        listView = (AmazingListView) view.findViewById(R.id.non_following_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position maps through the adapter's flattened sections to either a user or
                // an Integer action code.
                Object item = adapter.getItem(position);

                if (item instanceof GarrorixUser) {
                    GarrorixUser user = (GarrorixUser) item;
                    Intent intent = new Intent(getActivity().getApplicationContext(), PeoplePageActivity.class);
                    intent.putExtra("extra_user_id", user.getUserId());
                    startActivity(intent);

                } else {
                    // Any item that is not a user is taken to be an action code; codes outside 1
                    // to 4 do nothing.
                    Integer value = (Integer) item;
                    switch (value) {
                        case 1:
                            openSearchPeople();
                            break;
                        case 2:
                            openFindByWeibo();
                            break;
                        case 3:
                            openFindByTencent();
                            break;
                        case 4:
                            openFindByContacts();
                            break;
                        default:
                            break;
                    }
                }

            }
        });

        // Passes the fragment's own sections list, so both sides share one instance.
        adapter = new FindFriendFragment.RecommendFriendListAdapter(this,
                getActivity(), sections);
        listView.setAdapter(adapter);

        // Inflated against the list for layout parameters but not attached to it; the list shows
        // it as the pinned section title.
        View lv = inflater.inflate(R.layout.listitem_section_title, listView, false);
        listView.setPinnedHeaderView(lv);
    }

    public void openSearchPeople() {
        Intent intent = new Intent(getActivity().getApplicationContext(), SearchPeopleActivity.class);
        startActivity(intent);
    }

    public void openFindByWeibo() {

        Intent intent = new Intent(getActivity().getApplicationContext(), FindFriendByWeiboActivity.class);
        // Opens the Weibo friend list with list type 0.
        intent.putExtra("extra_find_user_list_type", 0);
        startActivity(intent);

    }

    public void openFindByTencent() {


    }

    public void openFindByContacts() {


    }


    /**
     * Turns the section list into flat list positions. Each section's items follow the previous
     * sections' items, and two row types are used: user rows and action rows.
     */
    class RecommendFriendListAdapter extends AmazingAdapter {

        private List<Pair<String, List<Object>>> sections;

        private LayoutInflater inflater;
        Activity activity;
        private float scale;
        final FindFriendFragment fragment;

        public RecommendFriendListAdapter(FindFriendFragment fragment, Activity activity,
                                          List<Pair<String, List<Object>>> data) {
            super();
            this.fragment = fragment;
            this.activity = activity;
            sections = data;
            inflater = LayoutInflater.from(activity);
            scale = GarrorixApp.get(activity).getDensity();
        }

        @Override
        public Object[] getSections() {
            return getSectionTitles();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a user row and type 1 is an action row, matching the two view types, so a
            // recycled view always carries the holder class its branch expects.
            return getItem(position) instanceof GarrorixUser ? 0 : 1;
        }

        @Override
        public int getCount() {
            // The count is the sum of all section sizes; if an exception occurs, the partial sum
            // counted so far is returned.
            int res = 0;
            try {
                for (int i = 0; i < sections.size(); i++)
                    res += sections.get(i).second.size();
            } catch (Exception e) {
                e.printStackTrace();

            }
            return res;
        }

        @Override
        public Object getItem(int position) {
            // Walks the sections, keeping c as the first position of the current one. For sizes
            // [1, 3, 10], position 2 fails [0,1), then falls in [1,4) and returns index 1 of the
            // second section. A position past the end returns null.
            int c = 0;
            for (int i = 0; i < sections.size(); i++) {
                if (position >= c && position < c + sections.get(i).second.size()) {
                    return sections.get(i).second.get(position - c);
                }
                c += sections.get(i).second.size();
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position itself is the id, so ids change whenever sections are reordered.
            return position;
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {

            Object item = getItem(position);

            if (item instanceof GarrorixUser) {

                FindFriendFragment.ViewsHolder views = null;

                if (convertView == null) {
                    // Inflated with no parent, so the layout's root layout parameters are not
                    // applied.
                    convertView = inflater.inflate(R.layout.listitem_recommend_friend_search_page, null);
                    views = new FindFriendFragment.ViewsHolder();
                    views.nickname = (TextView) convertView.findViewById(R.id.friend_nickname);
                    views.subtitle = (TextView) convertView.findViewById(R.id.friend_subtitle);
                    views.avatar = (AvatarView) convertView.findViewById(R.id.friend_avartar);
                    views.followButton = (TextView) convertView.findViewById(R.id.friend_follow_btn);
                    views.verifiedIcon = (TextView) convertView.findViewById(R.id.friend_verified_icon);
                    views.divider = convertView.findViewById(R.id.divideline);
                    convertView.setTag(views);
                } else {
                    views = (FindFriendFragment.ViewsHolder) convertView.getTag();
                }

                final GarrorixUser user = (GarrorixUser) item;
                if (user != null) {

                    // The divider is hidden on the last row of each section so it does not run
                    // into the next section header.
                    if (isLastInSection(this.getSectionForPosition(position), position)) {
                        views.divider.setVisibility(View.GONE);
                    } else {
                        views.divider.setVisibility(View.VISIBLE);

                    }

                    if (user.isVerify()) {
                        views.verifiedIcon.setVisibility(View.VISIBLE);
                    } else {
                        views.verifiedIcon.setVisibility(View.INVISIBLE);
                    }
                    try {
                        views.avatar.setAvatar(user.getAvatarUrl(), user.getUserId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    views.nickname.setText(user.getNickName());

                    // Ordinary users show their verify reason as the subtitle; top-10 users show
                    // their city and review count. The subtitle is hidden when that text is empty.
                    if (!user.isTop10()) {

                        if (TextUtils.isEmpty(user.getVerifyReason())) {
                            views.subtitle.setVisibility(View.GONE);
                        } else {
                            views.subtitle.setVisibility(View.VISIBLE);
                            views.subtitle.setText(user.getVerifyReason());

                        }
                    } else {
                        if (TextUtils.isEmpty(user.getCityName())) {
                            views.subtitle.setVisibility(View.GONE);
                        } else {
                            views.subtitle.setVisibility(View.VISIBLE);

                            views.subtitle.setText(user.getCityName() + "  " + user.getFeedCount() + " 条点评  ");
                        }
                    }

                    // No follow button for the logged-in user's own row; INVISIBLE keeps its space
                    // in the layout.
                    if (user.isCurrentLoginUser(fragment.userManager)) {

                        views.followButton.setVisibility(View.INVISIBLE);
                    } else {
                        views.followButton.setVisibility(View.VISIBLE);
                    }


                    if (user.isFollowing()) {
                        views.followButton.setText("已关注");
                        views.followButton.setTextColor(fragment.getResources().getColor(
                                R.color.color_cell_link_gray));
                        views.followButton.setBackgroundResource(R.drawable.widget_follow_btn_following_bg);
                    } else {
                        views.followButton.setText("关注");
                        views.followButton.setTextColor(fragment.getResources().getColor(
                                R.color.color_cell_blue_link));
                        views.followButton.setBackgroundResource(R.drawable.widget_follow_btn_bg);
                    }

                    // The listener is set again on every bind, because a recycled row would
                    // otherwise keep the previous user and position.
                    views.followButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!fragment.userManager.isLoggedIn()) {

                                // A user who is not logged in gets a login dialog request on the
                                // event bus instead of a follow call.
                                BusProvider.getBus().post(new ShowLoginDialogEvent());

                            } else {
                                // Passes the current state; requestFollowChange reverses it.
                                requestFollowChange(user.isFollowing(), user,position);
                            }
                        }
                    });
                }

            } else {

                FindFriendFragment.ViewsHeaderHolder views = null;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.listitem_find_friend_style, null);
                    views = new FindFriendFragment.ViewsHeaderHolder();
                    views.divider = convertView.findViewById(R.id.divideline);
                    views.icon = (ImageView) convertView.findViewById(R.id.find_friend_icon);
                    views.title = (TextView) convertView.findViewById(R.id.find_friend_title);
                    convertView.setTag(views);
                } else {
                    views = (FindFriendFragment.ViewsHeaderHolder) convertView.getTag();
                }

                // Codes 2, 3 and 4 get their own icon and title; any other code, including 1, gets
                // the nickname-search row.
                Integer value = (Integer) item;

                if (isLastInSection(this.getSectionForPosition(position), position)) {
                    views.divider.setVisibility(View.GONE);
                } else {
                    views.divider.setVisibility(View.VISIBLE);

                }
                Drawable drawable = null;

                switch (value) {
                    case 2:
                        drawable = fragment.getResources().getDrawable(R.drawable.home_friend_sina);
                        views.title.setText("用微博账号查找");
                        break;
                    case 3:
                        drawable = fragment.getResources().getDrawable(R.drawable.home_friend_qq);
                        views.title.setText("用腾讯账号查找");
                        break;
                    case 4:
                        drawable = fragment.getResources().getDrawable(R.drawable.home_friend_phone);
                        views.title.setText("用手机通讯录查找");
                        break;
                    default:
                        drawable = fragment.getResources().getDrawable(R.drawable.home_friend_search);
                        views.title.setText("用食光昵称搜索");
                        break;
                }

                views.icon.setImageDrawable(drawable);


            }
            return convertView;

        }

        /**
         * Sends follow when followed is false and unfollow when it is true, showing a progress
         * dialog until the reply arrives on the main thread. On success, and on the two server
         * error codes the code treats as meaning the target state already holds, the user's flag
         * is flipped. The other error codes show a toast.
         */
        private void requestFollowChange(final boolean followed, final GarrorixUser user,final int position) {
            final ProgressDialogCommonFragment progressDialog = ProgressDialogCommonFragment.show(activity, R.string.include_progress_dialog_changing_follow_status);

            Observable<CommonResult>
                    commonResultObservable =
                    !followed ? fragment.userService.followUser(user
                            .getUserId()) : fragment.userService.unfollowUser(user
                            .getUserId());

            commonResultObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver() {
                        @Override
                        public void onNext(Object value) {
                            CommonResult result = (CommonResult) value;
                            onFollowResult(result);
                        }

                        @Override
                        public void onGarrorixError(GarrorixException error) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            // Exception code 2 is reported as a network failure before any server
                            // error is checked.
                            if (error.getErrorCode() == 2L) {

                                ToastHelper.show2(activity, "网络不给力，关注失败");
                            } else if (error
                                    .hasGarrorixError()) {
                                GarrorixError garrorixError = error.getGarrorixError();
                                if (garrorixError.getErrorCode() == 4040403
                                        || garrorixError.getErrorCode() == 4040401) {
                                    // 已取消关注，已关注
                                    onFollowChanged(!followed, user);
                                } else if (garrorixError
                                        .getErrorCode() == 4040402) { // 达到上限
                                    ToastHelper.show2(activity, "关注失败，你已经达到好友关注上限");

                                } else {
                                    showFollowError(followed);
                                }
                            } else {
                                showFollowError(followed);
                            }

                        }

                        public void onFollowResult(final CommonResult result) {
                            // The dialog is dismissed and the result handled only while the
                            // activity reference is non-null.
                            if (activity != null) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                if (result.isSuccess()) {
                                    onFollowChanged(!followed, user);
                                } else {
                                    showFollowError(followed);
                                }
                            }
                        }
                    });
        }

        private void showFollowError(boolean followed) {
            if (followed) {
                ToastHelper.show2(activity, "取消关注失败");
            } else {
                ToastHelper.show2(activity, "关注失败");
            }
        }

        /**
         * Changes the flag on the shared user object, so every row for that user redraws with the
         * new state. RESULT_OK tells the host activity's caller that a follow state changed.
         */
        private void onFollowChanged(boolean followed, GarrorixUser user) {
            setFollowing(followed, user);
            notifyDataSetChanged();
            activity.setResult(Activity.RESULT_OK);
        }

        private void setFollowing(boolean following, GarrorixUser user) {
            user.setFollowing(following);
        }

        @Override
        protected void loadPage(int page) {
        }

        /**
         * Shows the inline header with its section title only when the base adapter asks for it,
         * which is expected on the first row of a section.
         */
        @Override
        protected void bindItemView(View view, int position, boolean showHeader) {
            if (showHeader) {
                view.findViewById(R.id.sticky_header_layout).setVisibility(View.VISIBLE);
                TextView persistentHeaderTitle = (TextView) view
                        .findViewById(R.id.header_title);
                persistentHeaderTitle.setText(getSectionTitles()[getSectionForPosition(position)]);
            } else {
                view.findViewById(R.id.sticky_header_layout).setVisibility(View.GONE);
            }
        }

        /**
         * The pinned header takes its title from the section that contains position x.
         */
        @Override
        public void bindSection(View header, int x, int y) {
            TextView title = (TextView) ((ViewGroup) header).findViewById(
                    R.id.header_title);
            title.setText(getSectionTitles()[getSectionForPosition(x)]);
        }


        @Override
        public int getPositionForSection(int section) {
            // Out-of-range section numbers are clamped to the first or last section. With sizes
            // [1, 3, 10], section 2 returns 4, and section 9 is clamped to 2 and also returns 4.
            // With no sections, the clamp gives -1 and the result is 0.
            if (section < 0) {
                section = 0;
            }
            if (section >= sections.size()) {
                section = sections.size() - 1;
            }
            int c = 0;
            for (int i = 0; i < sections.size(); i++) {
                if (section == i) {
                    return c;
                }
                c += sections.get(i).second.size();
            }
            return 0;
        }

        /**
         * Adds the sizes of sections 0 through section and compares p with that total minus one.
         * With sizes [1, 3], section 1 gives 4, so only p == 3 is last. For section -1 the total
         * stays 0, and the result is true only when p is -1.
         */
        private boolean isLastInSection(int section, int p) {
            int c = 0;
            for (int i = 0; i <= section; i++) {
                c += sections.get(i).second.size();
            }
            return c - 1 == p;
        }

        @Override
        public int getSectionForPosition(int position) {
            int c = 0;
            for (int i = 0; i < sections.size(); i++) {
                if (position >= c && position < c + sections.get(i).second.size()) {
                    return i;
                }
                c += sections.get(i).second.size();
            }
            // -1 means the position is outside every section.
            return -1;
        }

        public String[] getSectionTitles() {
            // Titles come out in the current section order, which the section indexer and headers
            // rely on.
            String[] strArray = new String[sections.size()];
            for (int i = 0; i < sections.size(); i++) {
                strArray[i] = sections.get(i).first;
            }
            return strArray;
        }

    }

    /**
     * Cached in an action row's tag so rebinding skips the findViewById calls.
     */
    private static class ViewsHeaderHolder {
        TextView title;
        ImageView icon;
        View divider;


    }

    /**
     * Cached in a user row's tag; getItemViewType keeps it from being reused for an action row.
     */
    private static class ViewsHolder {
        TextView nickname;
        TextView subtitle;
        AvatarView avatar;
        TextView followButton;
        TextView verifiedIcon;
        View divider;

    }

}
