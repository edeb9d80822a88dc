/*
 * Binds the child-view fields of RestaurantContentView from its layout and clears them again.
 * inject finds eleven views by numeric id through the finder and casts some of them to narrower
 * widget types. reset nulls the same eleven fields.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.ui.custom.AvatarView;

public class RestaurantContentView$$ViewInjector implements butterknife.ButterKnife.Injector<RestaurantContentView> {
    /**
     * findRequiredView fails with the quoted description when an id is not found, so every id
     * listed here must exist in the source hierarchy. A view of the wrong widget type fails at the
     * cast instead.
     */
    public void inject(Finder finder, final RestaurantContentView target, Object source) {
        target.tagTopLine = finder.findRequiredView(source, 2131559165, "field 'mTagTopLine'");
        target.tagBottomLine = finder.findRequiredView(source, 2131559171, "field 'mTagBottomLineView'");
        target.tagContainer = (ViewGroup) finder.findRequiredView(source, 2131559164, "field 'mTagContainer'");
        target.trustCardContainer = (ViewGroup) finder.findRequiredView(source, 2131559158, "field 'mTrustCardContainer'");
        target.trustCardContent = (TextView) finder.findRequiredView(source, 2131559161, "field 'mTrustCardContentView'");
        target.trustCardUserImage = (AvatarView) finder.findRequiredView(source, 2131559159, "field 'mTrustCardUserImageView'");
        target.friendFeedCardContainer = (FrameLayout) finder.findRequiredView(source, 2131559172, "field 'mFriendFeedCardContainer'");
        target.notFriendFeedCardContainer = (FrameLayout) finder.findRequiredView(source, 2131559174, "field 'mNotFriendFeedCardContainer'");
        target.feedCardLineLayout = finder.findRequiredView(source, 2131559175, "field 'mFeedCardLineLayout'");
        target.feedCardMidLineLayout = finder.findRequiredView(source, 2131559173, "field 'mFeedCardMidLineLayout'");
        target.noFeedCommentContainer = finder.findRequiredView(source, 2131559119, "field 'mNoFeedCommentContainer'");
    }

    /**
     * Clearing the fields drops this object's references to the child views. Any field added to
     * inject needs a matching line here.
     */
    public void reset(RestaurantContentView target) {
        target.tagTopLine = null;
        target.tagBottomLine = null;
        target.tagContainer = null;
        target.trustCardContainer = null;
        target.trustCardContent = null;
        target.trustCardUserImage = null;
        target.friendFeedCardContainer = null;
        target.notFriendFeedCardContainer = null;
        target.feedCardLineLayout = null;
        target.feedCardMidLineLayout = null;
        target.noFeedCommentContainer = null;
    }
}
