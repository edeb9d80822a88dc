/*
 * Produces one address per subscription. It skips the work if the subscriber has already
 * unsubscribed, runs the lookup on the subscribing thread, emits the result and completes. Any
 * exception thrown during the lookup goes to onError instead of escaping the thread.
 */
package com.garrorix.app.ui.others;

import rx.Observable;
import rx.Subscriber;

class RefreshLocationView$2
  implements Observable.OnSubscribe<String>
{
  final RefreshLocationView view;
  final double latitude;
  final double longitude;
  
  RefreshLocationView$2(RefreshLocationView view, double latitude, double longitude)
  {
    this.view = view;
    this.latitude = latitude;
    this.longitude = longitude;
  }
  
  @Override
  public void call(Subscriber<? super String> subscriber)
  {
    if (!subscriber.isUnsubscribed())
    {
      try
      {
        subscriber.onNext(this.view.fetchAddress(this.latitude, this.longitude));
        subscriber.onCompleted();
      }
      catch (Exception exception)
      {
        subscriber.onError(exception);
      }
    }
  }
}
