/*
 * Emits the favorite ranking lists held in the fragment's FavCache as a single item and then
 * completes, all on the subscribing thread; unlike the network path it never changes the cursor.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.data.api.model.GarrorixRankinglist;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class MyFavRankListFragment$1
  implements Observable.OnSubscribe<List<GarrorixRankinglist>>
{
  final MyFavRankListFragment fragment;
  
  MyFavRankListFragment$1(MyFavRankListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void call(Subscriber<? super List<GarrorixRankinglist>> subscriber)
  {
    emitFavorites(subscriber);
  }
  
  public void emitFavorites(Subscriber<? super List<GarrorixRankinglist>> subscriber)
  {
    // the cache is the whole list: no further page
    this.fragment.setLoadMoreEnabled(false);
    subscriber.onNext(this.fragment.favCache.getRankinglists());
    subscriber.onCompleted();
  }
}
