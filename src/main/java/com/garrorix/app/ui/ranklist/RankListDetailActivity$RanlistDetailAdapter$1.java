/*
 * Click listener for one ranking row: it opens that row's restaurant through
 * ToActivities.openRestaurantWithData.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;

import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;

class RankListDetailActivity$RanlistDetailAdapter$1 implements View.OnClickListener {
    final RankListDetailActivity$RanlistDetailAdapter adapter;
    /**
     * The row item, captured when getView binds the row. Each bind attaches a new listener, so a
     * recycled row always opens its current restaurant.
     */
    final GarrorixRankinglistObjects item;

    RankListDetailActivity$RanlistDetailAdapter$1(RankListDetailActivity$RanlistDetailAdapter ranlistDetailAdapter, GarrorixRankinglistObjects garrorixRankinglistObjects) {
        this.adapter = ranlistDetailAdapter;
        item = garrorixRankinglistObjects;
    }

    @Override
    public void onClick(View v) {
        // Passes both the restaurant id and the restaurant object taken from the same captured
        // item.
        ToActivities.openRestaurantWithData(this.adapter.activity, item.getGarrorixRestaurant().getRestaurantId(), item.getGarrorixRestaurant());
    }
}
