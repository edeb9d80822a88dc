package com.garrorix.app.ui.notification;

import com.garrorix.app.data.api.model.GarrorixUser;

import rx.functions.Action1;

class NotificationFactory$2 implements Action1 {

  final NotificationFactory this$0;

  NotificationFactory$2(NotificationFactory notificationfactory) {
    this$0 = notificationfactory;
  }

  @Override
  public void call(Object obj) {
    onUserLoaded((GarrorixUser) obj);
  }

  public void onUserLoaded(GarrorixUser user) {
    this$0.inboxStyle.setSummaryText(user.getNickName());
  }
}
