/*
 * Click listener for the Sina bind button that forwards each accepted click to bindSina; the
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.garrorix.app.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * injector for onclick event handler {@link PeopleSettingActivity#bindSina()}
 */
final class PeopleSettingActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final PeopleSettingActivity activity$;

    PeopleSettingActivity$$ViewInjector$1(PeopleSettingActivity activity$) {
        this.activity$ = activity$;
    }

    @Override
    public void doClick(View view) {
        activity$.bindSina();
    }
}
