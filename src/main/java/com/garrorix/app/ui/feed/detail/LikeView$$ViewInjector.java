/*
 * Binds six child views of a LikeView by resource id into its package-level fields, and reset
 * clears those fields so the view no longer holds them. findRequiredView fails when an id is
 * absent from the source, so the layout must contain all six.
 */
package com.garrorix.app.ui.feed.detail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LikeView$$ViewInjector implements butterknife.ButterKnife.Injector<LikeView> {
    public void inject(ButterKnife.Finder finder, final LikeView target, Object source)
    {
        // The quoted text is only the description the finder puts in its error message; it is not
        // the field the view is stored in.
        target.likeImage = ((ImageView)finder.findRequiredView(source, 2131559279, "field 'mLikeImageView'"));
        target.likedImage = ((ImageView)finder.findRequiredView(source, 2131559280, "field 'mLikedImageView'"));
        target.textView = ((TextView)finder.findRequiredView(source, 2131559282, "field 'mTextView'"));
        target.textViewPlus = ((TextView)finder.findRequiredView(source, 2131559283, "field 'mTextViewPlus'"));
        target.commonButton = ((ImageView)finder.findRequiredView(source, 2131559278, "field 'mCommonButton'"));
        target.commonText = ((TextView)finder.findRequiredView(source, 2131559281, "field 'mCommonText'"));
    }

    public void reset(LikeView target)
    {
        target.likeImage = null;
        target.likedImage = null;
        target.textView = null;
        target.textViewPlus = null;
        target.commonButton = null;
        target.commonText = null;
    }
}
