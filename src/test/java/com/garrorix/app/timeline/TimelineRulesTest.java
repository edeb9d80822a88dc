/*
 * Checks how TimelineObservables turns a server answer into the cards shown, without a network.
 * JSON built by entry() is parsed with the app's own feed deserializer, and a dynamic proxy stands
 * in for FeedService so that any call returns that answer. loadFeeds merges the answer with a
 * cached list, and the test checks which feed ids remain, in order, and which users a merged card
 * lists as sharers.
 */
package com.garrorix.app.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.GarrorixFeedDeserializer;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.FeedService;
import com.garrorix.app.ui.timeline.TimelineObservables;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** The rules the timeline applies to what the server answers before showing it (TimelineObservables). */
@RunWith(RobolectricTestRunner.class)
public class TimelineRulesTest {

    /**
     * Registers the app's deserializer, so that the JSON strings below parse into feeds the same
     * way the app parses them.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(GarrorixFeed.class, new GarrorixFeedDeserializer()).create();

    @Test
    public void entriesOnTheSameReviewMergeIntoOneCardAndUnusableEntriesAreDropped() {
        // The shared refer object: a review by user 14001 of restaurant 112011.
        String review = "{\"feed_type\":1,\"content\":\"good\",\"create_at\":100,\"author\":{\"user_id\":14001},"
                + "\"restaurant\":{\"restaurant_id\":112011}}";
        // Of these five entries, only 21001 should survive: it becomes the merged card, with the
        // two favouriting entries and the review itself folded in. The other two entries are
        // dropped.
        List<GarrorixFeed> answer = feeds("["
                + entry(21001, 11001, 4, 24002, 400, review) + ","           // bob favourited from the review
                + entry(31001, 11001, 4, 34003, 300, review) + ","           // carol too
                + entry(11001, 11001, 1, 14001, 100, review) + ","           // the review itself
                + entry(41001, 17001, 1, 14001, 350, review) + ","           // refers to an unknown kind of id
                + entry(51001, 51001, 1, 14001, 250, review.replace("\"author\":{\"user_id\":14001},", "")) // no author
                + "]");
        // The cached list holds one usable entry and a bare feed with content type 3 and no other
        // fields set.
        List<GarrorixFeed> cached = feeds("[" + entry(1001, 1001, 1, 44004, 50, review) + "]");
        GarrorixFeed deal = new GarrorixFeed();
        deal.setFeedContentType(3);
        cached.add(deal);

        // toBlocking().single() waits for the one list emitted, and fails if the observable emits
        // none or more than one.
        List<GarrorixFeed> shown = observables(answer).loadFeeds(1, 0, 0, cached, true).toBlocking().single();

        // The merged card comes first and the cached entry follows; the bare type-3 feed is not
        // among the ids shown.
        assertEquals(Arrays.asList(21001L, 1001L), feedIds(shown));
        GarrorixFeed merged = shown.get(0);
        assertTrue(merged.isFeedMerged());
        Set<Long> sharedBy = new HashSet<Long>();
        for (GarrorixUser user : merged.getSharedByUsers()) {
            sharedBy.add(user.getUserId());
        }
        // The sharers are the two users who favourited, not the review's author 14001.
        assertEquals(new HashSet<Long>(Arrays.asList(24002L, 34003L)), sharedBy);
    }

    /**
     * The actor becomes the entry's author, and the refer object is embedded as raw JSON.
     */
    private static String entry(long feedId, long referId, int type, long actor, long createAt, String refer) {
        return "{\"feed_id\":" + feedId + ",\"refer_id\":" + referId + ",\"feed_type\":" + type + ",\"create_at\":" + createAt
                + ",\"author\":{\"user_id\":" + actor + "},\"refer_object\":" + refer + "}";
    }

    private List<GarrorixFeed> feeds(String json) {
        // The anonymous TypeToken subclass carries the generic List type that Gson needs to build
        // GarrorixFeed elements.
        return gson.fromJson(json, new TypeToken<List<GarrorixFeed>>() {}.getType());
    }

    /** The timeline's observables for a logged-out user, with a feed service answering the given entries. */
    private static TimelineObservables observables(List<GarrorixFeed> answer) {
        // Every method called on the proxy, whatever its arguments, returns an observable of the
        // same answer list.
        FeedService feedService = (FeedService) Proxy.newProxyInstance(FeedService.class.getClassLoader(),
                new Class<?>[]{FeedService.class}, (proxy, method, args) -> Observable.just(answer));
        return new TimelineObservables(feedService, null, new UserManager(RuntimeEnvironment.getApplication()));
    }

    /**
     * Ids keep the list's order, so order is checked as well as contents.
     */
    private static List<Long> feedIds(List<GarrorixFeed> feeds) {
        List<Long> ids = new ArrayList<Long>();
        for (GarrorixFeed feed : feeds) {
            ids.add(feed.getFeedId());
        }
        return ids;
    }
}
