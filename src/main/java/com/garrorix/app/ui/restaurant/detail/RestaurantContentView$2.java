/*
 * Click listener that forwards a tap to the view's openFeedList, with the friend flag fixed at
 * construction.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.view.View;

class RestaurantContentView$2 implements View.OnClickListener {
    final RestaurantContentView view;
    final boolean friendFeed;

    RestaurantContentView$2(RestaurantContentView view, boolean friendFeed) {
        this.view = view;
        this.friendFeed = friendFeed;
    }

    @Override
    public void onClick(View v) {
        view.openFeedList(friendFeed);
    }
}
