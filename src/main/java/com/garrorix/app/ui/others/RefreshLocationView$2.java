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
  
  RefreshLocationView$2(RefreshLocationView paramRefreshLocationView, double paramDouble1, double paramDouble2)
  {
    this.view = paramRefreshLocationView;
    this.latitude = paramDouble1;
    this.longitude = paramDouble2;
  }
  
  @Override
  public void call(Subscriber<? super String> paramSubscriber)
  {
    if (!paramSubscriber.isUnsubscribed())
    {
      try
      {
        paramSubscriber.onNext(this.view.fetchAddress(this.latitude, this.longitude));
        paramSubscriber.onCompleted();
      }
      catch (Exception localException)
      {
        paramSubscriber.onError(localException);
      }
    }
  }
}
