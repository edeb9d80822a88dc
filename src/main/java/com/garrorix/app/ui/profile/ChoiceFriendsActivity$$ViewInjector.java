/*
 * Binds the activity's five view fields to views in its inflated layout through ButterKnife's
 * Finder, and clears them again in reset. inject must run after the content view is set; every
 * lookup is required, so a missing id fails with the quoted field name in the message.
 */
package com.garrorix.app.ui.profile;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.AmazingListView;
import com.garrorix.app.ui.custom.LineBreakLayout;

public class ChoiceFriendsActivity$$ViewInjector implements butterknife.ButterKnife.Injector<ChoiceFriendsActivity> {
    public void inject(ButterKnife.Finder finder, final ChoiceFriendsActivity target, Object source) {
        target.lineBreakLayout = (LineBreakLayout) finder.findRequiredView(source, R.id.include_lineview_edit, "field 'lineBreakLayout'");
        target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.include_lineview_scrollview, "field 'scrollView'");
        target.listView = (AmazingListView) finder.findRequiredView(source, R.id.addpeople_list, "field 'listView'");
        // Stored as a plain View; the shown code only changes its visibility.
        target.loadingView = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoadingView'");
        // Uses the platform empty id rather than an app id.
        target.emptyView = (TextView) finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
    }

    public void reset(ChoiceFriendsActivity target) {
        target.lineBreakLayout = null;
        target.scrollView = null;
        target.listView = null;
        target.loadingView = null;
        target.emptyView = null;
    }
}
