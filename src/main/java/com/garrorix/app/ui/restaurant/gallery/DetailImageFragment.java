/*
 * One gallery page that shows a single restaurant photo and opens the full gallery when tapped.
 * newInstance() stores the image URL, the restaurant id and the whole photo list in the fragment
 * arguments. onCreate() reads them back, and onViewCreated() shows a random colour placeholder and
 * works out the crop size. onActivityCreated() then has Picasso load the URL through
 * CropImageTransformation, with the fragment itself as the Target. When the bitmap arrives,
 * onBitmapLoaded() cross-fades it over the placeholder and posts an ImageLoadedEvent carrying a
 * colour taken from the image.
 */
package com.garrorix.app.ui.restaurant.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrorix.app.R;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.feed.event.ImageLoadedEvent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class DetailImageFragment extends GarrorixFragment implements Target {
    private ImageView imageView;
    private Drawable placeholder;
    @Inject
    Picasso picasso;
    /**
     * The URL this page displays, read from the "extra_image_data" argument. It is also posted
     * with ImageLoadedEvent so subscribers can tell which page produced the colour.
     */
    String imageUrl;
    private boolean loaded;
    private int screenWidth;
    private int imageHeight;
    private ArrayList<RestaurantPhoto> photos;

    /**
     * Keeps everything in the arguments Bundle rather than in fields, so the values are still
     * there when the system re-creates the fragment. The photo list is stored under the same keys
     * ImageGalleryActivity reads.
     */
    public static DetailImageFragment newInstance(ArrayList<RestaurantPhoto> photos, long restaurantId, String imageUrl) {
        DetailImageFragment fragment = new DetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_image_data", imageUrl);
        bundle.putLong(ImageGalleryActivity.EXTRA_IMAGE_RESTAURANT_ID, restaurantId);
        bundle.putSerializable(ImageGalleryActivity.EXTRA_IMAGE_LIST, photos);
        fragment.setArguments(bundle);
        return fragment;
    }

    public DetailImageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments gets a null URL, and onViewCreated() and
        // onActivityCreated() then skip loading.
        imageUrl = getArguments() != null ? getArguments().getString("extra_image_data") : null;
        photos = (ArrayList<RestaurantPhoto>) getArguments().getSerializable(ImageGalleryActivity.EXTRA_IMAGE_LIST);
        if (photos != null && photos.size() > 0 && imageUrl.equals(photos.get(0).getImageUrl())) {
            loaded = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_image, null);
        // The whole page is clickable, so a tap anywhere on it opens the gallery.
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        return view;
    }

    private boolean hasActivity() {
        return getActivity() != null;
    }

    /**
     * Reads the list from the arguments again instead of using the photos field, and does nothing
     * if the arguments or the list are missing. Otherwise it starts ImageGalleryActivity with the
     * list and the restaurant id.
     */
    final void openGallery() {
        if (getArguments() != null) {
            ArrayList<RestaurantPhoto> imageArray = (ArrayList<RestaurantPhoto>) getArguments().getSerializable(ImageGalleryActivity.EXTRA_IMAGE_LIST);
            if (imageArray != null) {
                Intent intent = new Intent(getActivity().getApplicationContext(), ImageGalleryActivity.class);
                intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_LIST, imageArray);
                intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_RESTAURANT_ID, getArguments().getLong(ImageGalleryActivity.EXTRA_IMAGE_RESTAURANT_ID));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) view.findViewById(R.id.imageview_view);
        // Keeps this drawable as the placeholder, because onBitmapLoaded() uses it as the first
        // layer of the cross-fade. The view first gets a separate random drawable of its own.
        placeholder = (new ColorRandom(getActivity().getApplicationContext())).getDrawable();
        imageView.setImageDrawable(new ColorRandom(getActivity().getApplicationContext()).getDrawable());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // Aims for a 3:2 frame across the full width, capped at two thirds of the screen height.
        // For example, a 1080x1920 screen gives 720 (the cap would be 1280). A 1920x1080 screen
        // gives 1280 capped to 720.
        imageHeight = (int) (screenWidth / 1.5f);
        imageHeight = Math.min(imageHeight, displayMetrics.heightPixels * 2 / 3);
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setImageDrawable(placeholder);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when both the arguments and the URL are present. screenWidth and imageHeight
        // were already set in onViewCreated(), which runs before this callback.
        if (!((getArguments() == null) || TextUtils.isEmpty(imageUrl))) {
            Timber.d("start to load image: %s", imageUrl);
            picasso.load(imageUrl).transform(new CropImageTransformation(screenWidth, imageHeight)).into(this);
        }
    }

    /**
     * Picasso transformation that scales and centre-crops each bitmap to exactly width x height,
     * using ThumbnailUtils.extractThumbnail().
     */
    public class CropImageTransformation implements Transformation {

        private final int width;
        private final int height;

        public CropImageTransformation(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public Bitmap transform(Bitmap bitmap) {
            Bitmap macroBitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
            // Recycles the source only when a new bitmap was returned. If extractThumbnail() gave
            // back the same object, recycling it would destroy the result.
            if (bitmap != macroBitmap) {
                bitmap.recycle();
            }
            return macroBitmap;
        }

        @Override
        public String key() {
            // Picasso uses this key in its cache key, so crops of different sizes are cached
            // separately. For example, 1080x720 gives "crop-image-1080x720".
            return "crop-image-" + width + "x" + height;
        }
    }


    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // Ignores results that arrive after the fragment has left its activity, and ignores null
        // bitmaps.
        if (hasActivity() && bitmap != null) {
            loaded = true;
            if (loaded) {
                // Extracts up to 30 colours in the background. The swatch chosen below is posted
                // on the bus when extraction finishes.
                Palette.generateAsync(bitmap, 30, new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        int rgb;
                        // Picks the first available swatch in this order: dark vibrant, then dark
                        // muted, then muted. If none exists, rgb stays 0.
                        if (palette.getDarkVibrantSwatch() != null) {
                            rgb = palette.getDarkVibrantSwatch().getRgb();
                        } else if (palette.getDarkMutedSwatch() != null) {
                            rgb = palette.getDarkMutedSwatch().getRgb();
                        } else if (palette.getMutedSwatch() != null) {
                            rgb = palette.getMutedSwatch().getRgb();
                        } else {
                            rgb = 0;
                        }

                        BusProvider.getBus().post(new ImageLoadedEvent(imageUrl, palette, rgb));
                    }
                });

                // Cross-fades from the placeholder to the loaded bitmap over 150 ms with a
                // two-layer TransitionDrawable.
                imageView.setImageDrawable(placeholder);
                Drawable[] layers = {placeholder, new BitmapDrawable(bitmap)};
                TransitionDrawable drawableTransition = new TransitionDrawable(layers);
                imageView.setImageDrawable(drawableTransition);
                drawableTransition.startTransition(150);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Does nothing on failure, so the random colour placeholder stays visible.
     */
    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

}
