/*
 * Chooses which ranking feed represents the city. It takes the first feed whose ranking-list image
 * URL is not empty, so for [A (no image), B (image), C (image)] it picks B. If no feed has an
 * image it falls back to the first feed, and for an empty list it emits null.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.utils.Strings;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class LBSController$2 implements Func1 {
    final LBSController controller;

    LBSController$2(LBSController controller){
        this.controller = controller;
    }

     public Object call(Object object){
         return pickFeedWithImage((List<GarrorixFeed>)object);
    }

    public Observable<GarrorixFeed> pickFeedWithImage(List<GarrorixFeed> feeds){
        GarrorixFeed feed = GarrorixCollections.isNotEmpty(feeds) ? feeds.get(0) : null;
        for (GarrorixFeed refindFeed :feeds) {
            if (!Strings.isEmpty(refindFeed.getRankinglist().getImageUrl())) {
                feed = refindFeed;
                break;
            }
        }
        // A null feed is still emitted, so the next step can switch to the fallback TimelineLBS.
        return Observable.just(feed);
    }
}
