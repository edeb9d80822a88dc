/*
 * Records an image posting failure together with network type and device details and formats them
 * as one comma-separated string. All values are captured in the constructor, so the network
 * reported is the one at construction time, not when toString runs.
 */
package com.garrorix.app.core.analytics;

import android.content.Context;
import android.os.Build;

import com.garrorix.app.utils.NetworkUtils;
import com.garrorix.app.utils.Strings;

public class PostImageError {

  private String description;
  private int imageNumber = 0;
  private long imageLength;

  private String networkType;
  private String deviceManufacturer;
  private String deviceModel;
  private String osVersion;

  public PostImageError(Context context, String description, int imageNumber, long imageLength) {
    this.description = description;
    this.imageNumber = imageNumber;
    this.imageLength = imageLength;

    this.networkType = NetworkUtils.getNetworkType2(context);
    // Manufacturer and model pass through Strings.truncate with a limit of 20.
    this.deviceManufacturer = Strings.truncate(Build.MANUFACTURER, 20);
    this.deviceModel = Strings.truncate(Build.MODEL, 20);
    this.osVersion = Build.VERSION.RELEASE;
  }
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(description).append(", image number: ").append(imageNumber);
    sb.append(", image length: ").append(imageLength);
    sb.append(", network: ").append(networkType);
    sb.append(", system: ").append(deviceManufacturer);
    // Joins the device fields with "--", e.g. "..., system: Maker--Model--10".
    sb.append("--").append(deviceModel).append("--").append(osVersion);
    return sb.toString();
  }
}
