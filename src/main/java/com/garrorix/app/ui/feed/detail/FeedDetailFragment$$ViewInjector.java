/*
 * Binds FeedDetailFragment's view fields to views found by id in an inflated layout, wires the
 * retry button, and later clears those fields. inject must run after the layout exists and before
 * the fragment reads any of these fields. reset sets every field that inject assigned back to
 * null, so fragment code that runs after reset sees null views.
 */
package com.garrorix.app.ui.feed.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrorix.app.R;

public class FeedDetailFragment$$ViewInjector implements butterknife.ButterKnife.Injector<FeedDetailFragment> {
    public void inject(final ButterKnife.Finder finder, final FeedDetailFragment target, Object source) {
        // findRequiredView fails with an error that names the quoted field when the id is absent
        // from the layout, so each id here must exist in the view passed as source.
        target.commentProgressBar = finder.findRequiredView(source, R.id.comment_progress_bar, "field 'mCommentProgressBar'");
        target.noFeedCommentContainer = finder.findRequiredView(source, R.id.no_feed_comment_container, "field 'mNoFeedCommentContainer'");
        target.networkErrorContainer = finder.findRequiredView(source, R.id.network_error_widget, "field 'mNetworkErrorContainer'");
        target.errorContainer = finder.findRequiredView(source, R.id.error_widget, "field 'mErrorContainer'");
        // Each cast assumes the layout declares the id with a matching view class; a mismatch
        // throws ClassCastException during injection, not later.
        target.likeView = (LikeView) finder.findRequiredView(source, R.id.like_view, "field 'likeView'");
        target.favNumberTextview = (TextView) finder.findRequiredView(source, R.id.fav_number_textview, "field 'mFavNumberTextview'");
        target.feedBottomLineLayout = finder.findRequiredView(source, R.id.feed_bottom_line, "field 'feedBottomLineLayout'");
        target.feedEnjoyTitleLayout = (RelativeLayout) finder.findRequiredView(source, R.id.feed_enjoy_title, "field 'feedEnjoyTitleLayout'");
        target.feedEnjoyCardImageview = (ImageView) finder.findRequiredView(source, R.id.feed_enjoy_card_imageview, "field 'feedEnjoyCardImageview'");
        target.feedEnjoyCardTitleTextview = (TextView) finder.findRequiredView(source, R.id.feed_enjoy_card_title_textview, "field 'feedEnjoyCardTitleTextview'");
        target.feedCardPriceTextview = (TextView) finder.findRequiredView(source, R.id.feed_enjoy_card_price_textview, "field 'feedCardPriceTextview'");
        target.feedCardEntryTextview = (TextView) finder.findRequiredView(source, R.id.feed_enjoy_card_entry_textview, "field 'feedCardEntryTextview'");
        target.feedCardOldPriceTextview = (TextView) finder.findRequiredView(source, R.id.feed_enjoy_card_oldprice_textview, "field 'feedCardOldPriceTextview'");
        target.feedEnjoyCardLayout = (RelativeLayout) finder.findRequiredView(source, R.id.feed_enjoy_card, "field 'feedEnjoyCardLayout'");
        target.feedDetailEnjoyItemsLayout = (LinearLayout) finder.findRequiredView(source, R.id.feed_detail_enjoy_items, "field 'feedDetailEnjoyItemsLayout'");
        target.feedDetailEnjoyItemsCellLayout = (LinearLayout) finder.findRequiredView(source, R.id.feed_detail_enjoy_items_cell, "field 'feedDetailEnjoyItemsCellLayout'");
        ((View) finder.findRequiredView(source, R.id.retry_network, "method 'retry_network'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view
                    ) {
                        // This calls back into the fragment, which shows the comment progress bar,
                        // hides the network error and posts a retry event.
                        target.retryNetwork();
                    }
                });
    }

    /**
     * Nulls every field that inject assigned, so the fragment holds no views once its view is
     * gone. The retry listener is not removed here and stays attached to its view.
     */
    public void reset(FeedDetailFragment target) {
        target.commentProgressBar = null;
        target.noFeedCommentContainer = null;
        target.networkErrorContainer = null;
        target.errorContainer = null;
        target.likeView = null;
        target.favNumberTextview = null;
        target.feedBottomLineLayout = null;
        target.feedEnjoyTitleLayout = null;
        target.feedEnjoyCardImageview = null;
        target.feedEnjoyCardTitleTextview = null;
        target.feedCardPriceTextview = null;
        target.feedCardEntryTextview = null;
        target.feedCardOldPriceTextview = null;
        target.feedEnjoyCardLayout = null;
        target.feedDetailEnjoyItemsLayout = null;
        target.feedDetailEnjoyItemsCellLayout = null;
    }
}
