/*
 * Filter predicate in the city lookup: only ranking-list feeds pass on to be collected and picked
 * from.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import com.garrorix.app.data.api.model.GarrorixFeed;

import rx.functions.Func1;

class LBSController$3 implements Func1 {
    final LBSController controller;

    LBSController$3(LBSController controller){
        this.controller = controller;
    }

     public Object call(Object garrorixFeed){
        return isRankingFeed((GarrorixFeed)garrorixFeed);
    }

    public Boolean isRankingFeed(GarrorixFeed feed){
        // Reads the feed directly, so a null feed in the stream would throw here.
        return feed.isRankinglistFeed();
    }
}
