/*
 * Gson deserializer that builds a GarrorixNotification and picks its payload model from the type
 * of its refer id. The payload is stored with a numeric content type: 1 for a base feed, 2 for a
 * ranking list, and -1 otherwise.
 */
package com.garrorix.app.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixIDType;
import com.garrorix.app.data.api.model.GarrorixNotification;
import com.garrorix.app.data.api.model.GarrorixRankinglist;

import java.lang.reflect.Type;

public class GarrorixNotificationDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        return deserializeNotification(jsonElement, type, context);
    }

    public GarrorixNotification deserializeNotification(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // A separate Gson avoids calling back into this deserializer through the context.
        Gson gson = new Gson();
        GarrorixNotification feed = gson.fromJson(jsonElement, type);

        String referIDStr = String.valueOf(feed.getReferId());
        GarrorixIDType idType = GarrorixIDType.getTypeById(Long.valueOf(referIDStr));
        switch (idType) {
            case FEED:
                // For a feed, the payload sits under a further refer_object key inside the
                // notification's refer object, whereas a ranking list is parsed from the refer
                // object itself.
                BaseGarrorixFeed baseFeed = gson.fromJson(feed.getReferObject().getAsJsonObject("refer_object"), BaseGarrorixFeed.class);
                feed.setBaseFeed(baseFeed);
                feed.setFeedContentType(1);
                break;
            case RANKINGLIST:
                GarrorixRankinglist rankinglist = gson.fromJson(feed.getReferObject(), GarrorixRankinglist.class);
                feed.setRankinglist(rankinglist);
                feed.setFeedContentType(2);
                break;

            default:
                feed.setFeedContentType(-1);
                break;
        }
        return feed;


    }

}
