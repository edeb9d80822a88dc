/*
 * ImageView that sizes itself to a 16:9 box from its measured width and waits for that size before
 * starting a Picasso load. loadUrl() stores the request and asks for layout, and the next
 * onMeasure with a positive width sets the height. It then resizes, center-crops and rounds the
 * corners through PersonalTailorTransformation, with a random-colour placeholder.
 */
package com.garrorix.app.ui.personaltailor.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ColorRandom;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;

public class CustomImageView extends ImageView {

    @Inject
    Picasso picasso;

    private RequestCreator requestCreator;

    private final ColorRandom colorRandom = new ColorRandom(getContext());
    private int radius = getResources().getDimensionPixelSize(R.dimen.size_4pt);

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fills the injected picasso field, which loadUrl needs.
        GarrorixApp.get(context).inject(this);
    }

    public void loadUrl(String url) {
        requestCreator = picasso.load(url);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        if (measuredWidth > 0) {
            // 16:9
            int measureHeight = measuredWidth * 9 / 16;
            super.setMeasuredDimension(measuredWidth, measureHeight);

            if (requestCreator != null) {
                requestCreator
                        .placeholder(colorRandom.getDrawable())
                        .noFade()
                        .resize(measuredWidth, measureHeight)
                        .transform(new PersonalTailorTransformation(radius, 0))
                        .centerCrop()
                        .into(this);
                // Cleared so later measure passes don't restart the same load; a new image needs
                // another loadUrl call.
                requestCreator = null;

            }
        } else {
            // With no width to work from, falls back to normal measuring and keeps any pending
            // request for a later pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
