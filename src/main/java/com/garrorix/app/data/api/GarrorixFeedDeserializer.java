/*
 * Gson deserializer for feed items whose payload type depends on their refer id. It first binds
 * the flat fields into a GarrorixFeed and maps the refer id to a GarrorixIDType. It then parses
 * the nested refer_object into the matching model and records a numeric content type on the feed.
 */
package com.garrorix.app.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixIDType;
import com.garrorix.app.data.api.model.GarrorixRankinglist;

import java.lang.reflect.Type;

public class GarrorixFeedDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        return deserializeFeed(jsonElement, type, context);
    }


    public GarrorixFeed deserializeFeed(JsonElement jsonElement,
                                        Type type,
                                        JsonDeserializationContext context) {
        // A plain Gson instance is used instead of the context, so this deserializer is not
        // invoked again for the same type and cannot recurse.
        Gson gson = new Gson();
        GarrorixFeed feed = gson.fromJson(jsonElement, type);

        String referIDStr = String.valueOf(feed.getReferId());
        JsonObject referObjectJson = jsonElement.getAsJsonObject().getAsJsonObject("refer_object");
        GarrorixIDType idType = GarrorixIDType.getTypeById(Long.valueOf(referIDStr));


        // Content type 1 marks a base feed, 2 a ranking list, and -1 any other id type; in the
        // last case refer_object is not parsed at all.
        switch (idType) {

            case FEED:
                BaseGarrorixFeed baseFeed = gson.fromJson(referObjectJson, BaseGarrorixFeed.class);
                feed.setBaseFeed(baseFeed);
                feed.setFeedContentType(1);
                break;
            case RANKINGLIST:
                GarrorixRankinglist rankinglist = gson.fromJson(referObjectJson, GarrorixRankinglist.class);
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
