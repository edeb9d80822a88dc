/*
 * Links PeopleSettingActivity's view fields to the inflated layout and attaches its click
 * listeners. inject looks each view up by id, which fails if the id is absent, and reset clears
 * the fields afterwards. The quoted strings only name the field or method in the error raised for
 * a missing view.
 */
package com.garrorix.app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;

/**
 * view injector for {@link com.garrorix.app.ui.settings.PeopleSettingActivity}
 */
public class PeopleSettingActivity$$ViewInjector implements butterknife.ButterKnife.Injector<PeopleSettingActivity> {

    /**
     * Looks up every view in source and stores it on target; the two bind buttons are stored and
     * given a listener from the same lookup.
     */
    public void inject(Finder finder, PeopleSettingActivity target, Object source) {
        View view;
        // views
        target.cityTextView = (TextView) finder.findRequiredView(source, R.id.item_setting_city_textview, "field 'mItemSettingCityTextview'");
        target.sinaNameTextView = (TextView) finder.findRequiredView(source, R.id.setting_item_sina_name_textview, "field 'mSettingItemSinaNameTextview'");
        target.sinaStatusTextView = (TextView) finder.findRequiredView(source, R.id.setting_item_sina_status_textview, "field 'mSettingItemSinaStatusTextview'");
        target.tencentNameTextView = (TextView) finder.findRequiredView(source, R.id.setting_item_tencent_name_textview, "field 'mSettingItemTencentNameTextview'");
        target.tencentStatusTextView = (TextView) finder.findRequiredView(source, R.id.setting_item_tencent_status_textview, "field 'mSettingItemTencentStatusTextview'");
        target.maleRadioButton = (RadioButton) finder.findRequiredView(source, R.id.registration_step1_sex_male_radiobutton, "field 'mRegistrationStep1SexMaleRadiobutton'");
        target.femaleRadioButton = (RadioButton) finder.findRequiredView(source, R.id.registration_step1_sex_female_radiobutton, "field 'mRegistrationStep1SexFemaleRadiobutton'");
        target.sexRadioGroup = (RadioGroup) finder.findRequiredView(source, R.id.registration_step1_sex_radiogroup, "field 'mRegistrationStep1SexRadiogroup'");
        target.nameEditText = (EditText) finder.findRequiredView(source, R.id.item_setting_name_edittext, "field 'mItemSettingNameEdittext'");
        // Gets the button and its click listener from one lookup, so the field and the handler
        // always refer to the same view.
        view = finder.findRequiredView(source, R.id.setting_item_sina_status_button, "field 'mSettingItemSinaStatusButton' and method 'onSinaLayout'");
        target.sinaButton = (Button) view;
        view.setOnClickListener(
                new PeopleSettingActivity$$ViewInjector$1(target));
        view = finder.findRequiredView(source, R.id.setting_item_tencent_status_button, "field 'mSettingItemTencentStatusButton' and method 'onTencentLayout'");
        target.tencentButton = (Button) view;
        view.setOnClickListener(
                new PeopleSettingActivity$$ViewInjector$2(target));

        // onclick events
        ((View) finder.findRequiredView(source, R.id.item_setting_change_city_linerlayout, "method 'onChangeCity'")).setOnClickListener(new PeopleSettingActivity$$ViewInjector$3(target));
    }

    /**
     * Nulls only the view fields; the listeners set on those views are not removed here.
     */
    public void reset(PeopleSettingActivity target) {
        target.cityTextView = null;
        target.sinaNameTextView = null;
        target.sinaStatusTextView = null;
        target.tencentNameTextView = null;
        target.tencentStatusTextView = null;
        target.maleRadioButton = null;
        target.femaleRadioButton = null;
        target.sexRadioGroup = null;
        target.nameEditText = null;
        target.sinaButton = null;
        target.tencentButton = null;
    }
}
