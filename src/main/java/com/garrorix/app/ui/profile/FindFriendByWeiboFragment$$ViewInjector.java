/*
 * Butter Knife view binder for the fragment. inject looks up each view by id in the given source
 * and stores it in the matching package-private field, and reset sets all nine fields back to
 * null, so the fragment must not use them after reset. findRequiredView throws when an id is
 * missing from the layout, and its last argument only names the field in that error message.
 */
package com.garrorix.app.ui.profile;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.AmazingListView;

public class FindFriendByWeiboFragment$$ViewInjector implements butterknife.ButterKnife.Injector<FindFriendByWeiboFragment> {
    public void inject(ButterKnife.Finder finder, final FindFriendByWeiboFragment target, Object source) {
        target.emptyView = (TextView) finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
        target.findWeiboListView = (AmazingListView) finder.findRequiredView(source, R.id.find_weibo_listview, "field 'mFindweiboListview'");
        target.tryButton = (Button) finder.findRequiredView(source, R.id.try_button, "field 'mTryButton'");
        target.tryTextView = (TextView) finder.findRequiredView(source, R.id.try_textview, "field 'mTryTextview'");
        target.unbindTextView = (TextView) finder.findRequiredView(source, R.id.findweibo_unbind_textview, "field 'mFindweiboUnbindTextview'");
        target.unbindButton = (Button) finder.findRequiredView(source, R.id.findweibo_unbind_button, "field 'mFindweiboUnbindButton'");
        target.unbindLayout = (ScrollView) finder.findRequiredView(source, R.id.findweibo_unbind_layout, "field 'mFindweiboUnbindLayout'");
        // errorView and progressBar are kept as plain View, so no cast is made and any view type
        // with that id is accepted.
        target.errorView = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
        target.progressBar = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    }

    public void reset(FindFriendByWeiboFragment target) {
        target.emptyView = null;
        target.findWeiboListView = null;
        target.tryButton = null;
        target.tryTextView = null;
        target.unbindTextView = null;
        target.unbindButton = null;
        target.unbindLayout = null;
        target.errorView = null;
        target.progressBar = null;
    }
}
