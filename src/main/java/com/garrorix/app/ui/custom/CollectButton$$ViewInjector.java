/*
 * Binds the five image views of a CollectButton from its inflated children by resource id, and
 * clears those references again in reset.
 */
package com.garrorix.app.ui.custom;

import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;

public class CollectButton$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.custom.CollectButton> {
    public void inject(Finder finder, final com.garrorix.app.ui.custom.CollectButton target, Object source) {
        // The finder's required lookup fails with an exception when the id is absent, so every one
        // of these ids must exist in the inflated layout.
        target.backImageView = (ImageView) finder.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
        target.frontImageView = (ImageView) finder.findRequiredView(source, R.id.frontImageView, "field 'frontImageView'");
        target.gbImageView = (ImageView) finder.findRequiredView(source, R.id.gbImageView, "field 'gbImageView'");
        target.backStar = (ImageView) finder.findRequiredView(source, R.id.backStar, "field 'backStar'");
        target.frontStar = (ImageView) finder.findRequiredView(source, R.id.frontStar, "field 'frontStar'");
    }

    /**
     * After reset the button's fields are null, and any later animation or state update that
     * touches them would fail.
     */
    public void reset(com.garrorix.app.ui.custom.CollectButton target) {
        target.backImageView = null;
        target.frontImageView = null;
        target.gbImageView = null;
        target.backStar = null;
        target.frontStar = null;
    }
}
