/*
 * Callbacks a host activity implements to receive each creation step's result: category, name,
 * ranking type, and the finished list with its title, description, image and objects.
 */
package com.garrorix.app.ui.ranklist;

import android.graphics.Bitmap;

import com.garrorix.app.data.api.model.RankingListType;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;

import java.util.List;

public interface CreateRankListBaseFragment$onNextActionToggleListener {
    void onCategorySelected(int category, int code);

    void onNameEntered(String name, int code);

    void onRankListCreated(String title, String description, Bitmap bitmap, List<GarrorixRankinglistObjects> objects);

    void onRankingTypeSelected(RankingListType rankingListType, int code);
}
