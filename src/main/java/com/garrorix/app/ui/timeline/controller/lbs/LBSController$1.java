/*
 * Last step of the city lookup: turns the chosen ranking feed into the TimelineLBS for the city
 * named in the event. With a feed, it builds a new object holding the event's city id and name and
 * the feed's ranking-list image URL. With null, when no ranking feed was found, it returns the
 * fallback object the controller built, whose image URL is empty.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import com.garrorix.app.core.events.internal.CityChangedEvent;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.timeline.controller.TimelineLBS;

import rx.functions.Func1;

class LBSController$1 implements Func1 {
    final LBSController controller;
    final CityChangedEvent event;
    /**
     * The controller's fallback for the same city, with an empty image URL.
     */
    final TimelineLBS lbs;

    LBSController$1(LBSController controller, CityChangedEvent event, TimelineLBS lbs) {
        this.controller = controller;
        this.event = event;
        this.lbs = lbs;
    }

    /**
     * Untyped entry point that Rx calls; it only casts and delegates.
     */
    public Object call(Object object) {
        return buildLbs((GarrorixFeed)object);
    }

    public TimelineLBS buildLbs(GarrorixFeed feed){
        TimelineLBS result;
        if (feed != null){
            TimelineLBS lbs = new TimelineLBS();
            lbs.cityId = event.getCityId();
            lbs.cityName = event.getCityName();
            lbs.imageUrl = feed.getRankinglist().getImageUrl();
            result = lbs;
        } else {
            result = lbs;
        }
        return result;
    }
}
