/*
 * ImageView that measures itself from the screen, not its parent: full screen width, and a height
 * of width / 1.5 capped at two thirds of the screen height. loadUrl() stores a Picasso request for
 * a non-empty URL and requests layout. onMeasure then starts the request with a random-colour
 * placeholder, cropped to exactly the measured size.
 */
package com.garrorix.app.ui.personaltailor.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garrorix.app.R;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.ui.images.ImageLoader;
import com.garrorix.app.utils.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * picasso加载图片
 */
public class HeaderImageView extends ImageView {

    private final Picasso picasso = ImageLoader.getPicasso(getContext());
    private RequestCreator requestCreator;

    private final ColorRandom colorRandom = new ColorRandom(getContext());
    private int radius = getResources().getDimensionPixelSize(R.dimen.size_4pt);

    private int imageWidth;
    int imageHeight;

    public HeaderImageView(Context context) {
        this(context, null);
    }

    public HeaderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HeaderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadUrl(String url) {
        // An empty URL leaves any earlier pending request in place.
        if (!Strings.isEmpty(url)) {
            requestCreator = picasso.load(url);
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // E.g. a 1080x1920 screen gives 1080 / 1.5 = 720, which is below the 1280 cap, so the
        // height is 720.
        imageHeight = (int) (imageWidth / 1.5f);
        imageHeight = Math.min(imageHeight, screenHeight * 2 / 3);
        setMeasuredDimension(imageWidth, imageHeight);

        if (requestCreator != null) {
            requestCreator.placeholder(colorRandom
                    .getDrawable()).noFade()
                    .transform(new CropImageTransformation(imageWidth, imageHeight))
                    .into(this);
            // Ensures a load starts only once per loadUrl call, however many measure passes
            // follow.
            requestCreator = null;
        }
    }
}
