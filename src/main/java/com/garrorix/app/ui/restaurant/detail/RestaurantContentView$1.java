/*
 * Click listener that opens the detail screen for the one feed it was created with.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.view.View;

import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.api.model.GarrorixFeed;

class RestaurantContentView$1 implements View.OnClickListener {
    final RestaurantContentView view;
    final GarrorixFeed feed;

    RestaurantContentView$1(RestaurantContentView view, GarrorixFeed feed) {
        this.view = view;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        // Reads the view's activity field at click time, so bind must already have set it. The
        // feed id comes from the feed captured at construction.
        ToActivities.openFeedDetailById(view.activity, feed.getFeedId());
    }
}
