/*
 * Hosts a restaurant's feed lists in a tabbed pager: a friends tab and a strangers tab for a
 * logged-in user, or a single all-feeds tab otherwise. The counts shown in the tab titles and the
 * tab to open first come from the launching intent. The pager's adapter calls back into
 * getFriendFeedTitle and getNonFriendTitle for the titles and reads userManager for the page
 * count.
 */
package com.garrorix.app.ui.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.PagerSlidingTabStrip;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class RestaurantFeedListActivity extends GarrorixActivity {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private RestaurantFeedListActivity$RestFeedListFragmentAdapter fragmentAdapter;

    private int friendFeedListSize = 0; // 默认0
    private int strangerFeedListSize = 0; // 默认0

    @Inject UserManager userManager;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_slide_tabs);
        // Injection must precede setAdapter below, because the adapter checks
        // userManager.isLoggedIn for its count and titles.
        GarrorixApp.get(this).inject((Object) this);

        fragmentAdapter = new RestaurantFeedListActivity$RestFeedListFragmentAdapter(this, getFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        boolean isFriendFeed = getIntent().getBooleanExtra("extra_is_friend_feed", false);
        friendFeedListSize = getIntent().getIntExtra("flag_friend_feed_list_size", 0); // 好友点评列表长度
        strangerFeedListSize = getIntent().getIntExtra("flag_stranger_feed_list_size", 0); // 陌生人点评列表长度

        setTitle("餐馆点评");
        viewPager.setAdapter(fragmentAdapter);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.sliding_tabs);
        tabStrip.setViewPager(viewPager);

        // When logged out there is only one page, and the pager limits item 1 to that last page.
        if (isFriendFeed) {
            viewPager.setCurrentItem(0, true); // 进入第一个页面
        } else {
            viewPager.setCurrentItem(1, true); // 进入第二个页面
        }

        // 未登录时隐藏标签栏
        if (!userManager.isLoggedIn()) {
            tabStrip.setVisibility(View.GONE);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    @Override protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe public void onShowLoginDialog(ShowLoginDialogEvent event) {
        startActivityForResult(new Intent(this, LoginActivity.class), 201);
    }

    final String getFriendFeedTitle() {
        StringBuffer title = new StringBuffer("好友点评");
        title.append(" ");
        // A count of zero or less, including a missing extra, shows as 0; a count of 3 gives the
        // label followed by " 3".
        if (friendFeedListSize > 0) {
            title.append(friendFeedListSize);
        } else {
            title.append("0");
        }
        return title.toString();
    }

    final String getNonFriendTitle() {
        StringBuffer nonFriendTitle;
        // Logged out, this tab is the only one, so its label names all reviews rather than
        // strangers' reviews.
        if (userManager.isLoggedIn()) {
            nonFriendTitle = new StringBuffer("陌生人点评");
        } else {
            nonFriendTitle = new StringBuffer("全部点评");
        }
        nonFriendTitle.append(" ");
        if (strangerFeedListSize > 0) {
            nonFriendTitle.append(strangerFeedListSize);
        } else {
            nonFriendTitle.append("0");
        }
        return nonFriendTitle.toString();
    }
}
