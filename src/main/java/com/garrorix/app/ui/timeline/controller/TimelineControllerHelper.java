/*
 * Static factory that inflates the two special timeline views and returns them as controllers,
 * with RecommendUsersView first and FriendsFavorRestaurantView second.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.Context;
import android.view.LayoutInflater;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;

import java.util.List;

public class TimelineControllerHelper {

    /**
     * Private so the class is used only through its static method.
     */
    private TimelineControllerHelper() {

    }

    public static List<SpecialViewController> createSpecialViews(Context context) {
        List<SpecialViewController> specialViewControllers = GarrorixCollections.newArrayList();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the roots get no parent layout params here. Each cast
        // requires that layout's root element to be the matching view class.
        RecommendUsersView recommendUsersView =
                (RecommendUsersView) inflater.inflate(R.layout.recommend_users_view, null);
        FriendsFavorRestaurantView friendsFavorRestaurantView =
                (FriendsFavorRestaurantView) inflater.inflate(R.layout.friends_favor_restaurant_view, null);

        specialViewControllers.add(recommendUsersView);
        specialViewControllers.add(friendsFavorRestaurantView);
        return specialViewControllers;
    }
}
