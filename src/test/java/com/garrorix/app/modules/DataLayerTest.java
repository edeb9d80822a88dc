/*
 * Runs on the plain JVM against what ApiModule provides. Its Gson reads timeline entries and
 * notifications into typed models, GarrorixIDType classifies ids by one digit, and its error
 * handler maps Retrofit failures to GarrorixException codes. JUnit creates a new instance for each
 * test, so every test gets its own module and Gson from the two fields. REVIEW and LIST serve as
 * the refer_object bodies in both the timeline JSON and the notification JSON.
 */
package com.garrorix.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixIDType;
import com.garrorix.app.data.api.model.GarrorixNotification;
import com.garrorix.app.data.api.model.NotificationType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedByteArray;

public class DataLayerTest {

    private final ApiModule module = new ApiModule();
    /**
     * The error test passes this same Gson to provideGsonConverter, so error bodies are parsed
     * with the module's settings.
     */
    private final Gson gson = module.provideGson();

    private static final String REVIEW = "{\"feed_type\":1,\"content\":\"good\",\"rating\":1,\"create_at\":100,"
            + "\"author\":{\"user_id\":14001,\"nick_name\":\"Ann\"},\"restaurant\":{\"restaurant_id\":7}}";
    private static final String LIST = "{\"ranking_list_id\":25001,\"name\":\"Noodles\",\"create_at\":300,"
            + "\"author\":{\"user_id\":14001}}";

    @Test
    public void timelineEntriesAreReadByTheKindOfTheirReferId() {
        // The entries differ in refer id. 11001 and 25001 come with their objects, while 17001 has
        // no refer_object and the same feed_type 1 as the review, so feed_type alone does not make
        // an entry a review.
        String json = "[{\"feed_id\":11001,\"refer_id\":11001,\"feed_type\":1,\"create_at\":100,\"refer_object\":" + REVIEW + "},"
                + "{\"feed_id\":11002,\"refer_id\":25001,\"feed_type\":3,\"create_at\":300,\"refer_object\":" + LIST + "},"
                + "{\"feed_id\":11003,\"refer_id\":17001,\"feed_type\":1,\"create_at\":200}]";
        List<GarrorixFeed> feeds = gson.fromJson(json, new TypeToken<List<GarrorixFeed>>() {}.getType());

        GarrorixFeed review = feeds.get(0);
        assertTrue(review.isBaseFeed());
        assertEquals("good", review.getBaseFeed().getContent());
        assertEquals(14001, review.getBaseFeed().getAuthor().getUserId());

        GarrorixFeed list = feeds.get(1);
        assertTrue(list.isRankinglistFeed());
        assertEquals("Noodles", list.getRankinglist().getRankingListName());
        // A list entry leaves the review accessor null, so callers must check the kind before
        // reading it.
        assertNull(list.getBaseFeed());

        GarrorixFeed unknown = feeds.get(2);
        // An entry of no known kind reports -1 and passes neither kind check.
        assertEquals(-1, unknown.getFeedContentType());
        assertFalse(unknown.isBaseFeed() || unknown.isRankinglistFeed());

        // Sorting uses GarrorixFeed's own ordering. The asserted ends, create_at 300 first and 100
        // last, match newest first.
        Collections.sort(feeds);
        assertEquals(11002, feeds.get(0).getFeedId());
        assertEquals(11001, feeds.get(2).getFeedId());
    }

    @Test
    public void notificationsReadTheReviewOneLevelDeeperThanAList() {
        // The comment's refer_object is a timeline entry whose own refer_object is the review. The
        // list notification that follows has the list itself as its refer_object.
        String json = "[{\"notification_id\":3,\"type\":3,\"refer_id\":11001,\"text\":\"nice\","
                + "\"refer_object\":{\"feed_id\":11001,\"refer_id\":11001,\"refer_object\":" + REVIEW + "}},"
                + "{\"notification_id\":2,\"type\":5,\"refer_id\":25001,\"refer_object\":" + LIST + "},"
                + "{\"notification_id\":1,\"type\":2,\"refer_id\":14001,\"from_user\":{\"user_id\":14001}}]";
        List<GarrorixNotification> notifications = gson.fromJson(json, new TypeToken<List<GarrorixNotification>>() {}.getType());

        assertEquals(NotificationType.COMMENT, notifications.get(0).getType());
        assertEquals("good", notifications.get(0).getBaseFeed().getContent());
        assertEquals(25001, notifications.get(1).getRankinglist().getRankingListId());
        // The third has only from_user and no refer_object, so both content accessors are null.
        assertNull(notifications.get(2).getBaseFeed());
        assertNull(notifications.get(2).getRankinglist());
        assertEquals(14001, notifications.get(2).getFromUser().getUserId());
    }

    @Test
    public void theFourthDigitFromTheEndTellsTheKindOfAnId() {
        // The kind is read from the fourth digit from the end: 31001 gives 1 for a feed, 4000
        // gives 4 for a user, 1005001 gives 5 for a list and 96123 gives 6 for a user activity.
        // 123 has no fourth digit and null has no digits, so both are UNKNOWN.
        assertEquals(GarrorixIDType.FEED, GarrorixIDType.getTypeById(31001L));
        assertEquals(GarrorixIDType.USER, GarrorixIDType.getTypeById(4000L));
        assertEquals(GarrorixIDType.RANKINGLIST, GarrorixIDType.getTypeById(1005001L));
        assertEquals(GarrorixIDType.USER_ACTIVITY, GarrorixIDType.getTypeById(96123L));
        assertEquals(GarrorixIDType.UNKNOWN, GarrorixIDType.getTypeById(123L));
        assertEquals(GarrorixIDType.UNKNOWN, GarrorixIDType.getTypeById(null));
    }

    @Test
    public void theErrorHandlerTurnsEachFailureIntoAGarrorixException() {
        GsonConverter converter = module.provideGsonConverter(gson);
        // A 404 with a JSON body: the converter reads the body into the server error, and the
        // handler reports a client error that keeps the server's own code.
        Response reply = new Response("http://host/3/oauth2/access_token.json", 404, "Not Found",
                Collections.<Header>emptyList(), new TypedByteArray("application/json",
                "{\"error_code\":4040004,\"error\":\"user not found\"}".getBytes()));
        GarrorixException fromServer = (GarrorixException) module.provideErrorHandler()
                .handleError(RetrofitError.httpError(reply.getUrl(), reply, converter, Object.class));
        assertEquals(GarrorixException.ERROR_CLIENT, fromServer.getErrorCode());
        assertEquals(4040004, fromServer.getGarrorixError().getErrorCode());

        // An HTML body cannot be read as JSON, so the handler falls back to an unexpected error
        // with no server error attached.
        Response page = new Response("http://host/x", 502, "Bad Gateway", Collections.<Header>emptyList(),
                new TypedByteArray("text/html", "<html></html>".getBytes()));
        GarrorixException unreadable = (GarrorixException) module.provideErrorHandler()
                .handleError(RetrofitError.httpError(page.getUrl(), page, converter, Object.class));
        assertEquals(GarrorixException.ERROR_UNEXPECTED, unreadable.getErrorCode());
        assertFalse(unreadable.hasGarrorixError());

        // With no response at all, a refused connection maps to the network code.
        GarrorixException offline = (GarrorixException) module.provideErrorHandler()
                .handleError(RetrofitError.networkError("http://host/x", new java.net.ConnectException("refused")));
        assertEquals(GarrorixException.ERROR_NETWORK, offline.getErrorCode());
    }
}
