/*
 * Caches one row's image and text views, which ButterKnife fills in when the holder is built from
 * the row view.
 */
package com.garrorix.app.ui.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ExploreRestaurantAdapter$ViewHolder {
    ImageView imageView;
    TextView textView;

    public ExploreRestaurantAdapter$ViewHolder(View itemView) {
        ButterKnife.inject(this, itemView);

    }

}
