/*
 * Flattens the fetched list of feeds into one emission per feed, so the next filter can test each
 * feed on its own and toList can gather the survivors.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import com.garrorix.app.data.api.model.GarrorixFeed;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class LBSController$4 implements Func1 {
    final LBSController controller;

    LBSController$4(LBSController controller){
        this.controller = controller;
    }

     public Object call(Object object){
        return flattenFeeds((List<GarrorixFeed>)object);
    }

    public Observable<GarrorixFeed> flattenFeeds(List<GarrorixFeed> feeds){
        return Observable.from(feeds);
    }
}
