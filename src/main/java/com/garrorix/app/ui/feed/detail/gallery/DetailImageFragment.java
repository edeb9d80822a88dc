/*
 * Shows one gallery image, cropped to fit the screen, and opens a full photo viewer when tapped.
 * newInstance stores the whole URL list and this page's URL as arguments, and onCreate reads them
 * back. onCreate also marks the page as the first image when its URL equals the first list entry.
 * Sizes are worked out in onViewCreated, and onActivityCreated then starts a Picasso load with
 * this fragment as the Target. The first image skips the memory cache, fades in from a
 * random-color placeholder and posts an ImageLoadedEvent with its palette color. Other images are
 * set directly.
 */
package com.garrorix.app.ui.feed.detail.gallery;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrorix.app.R;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.feed.event.ImageLoadedEvent;
import com.garrorix.app.ui.photos.Intents;
import com.garrorix.app.ui.photos.Intents$PhotoViewIntentBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailImageFragment extends GarrorixFragment implements Target {

  @Inject Picasso picasso;
  String imageData;
  private String[] imageList;
  private ImageView imageView;
  private int screenWidth;
  private int cropHeight;
  private Drawable placeholder;
  private boolean isFirstImage;

  /**
   * The list is passed whole so every page can rebuild the viewer's photo list and find its own
   * position in it.
   */
  public static DetailImageFragment newInstance(String[] imagaList, String downImag) {
    DetailImageFragment fragment = new DetailImageFragment();
    Bundle arguments = new Bundle();
    arguments.putString("extra_image_data", downImag);
    arguments.putStringArray("extra_image_list", imagaList);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    imageData = (getArguments() != null ? getArguments().getString("extra_image_data") : null);
    // Arguments are required here, since only the line above checks them for null. onCreate also
    // needs imageData to be non-null and imageList to have at least one entry.
    imageList = getArguments().getStringArray("extra_image_list");

    if (imageData.equals(imageList[0])) {
      isFirstImage = true;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_detail_gallery, null);
    view.setClickable(true);
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openPhotoViewer();
      }
    });

    return view;
  }

  private boolean isAttached() {
    return getActivity() != null;
  }

  final void openPhotoViewer() {
    if (getArguments() == null || imageList == null) {
      return;
    }

    List<String> tempList = GarrorixCollections.newArrayListOf(imageList);
    ArrayList<RestaurantPhoto> restaurantPhotos = new ArrayList<>();

    for (int i = 0, isize = tempList.size(); i < isize; i++) {
      restaurantPhotos.add(new RestaurantPhoto(tempList.get(i)));
    }

    String nowPicUrl = (getArguments() != null ? getArguments().getString("extra_image_data") : null);
    int nowIndex = 0;

    if (GarrorixCollections.isNotEmpty(tempList) && nowPicUrl != null) {
      // indexOf returns the first match, so when a URL appears twice the viewer opens at its
      // earliest copy. A URL that is not in the list gives -1.
      nowIndex = tempList.indexOf(nowPicUrl);
    }
    // Uses the application context to build the viewer intent, and the activity still launches it
    // through startActivity.
    final Intents$PhotoViewIntentBuilder builder = Intents.createBuilder(getActivity()
        .getApplicationContext());

    builder.setPhotos(restaurantPhotos).setHadTitle(true).setImageIndex(nowIndex);

    startActivity(builder.build());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    imageView = (ImageView) view.findViewById(R.id.iv_cover_image);

    placeholder = new ColorRandom(getActivity().getApplicationContext()).getDrawable();

    screenWidth = getResources().getDisplayMetrics().widthPixels;
    // The crop keeps a 3:2 width-to-height ratio but is capped at two thirds of the screen height.
    // On a 1080×1920 screen this gives 720, which is below the 1280 cap. On a 1920×1080 screen it
    // gives 1280, which the 720 cap reduces.
    cropHeight = (int) ((float) screenWidth / 1.5f);
    int max = getResources().getDisplayMetrics().heightPixels * 2 / 3;
    cropHeight = Math.min(cropHeight, max);

    if (!TextUtils.isEmpty(imageData)) {
      imageView.setImageDrawable(placeholder);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (getArguments() != null) {
      // Runs after onViewCreated, so screenWidth and cropHeight are already set for the
      // transformation.
      RequestCreator creator = picasso.load(imageData);
      if (isFirstImage) {
        // The first image bypasses Picasso's memory cache. Its bitmap is then loaded again, and
        // that load triggers the palette and event path below.
        creator.skipMemoryCache();
      }
      creator.transform(new CropImageTransformation(screenWidth, cropHeight))
          .into(this);
    }
  }

  @Override public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
    // The load can finish after the fragment has left its activity, and setting views or posting
    // at that point is skipped.
    if (!isAttached() || bitmap == null) {
      return;
    }

    if (isFirstImage) {
      // The first image also publishes its dominant color
      Palette.generateAsync(bitmap, 30, new Palette.PaletteAsyncListener() {
        @Override public void onGenerated(Palette palette) {
          int color;
          if (palette.getDarkVibrantSwatch() != null) {
            color = palette.getDarkVibrantSwatch().getRgb();
          } else if (palette.getDarkMutedSwatch() != null) {
            color = palette.getDarkMutedSwatch().getRgb();
          } else if (palette.getMutedSwatch() != null) {
            color = palette.getMutedSwatch().getRgb();
          } else {
            color = 0;
          }
          BusProvider.getBus().post(new ImageLoadedEvent(imageData, palette, color));
        }
      });

      imageView.setImageDrawable(placeholder);

      // Cross-fades over 150 ms from the placeholder to the loaded bitmap, and the same
      // placeholder drawable is used as the first layer.
      final TransitionDrawable td = new TransitionDrawable(new Drawable[]{placeholder, new
          BitmapDrawable(bitmap)});

      imageView.setImageDrawable(td);
      td.startTransition(150);
      imageView.setVisibility(View.VISIBLE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageBitmap(bitmap);
    }
  }

  @Override public void onBitmapFailed(Drawable errorDrawable) {
    System.out.println("text");
  }

  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
    System.out.println("text");
  }

  /**
   * Inner class, so each instance keeps a reference to its fragment.
   */
  public class CropImageTransformation implements Transformation {

    private final int width;
    private final int height;

    public CropImageTransformation(int width, int height) {
      this.width = width;
      this.height = height;
    }

    @Override public Bitmap transform(Bitmap source) {
      // extractThumbnail scales the source and center-crops it to exactly width×height.
      Bitmap result = ThumbnailUtils.extractThumbnail(source, this.width, this.height);

      // Picasso requires the source to be recycled when a different bitmap is returned. When
      // extractThumbnail returns the source itself, it must stay alive.
      if (result != source) {
        source.recycle();
      }
      return result;
    }

    @Override public String key() {
      // The key includes the size, so Picasso caches crops made for different screen sizes
      // separately.
      return "crop-image-" + width + "x" + height;
    }
  }

}
