/*
 * Wraps an analytics Tracker. The resource-id sendEvent overloads check the ids, resolve them to
 * strings and delegate to the string overload, which checks again, builds an event hit and sends
 * it. sendException sends non-fatal exception hits.
 */
package com.garrorix.app.core.analytics;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garrorix.app.utils.Strings;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/***
 * 包裹着 google analytics tracker 的类
 */
@Singleton
public class TrackerHelper {
  /**
   * Sentinel meaning no value; a caller passing -1 as a real value therefore gets no value set on
   * the hit.
   */
  private final long unsetValue = -1;
  private final Tracker tracker;
  private final Context context;
  private final Resources resources;

  @Inject
  public TrackerHelper(Tracker tracker, Application context) {
    this.tracker = tracker;
    this.context = context;
    this.resources = this.context.getResources();
  }

  public void sendEvent(String category, String action, String label, long value) {
    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
    // The checks run before anything is sent, so an empty category or action sends no hit and
    // throws instead.
    if (Strings.isEmpty(category)) {
      throw new IllegalArgumentException("category can't be null or empty");
    }
    if (Strings.isEmpty(action)) {
      throw new IllegalArgumentException("action can't be null or empty");
    }
    eventBuilder.setCategory(category);
    eventBuilder.setAction(action);
    if (!Strings.isEmpty(label)) {
      eventBuilder.setLabel(label);
    }
    if (value != unsetValue) {
      eventBuilder.setValue(value);
    }
    tracker.send(eventBuilder.build());
  }

  public void sendEvent(int categoryResId, int actionResId) {
    // Label id 0 fails the labelResId > 0 test below, so no label is set.
    sendEvent(categoryResId, actionResId, 0, unsetValue);
  }

  public void sendEvent(int categoryResId, int actionResId, int labelResId) {
    sendEvent(categoryResId, actionResId, labelResId, unsetValue);
  }

  public void sendEvent(int categoryResId, int actionResId, int labelResId, long value) {
    // Ids of zero or below are rejected before any resource lookup.
    if (categoryResId <= 0) {
      throw new IllegalArgumentException("illegal category id");
    }
    if (actionResId <= 0) {
      throw new IllegalArgumentException("illegal action id");
    }
    String category = getResourceString(categoryResId);
    String action = getResourceString(actionResId);
    String label = null;
    // A label id of zero or below leaves the label null, which the string overload skips.
    if (labelResId > 0) {
      label = getResourceString(labelResId);
    }
    sendEvent(category, action, label, value);
  }

  /***
   * google analytics 打印错误日志
   */
  public void sendException(String description) {
    if (Strings.isEmpty(description)) {
      // Empty or null descriptions are only logged as a warning and never sent.
      Timber.w("exception description is empty or null");
    } else {
      tracker.send(new HitBuilders.ExceptionBuilder().setDescription(description).setFatal(false).build());
    }
  }

  private String getResourceString(int resId) {
    return resources.getString(resId);
  }
}
