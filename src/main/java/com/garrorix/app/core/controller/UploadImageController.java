/*
 * Drives image work in two ways: starting PostFeedService2 with an action string to fetch image
 * ids or to post a feed, and posting an UploadImagesEvent on the injected bus for its subscribers.
 * An optional Wi-Fi check gates uploads.
 */
package com.garrorix.app.core.controller;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrorix.app.core.events.UploadImagesEvent;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.PostFeed;
import com.garrorix.app.service.PostFeedService2;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 图片上传的控制器
 */
@Singleton
public class UploadImageController {

  private final Context context;
  private final Bus bus;

  @Inject
  public UploadImageController(Application application, Bus bus) {
    context = application;
    this.bus = bus;
  }

  public void fetchImageIds() {
    Intent intent = new Intent(context, PostFeedService2.class);
    intent.setAction("com.garrorix.app.action.fetch.image.ids");
    context.startService(intent);
  }

  public void uploadImages(List<LocalImage> images) {
    // Null or empty lists post no event.
    if (!GarrorixCollections.isEmpty(images)) {
      bus.post(new UploadImagesEvent(images));
    }
  }

  public void uploadImages(List<LocalImage> images, boolean needWifi) {
    // The Wi-Fi state is read even when needWifi is false, though only the needWifi branch uses
    // it.
    boolean connectedToWifi = isNetworkConnected(context);
    if (needWifi) {
      // When Wi-Fi is required but not connected, the images are dropped with no event and no
      // error, so the caller gets no signal.
      if (connectedToWifi) {
        uploadImages(images);
      }
    } else {
      uploadImages(images);
    }
  }

  private static boolean isNetworkConnected(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    // Only the Wi-Fi network entry is checked; a null entry counts as not connected.
    if (wifiNetworkInfo != null) {
      return wifiNetworkInfo.isConnected();
    }
    return false;
  }

  public void postFeed(PostFeed postFeed) {
    Intent intent = new Intent(context, PostFeedService2.class);
    intent.setAction("com.garrorix.app.action.post.garrorix.feed");
    // putExtra needs PostFeed to be Parcelable or Serializable; the key "extra_post_feed" must
    // match whatever reads this intent.
    intent.putExtra("extra_post_feed", postFeed);
    context.startService(intent);
  }
}
