/*
 * List adapter that shows each LocalImage as a square thumbnail. The constructor injects Picasso
 * through the app's object graph. Each item view is then filled by a Picasso request that applies
 * a LocalImageTransformation built from the item's file path and a 70 dp size, over a random-color
 * placeholder.
 */
package com.garrorix.app.ui.feed.post;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.core.transformation.LocalImageTransformation;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ImageListAdapter extends ItemBaseAdapter<LocalImage> {

  @Inject Picasso picasso;

  public ImageListAdapter(Context context, List<LocalImage> datas) {
    super(context, datas);
    // Injection happens in the constructor, so picasso is set before any bindView call.
    GarrorixApp.get(getContext()).inject(this);
  }

  @Override public View newView(int position, View view) {
    // Each row view is inflated from item_image and is expected to be an ImageView, since bindView
    // casts it to one.
    return getInflater().inflate(R.layout.item_image, null);
  }

  @Override public void bindView(int position, View view) {
    ImageView image = (ImageView) view;

    bindImage(image, getItem(position));
  }

  private void bindImage(ImageView image, LocalImage item) {
    // WH is the pixel size that Utils.dpToPx returns for 70, and it is used for both the width and
    // the height.
    final int WH = (int) Utils.dpToPx(70, getContext());
    Timber.d("orientation: %d", item.orientation);
    // The request loads a bundled drawable, and the item's file path and size are passed only to
    // the transformation.
    picasso.load(R.drawable.placeholder)
        .transform(new LocalImageTransformation(item.filePath, WH, WH))
        .placeholder(new ColorRandom(getContext()).getDrawable())
        .into(image);
  }
}
