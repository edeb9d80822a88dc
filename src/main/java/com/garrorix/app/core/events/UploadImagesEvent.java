/*
 * Bus event carrying the images to upload; the list is stored as passed, not copied.
 */
package com.garrorix.app.core.events;

import com.garrorix.app.ui.photos.data.LocalImage;

import java.util.List;

public class UploadImagesEvent {
  public List<LocalImage> images;
  public UploadImagesEvent(List<LocalImage> images) {
    this.images = images;
  }
}
