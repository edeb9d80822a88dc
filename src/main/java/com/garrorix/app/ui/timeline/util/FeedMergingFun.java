/*
 * Rx function that merges a held list of feeds with each incoming list. The combined feeds are
 * grouped by refer id, and each group collapses into one representative feed that records the
 * authors who shared it. The representatives are then sorted with the feeds' own ordering. The
 * feed objects are changed in place, because shared users are added and the merged flag is set on
 * them.
 */
package com.garrorix.app.ui.timeline.util;

import android.support.v4.util.LongSparseArray;

import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixFeed;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public class FeedMergingFun implements Func1 {

    /**
     * The list given at construction; it is joined with the incoming list on every call.
     */
    private List<GarrorixFeed> feeds;

    public FeedMergingFun(List<GarrorixFeed> feeds) {
        this.feeds = feeds;
    }

    public Object call(Object object) {
        return merge((List<GarrorixFeed>)object);
    }

    public List<GarrorixFeed> merge(List<GarrorixFeed> feeds) {
        return mergeLists(this.feeds, feeds);
    }

    /**
     * The group is sorted and its first feed becomes the representative. Every other favourite
     * feed that is not an enjoy feed and has a different feed id adds its author to the
     * representative's shared users. For a sorted group [F1 by A (fav), F2 by B (fav)], B is
     * added, then A because F1 is also a favourite. Copies with the first feed's id are skipped,
     * so a feed present in both lists is not counted twice.
     */
    protected List<GarrorixFeed> collapseGroup(List<GarrorixFeed> feeds) {
        List<GarrorixFeed> result;
        // An empty or null group is returned unchanged, although mergeLists never builds one.
        if (GarrorixCollections.isEmpty(feeds)) {
            result = feeds;
        } else {
            Collections.sort(feeds);
            result = GarrorixCollections.newArrayList();
            GarrorixFeed firstFeed = feeds.get(0);
            for (GarrorixFeed iterFeed : feeds) {
                if (firstFeed.getFeedId() == iterFeed.getFeedId())
                    continue;
                if (!iterFeed.isEnjoy() && iterFeed.isFavFeed()) {
                    firstFeed.addSharedUser(iterFeed.getAuthor());
                }
            }

            if (firstFeed.isFavFeed())
                firstFeed.addSharedUser(firstFeed.getAuthor());
            firstFeed.setFeedIsMerged(true);
            result.add(firstFeed);
        }
        return result;
    }

    /**
     * Null lists count as empty. Groups are keyed by refer id, and feeds join their group in list
     * order.
     */
    protected List<GarrorixFeed> mergeLists(List<GarrorixFeed> list1, List<GarrorixFeed> list2) {
        List<GarrorixFeed> result = GarrorixCollections.newArrayList();
        if (list1 != null)
            result.addAll(list1);
        if (list2 != null)
            result.addAll(list2);
        if (!(GarrorixCollections.isEmpty(result))) {
            LongSparseArray collectionArray = new LongSparseArray();
            for (GarrorixFeed iterFeed : result) {
                long referId = iterFeed.getReferId();
                if (collectionArray.get(referId) != null)
                    ((List<GarrorixFeed>) collectionArray.get(referId)).add(iterFeed);
                else
                    collectionArray.put(referId, GarrorixCollections.newArrayListOf(new GarrorixFeed[]{iterFeed}));
            }
            // Clearing is possible here because the grouped lists already hold every feed.
            result.clear();
            for (int i = 0; i < collectionArray.size(); i++) {
                result.addAll(collapseGroup((List<GarrorixFeed>)collectionArray.valueAt(i)));
            }
            // The final sort sets the output order, whatever order the sparse array keys come in.
            Collections.sort(result);
        }
        return result;
    }
}
