/*
 * Variant of the feed merge that keeps one special item out of the grouping. The first feed with a
 * base feed that is not an enjoy feed and whose base feed is a timeline show item is removed
 * before grouping. It is then put back right after the feed that came before it. It is not put
 * back if the merged list already contains its feed id.
 */
package com.garrorix.app.ui.timeline.util;

import android.support.v4.util.LongSparseArray;

import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixFeed;

import java.util.Collections;
import java.util.List;

public class FeedMergingSpecialPositionFun extends FeedMergingFun {
    public FeedMergingSpecialPositionFun(List<GarrorixFeed> feeds) {
        super(feeds);
    }

    protected List<GarrorixFeed> mergeLists(List<GarrorixFeed> feeds1, List<GarrorixFeed> feeds2) {
        List<GarrorixFeed> result = GarrorixCollections.newArrayList();
        if (feeds1 != null)
            result.addAll(feeds1);
        if (feeds2 != null)
            result.addAll(feeds2);
        if (!(GarrorixCollections.isEmpty(result))) {
            // -1 means there is nothing to reinsert. 0 marks a pivot that was first in the list,
            // and otherwise the value is the preceding feed's id.
            long pivotoid = -1L;
            GarrorixFeed pivotFeed = null;
            // Take out the first timeline show item and remember the id of the feed before it
            for (int i = 0, len = result.size(); i < len; i++) {
                GarrorixFeed currentFeed = result.get(i);
                if (currentFeed.getBaseFeed() == null || currentFeed.isEnjoy() || !currentFeed.getBaseFeed().isTimelineShowItem())
                    continue;
                if (i == 0)
                    pivotoid = 0l;
                else
                    pivotoid = result.get(i - 1).getFeedId();
                pivotFeed = currentFeed;
                // Removing inside the loop is only possible because the loop breaks right after.
                result.remove(i);
                break;
            }
            LongSparseArray groupedFeeds = new LongSparseArray();
            for (GarrorixFeed garrorixFeed : result) {
                long referId = garrorixFeed.getReferId();
                if (groupedFeeds.get(referId) != null)
                    ((List<GarrorixFeed>) groupedFeeds.get(referId)).add(garrorixFeed);
                else
                    groupedFeeds.put(referId, GarrorixCollections.newArrayListOf(new GarrorixFeed[]{garrorixFeed}));
            }
            result.clear();
            for (int j = 0; j < groupedFeeds.size(); j++) {
                result.addAll(collapseGroup((List<GarrorixFeed>)groupedFeeds.valueAt(j)));
            }
            Collections.sort(result);
            if (pivotFeed != null) {
                // Do not put the item back if the merged list already contains it
                for (GarrorixFeed indexFeed :result) {
                    if (pivotFeed.getFeedId() > indexFeed.getFeedId()) {
                        break;
                    }
                    if (pivotFeed.getFeedId() != indexFeed.getFeedId())
                        continue;
                    pivotoid = -1L;
                    break;
                }
                if ((pivotFeed != null) && (pivotoid != -1L)) {
                    int size = result.size();

                    // Only feeds with a base feed match. For an original order [X (id 9), P, ...],
                    // pivotoid is 9, so if X ends up at index 3, P is inserted at index 4.
                    int i = 0;
                    while (i < size) {
                        GarrorixFeed candidate = result.get(i);
                        if ((candidate.getBaseFeed() != null) && (candidate.getFeedId() == pivotoid)) {
                            result.add(i + 1, pivotFeed);
                            break;
                        }
                        i += 1;
                    }
                    // Reaching size means no feed matched, for example when pivotoid is 0 because
                    // the pivot was first, so the pivot goes to the front.
                    if (i == size)
                        result.add(0, pivotFeed);
                }
            }
        }
        return result;
    }
}
