/*
 * ButterKnife helper that binds LocalManDetailFragment's seven view fields from a root and clears
 * them again. inject looks up each id through the finder and casts the view to the field's type.
 * findRequiredView throws when an id is absent, and the quoted field text appears in its message.
 * reset sets every field to null so the fragment stops referring to views it no longer shows.
 */
package com.garrorix.app.ui.events;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.manuelpeinado.fadingactionbar.view.ParallaxListView;
import com.garrorix.app.ui.personaltailor.transformation.HeaderImageView;

public class LocalManDetailFragment$$ViewInjector implements ButterKnife.Injector<com.garrorix.app.ui.events.LocalManDetailFragment> {
    public void inject(ButterKnife.Finder finder, final com.garrorix.app.ui.events.LocalManDetailFragment target, Object source) {
        View view;
        // A view of the wrong widget type at an id fails at the cast with ClassCastException.
        view = finder.findRequiredView(source, android.R.id.list, "field 'parallaxListView'");
        target.parallaxListView = (ParallaxListView) view;
        view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
        target.emptyView = (TextView) view;
        view = finder.findRequiredView(source, 2131558416, "field 'mLoadingView'");
        target.loadingView = view;
        view = finder.findRequiredView(source, 2131558558, "field 'mErrorContainer'");
        target.errorContainer = view;
        view = finder.findRequiredView(source, 2131558602, "field 'mErrorTryButton'");
        target.errorTryButton = (Button) view;
        view = finder.findRequiredView(source, 2131558916, "field 'headerView'");
        target.headerImageView = (HeaderImageView) view;
        view = finder.findRequiredView(source, 2131558617, "field 'mBottomActionButton'");
        target.bottomActionButton = (TextView) view;
    }

    /**
     * Clears exactly the fields that inject sets, in the same order.
     */
    public void reset(com.garrorix.app.ui.events.LocalManDetailFragment target) {
        target.parallaxListView = null;
        target.emptyView = null;
        target.loadingView = null;
        target.errorContainer = null;
        target.errorTryButton = null;
        target.headerImageView = null;
        target.bottomActionButton = null;
    }
}
