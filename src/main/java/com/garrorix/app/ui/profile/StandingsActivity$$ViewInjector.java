/*
 * Butter Knife injector that binds the five view fields of StandingsActivity from its layout and
 * clears them again. inject looks up each view by id through the Finder, which throws with the
 * quoted field description when a view is missing. reset nulls the same fields so the activity
 * stops holding its views.
 */
package com.garrorix.app.ui.profile;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;

public class StandingsActivity$$ViewInjector implements butterknife.ButterKnife.Injector<StandingsActivity> {
    public void inject(Finder finder, final StandingsActivity target, Object source) {
        target.pointsText = (TextView) finder.findRequiredView(source, R.id.text_content, "field 'mCommonListTextview'");
        target.rankList = (ListView) finder.findRequiredView(source, R.id.list_content, "field 'listView'");
        // progressBar and networkErrorView are plain View fields, so these results need no cast.
        target.progressBar = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.tryButton = (Button) finder.findRequiredView(source, R.id.try_button, "field 'mTryButton'");
        target.networkErrorView = finder.findRequiredView(source, R.id.network_error, "field 'mNetWorkErrorView'");
    }

    public void reset(StandingsActivity target) {
        target.pointsText = null;
        target.rankList = null;
        target.progressBar = null;
        target.tryButton = null;
        target.networkErrorView = null;
    }
}
