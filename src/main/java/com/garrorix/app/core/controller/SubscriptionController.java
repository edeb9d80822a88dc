/*
 * Collects Rx subscriptions so they can all be cancelled together.
 */
package com.garrorix.app.core.controller;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class SubscriptionController {

  private List<Subscription> subscriptions = new ArrayList<>();

  public static SubscriptionController create() {
    return new SubscriptionController();
  }

  private SubscriptionController() {
  }

  public void add(Subscription subscription) {
    // Null subscriptions are ignored.
    if (subscription != null) {
      subscriptions.add(subscription);
    }
  }

  public void unsubscribeAll() {
    for (Subscription subscription : subscriptions) {
      subscription.unsubscribe();
    }
    // Clearing after unsubscribing keeps a later call from unsubscribing the same ones again.
    subscriptions.clear();
  }
}
