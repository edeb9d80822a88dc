/*
 * ButterKnife binder that looks up the two text fields by id and stores them in FeedBackActivity,
 * failing if either is missing; reset clears both references.
 */
package com.garrorix.app.ui.settings;

import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;

public class FeedBackActivity$$ViewInjector implements butterknife.ButterKnife.Injector<FeedBackActivity> {
    public void inject(Finder finder, final FeedBackActivity target, Object source) {
        target.contactEdit = (EditText) finder.findRequiredView(source, R.id.et_contact, "field 'mBottomEdittext'");
        target.contentEdit = (EditText) finder.findRequiredView(source, R.id.et_content, "field 'mEdittext'");
    }

    public void reset(FeedBackActivity target) {
        target.contactEdit = null;
        target.contentEdit = null;
    }
}
