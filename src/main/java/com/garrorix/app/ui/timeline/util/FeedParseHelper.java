/*
 * Decides whether a feed has an image to show, according to the kind of feed. Base feeds need a
 * non-empty first image URL. Ranking-list feeds need a non-empty ranking image URL. Any other feed
 * needs a non-empty URL on the first image of its enjoy deal's extension.
 */
package com.garrorix.app.ui.timeline.util;

import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.EnjoyDealExtension;
import com.garrorix.app.data.api.model.EnjoyDealImage;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.utils.Strings;

import java.util.List;

public class FeedParseHelper {

	/**
	 * Holds only a static helper, so it is never instantiated.
	 */
	private FeedParseHelper(){

	}

	public static boolean hasImage(GarrorixFeed feed) {
	    boolean isShowImage = false;
	    if (feed.isBaseFeed()) {
	        BaseGarrorixFeed baseGarrorixFeed =  feed.getBaseFeed();
	        isShowImage = GarrorixCollections.isNotEmpty(baseGarrorixFeed.getImageUrls())
	              	&& !Strings.isEmpty(baseGarrorixFeed.getImageUrls().get(0));
	    } else if (feed.isRankinglistFeed()){
	        isShowImage =  !Strings.isEmpty(feed.getRankinglist().getImageUrl());
	    } else {
	        // This path reads the base feed and its enjoy deal without null checks, so both must
	        // be present; a missing deal extension gives false.
	        EnjoyDealExtension dealExtension = feed.getBaseFeed().getEnjoyDeal().getDealExtension();
	        if (dealExtension != null) {
	            List<EnjoyDealImage> enjoyDealImages = dealExtension.getDealImageList();
	            isShowImage = GarrorixCollections.isNotEmpty(enjoyDealImages)
	                    && !Strings.isEmpty(enjoyDealImages.get(0).getImageUrl());
	        }
	    }
		return isShowImage;
	}
}
