/*
 * Holds the six row views found once in createItemView, so getView can reuse them from a recycled
 * row's tag.
 */
package com.garrorix.app.ui.ranklist;

import android.widget.TextView;

import com.makeramen.RoundedImageView;

class RankListDetailActivity$RankListHolder {
    TextView area;
    TextView category;
    TextView content;
    TextView distance;
    RoundedImageView image;
    TextView name;

    RankListDetailActivity$RankListHolder() {
    }
}
