/*
 * Click listener for the change-city row that forwards each click not dropped by the debouncing
 * base class to openCitySelect.
 */
package com.garrorix.app.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * injector for onclick event handler {@link PeopleSettingActivity#openCitySelect()}
 */
final class PeopleSettingActivity$$ViewInjector$3 extends DebouncingOnClickListener {
    final PeopleSettingActivity activity$;

    PeopleSettingActivity$$ViewInjector$3(PeopleSettingActivity activity$) {
        this.activity$ = activity$;
    }

    @Override
    public void doClick(View view) {
        activity$.openCitySelect();
    }
}
