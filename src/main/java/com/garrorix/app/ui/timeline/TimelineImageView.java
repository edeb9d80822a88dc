/*
 * An ImageView whose height follows its width at a 16:9 ratio and which starts its image load only
 * once that height is in place. loadImage stores a Picasso request and asks for layout. onMeasure
 * first writes the derived height into the layout params; on the next pass, when the height
 * already matches, it runs the request sized to the box, with a ColorRandom placeholder and the
 * timeline transformation.
 */
package com.garrorix.app.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrorix.app.R;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.core.transformation.TimelineTransformation;
import com.garrorix.app.ui.images.ImageLoader;
import com.garrorix.app.utils.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TimelineImageView extends ImageView {

    private final Picasso picasso;
    private final int transformSize;
    private final ColorRandom colorRandom;

    private RequestCreator pendingRequest;

    public TimelineImageView(Context context) {
        this(context, null);
    }

    public TimelineImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TimelineImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.picasso = ImageLoader.getPicasso(getContext());
        colorRandom = new ColorRandom(getContext());
        transformSize = getResources().getDimensionPixelSize(R.dimen.fragment_like_timeline_image_transform_size);
    }

    public void loadImage(String imageUrl) {
        // An empty URL leaves any earlier pending request and the current image untouched.
        if (!Strings.isEmpty(imageUrl)) {
            pendingRequest = picasso.load(imageUrl);
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (targetWidth > 0) {
            // Example: a width of 1080 px gives 1080 / 1.77777778 = 607.49…, truncated to 607 px.
            int targetHeight = (int) (targetWidth / 1.77777778f);
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params.height != targetHeight) {
                params.height = targetHeight;
                // Changing the params triggers another layout, and the pending request fires on
                // that pass. A zero width keeps the request waiting.
                setLayoutParams(params);
            } else if (pendingRequest != null) {
                pendingRequest.placeholder(colorRandom.getDrawable())
                        .resize(targetWidth, targetHeight)
                        .transform(new TimelineTransformation(transformSize, transformSize))
                        .centerCrop()
                        .into(this);
                pendingRequest = null;
            }
        }
    }
}
