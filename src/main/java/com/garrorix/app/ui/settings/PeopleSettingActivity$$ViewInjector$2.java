/*
 * Click listener for the QQ bind button that passes each click that gets through the debouncing
 * base class on to bindTencent.
 */
package com.garrorix.app.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * injector for onclick event handler {@link PeopleSettingActivity#bindTencent()}
 */
final class PeopleSettingActivity$$ViewInjector$2 extends DebouncingOnClickListener {
    final PeopleSettingActivity activity$;

    PeopleSettingActivity$$ViewInjector$2(PeopleSettingActivity activity$) {
        this.activity$ = activity$;
    }

    @Override
    public void doClick(View view) {
        activity$.bindTencent();
    }
}
