/*
 * Lists the user's Sina Weibo friends in pages of 30, along with a section of recommended users,
 * or shows a prompt to bind a Weibo account when none is bound. onResume chooses between the two:
 * when bound, it resets the cursor and calls requestFriends, whose first page also triggers
 * loadRecommendUsers. Both responses fill their own list and then call updateList, which rebuilds
 * the sections list that the adapter reads directly. Further pages come from the scroll listener,
 * guarded by loadingMore and stopped once nextCursor becomes -1.
 */
package com.garrorix.app.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.api.service.weibo.WeiboUsers;
import com.garrorix.app.ui.base.EndlessScrollListener;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.AmazingListView;
import com.garrorix.app.utils.SnsHelper;
import com.garrorix.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FindFriendByWeiboFragment extends GarrorixFragment {
    @Inject
    UserService userService;

    TextView emptyView;
    AmazingListView findWeiboListView;
    Button tryButton;
    TextView tryTextView;
    TextView unbindTextView;
    Button unbindButton;
    ScrollView unbindLayout;
    View errorView;
    View progressBar;
    private LayoutInflater mInflater;

    /**
     * Each pair is a section title and its rows; the adapter is given this same list instance, so
     * it has to be changed in place and not reassigned.
     */
    private List<Pair<String, List<Object>>> sections = new ArrayList<>();
    FindFriendByWeiboFragment$RecommendFriendListAdapter adapter;
    List<Object> latestUsers = new ArrayList<>();
    List<Object> inviteUsers = new ArrayList<>();
    /**
     * True while a page request is in flight, so scrolling does not start a second one; both the
     * success and the error handler clear it.
     */
    boolean loadingMore;
    /**
     * Cursor for the next friends page: 0 asks for the first page and makes the response reset the
     * invite list, and -1 means nothing is left to load.
     */
    int nextCursor = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.find_friend_by_weibo_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        setActionBarTitle("用微博账号查找");

        // The fragment object can outlive its view, so data from an earlier view is dropped before
        // initViews builds the new adapter.
        sections.clear();
        latestUsers.clear();
        inviteUsers.clear();
        initViews(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the bind screen opened below picks up a new
        // binding and loads the friends.
        SnsPreferencesHelper sns = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext());
        if (sns.isSinaBound()) {
            unbindLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            reload();
        } else {
            progressBar.setVisibility(View.GONE);
            unbindLayout.setVisibility(View.VISIBLE);
            unbindTextView.setText("添加更多好友，你可以看见他们喜欢去哪里吃饭，或者收藏了什么餐馆，获得更多参考信息");
            unbindButton.setText("查找新浪微博好友");
            unbindButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getActivity().getApplicationContext(), SinaBindActivity.class), 10);
                }
            });
        }
    }

    final void reload() {
        // Resetting to 0 makes the first response clear the old invite rows and fetch the
        // recommendations again.
        nextCursor = 0;
        requestFriends();
    }

    final void loadRecommendUsers() {
        GarrorixObservable.bindFragment(FindFriendByWeiboFragment.this, userService.getRecommendUsers())
                .subscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onNext(Object t) {
                        handleUsers((List<GarrorixUser>) t);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        // errors are ignored here
                    }

                    public void handleUsers(List<GarrorixUser> users) {
                        latestUsers.clear();
                        // A null or empty result leaves the list empty, and updateList then
                        // neither adds nor replaces the recommendation section.
                        if ((users != null) && (users.size() > 0)) {
                            latestUsers.addAll(users);
                        }
                        updateList();
                    }
                });
    }

    final void updateList() {
        // Nothing is redrawn while the error view is showing; the retry button hides it before
        // requesting again.
        if (errorView.getVisibility() != View.VISIBLE) {
            // An existing invite section is removed and a new one appended, so it stays after the
            // recommendation section, which is inserted at index 0 below.
            if ((inviteUsers != null) && (inviteUsers.size() > 0)) {
                for (int i = 0; i < sections.size(); i++) {
                    if (sections.get(i).first.equals("邀请好友使用饭本")) {
                        sections.remove(i);
                    }
                }
                sections.add(new Pair("邀请好友使用饭本", inviteUsers));
            }
            if ((latestUsers != null) && (latestUsers.size() > 0)) {
                for (int i = 0; i < sections.size(); i++) {
                    if (sections.get(i).first.startsWith("最新加入饭本")) {
                        sections.remove(i);
                    }
                }
                // The title carries the row count: 3 users give the title prefix followed by " 3",
                // which is why the old section is found with startsWith rather than equals.
                sections.add(0, new Pair("最新加入饭本 " + latestUsers.size(), this.latestUsers));
            }
            // Only when neither list has ever produced a section is the empty view shown instead
            // of the list.
            if (sections.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                findWeiboListView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews(View v) {
        mInflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry continues from the current cursor instead of calling reload, so pages
                // already loaded are kept.
                progressBar.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.INVISIBLE);
                requestFriends();
            }
        });
        emptyView.setText("暂时没有用户");

        findWeiboListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                // Only rows holding a user object open the profile screen, keyed by the user id;
                // clicks on other row objects do nothing.
                Object object = adapter.getItem(position);
                if (object instanceof GarrorixUser) {
                    GarrorixUser user = (GarrorixUser) object;
                    Intent intent = new Intent(getActivity().getApplicationContext(), PeoplePageActivity.class);
                    intent.putExtra("extra_user_id", user.getUserId());
                    startActivity(intent);
                }
            }
        });

        adapter = new FindFriendByWeiboFragment$RecommendFriendListAdapter(FindFriendByWeiboFragment.this, getActivity(), sections);
        findWeiboListView.setAdapter(adapter);
        findWeiboListView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int firstVisibleItem, int totalItemCount) {
                if (!loadingMore) {
                    // The flag is set before any request starts, so repeated scroll callbacks
                    // during one load are ignored.
                    loadingMore = true;
                    Timber.d("onloadmore------------%d", nextCursor);
                    if (nextCursor != -1) {
                        requestFriends();
                    }
                }
            }
        });

    }

    final void requestFriends() {
        // When friends are already shown, the list stays visible and the spinner hidden while the
        // next page loads.
        if (inviteUsers.size() > 0) {
            findWeiboListView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        // Each call builds a Weibo client from the stored Sina token and asks for 30 friends of
        // the stored Sina uid, starting at nextCursor, passed through bindFragment with this
        // fragment.
        GarrorixObservable.bindFragment(FindFriendByWeiboFragment.this,
                WeiboClient.createService(GarrorixApp.get(getActivity().getApplicationContext()),
                        SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaToken())
                        .getFriends(SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid(), 30, nextCursor))
                .subscribe(new RetrofitObserver<Object>() {
                    @Override
                    public void onNext(Object t) {
                        handleUsers((WeiboUsers) t);
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        loadingMore = false;
                        Timber.e(exception, "onException----weibo_getinfo");
                        // Error code 2 only shows the error view; an error whose code SnsHelper
                        // counts as recoverable or as an invalid session marks Sina as unbound,
                        // shows a toast and reopens the bind screen with request code 10; anything
                        // else shows the error view.
                        if (exception.getErrorCode() == 2L) {
                            errorView.setVisibility(View.VISIBLE);
                        } else if (exception.hasGarrorixError()) {
                            int errorCode = (int) exception.getGarrorixError().getErrorCode();
                            if ((SnsHelper.isRecoverableCode(errorCode)) || SnsHelper.isSessionInvalidCode((long) errorCode)) {
                                SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).setSinaBound(false);
                                ToastHelper.show2(getActivity().getApplicationContext(), "微博授权已失效，请重新绑定");
                                startActivityForResult(new Intent(getActivity().getApplicationContext(), SinaBindActivity.class), 10);
                            } else {
                                errorView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            errorView.setVisibility(View.VISIBLE);
                        }
                    }

                    public void handleUsers(WeiboUsers users) {
                        loadingMore = false;
                        // A cursor of 0 means a fresh load, so old invite rows are dropped and the
                        // recommendations are fetched alongside.
                        if (nextCursor == 0) {
                            inviteUsers.clear();
                            loadRecommendUsers();
                        }
                        // The server's cursor is kept unless the count is reached: with a total of
                        // 45, a first page of 30 keeps the returned cursor, and a second page of
                        // 15 reaches 45 and sets -1.
                        nextCursor = users.getNextCursor();
                        inviteUsers.addAll(users.getUsers());
                        // -1 marks that every friend has been loaded
                        if (inviteUsers.size() >= users.getTotalNumber()) {
                            nextCursor = -1;
                        }
                        updateList();
                    }
                });
    }
}
