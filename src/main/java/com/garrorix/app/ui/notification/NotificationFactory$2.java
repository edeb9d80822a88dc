/*
 * RxJava callback that receives the sender's user info requested by loadSummary and writes the
 * nickname into the factory's InboxStyle summary text.
 */
package com.garrorix.app.ui.notification;

import com.garrorix.app.data.api.model.GarrorixUser;

import rx.functions.Action1;

class NotificationFactory$2 implements Action1 {

  final NotificationFactory factory;

  NotificationFactory$2(NotificationFactory factory) {
    this.factory = factory;
  }

  @Override
  public void call(Object user) {
    onUserLoaded((GarrorixUser) user);
  }

  public void onUserLoaded(GarrorixUser user) {
    factory.inboxStyle.setSummaryText(user.getNickName());
  }
}
