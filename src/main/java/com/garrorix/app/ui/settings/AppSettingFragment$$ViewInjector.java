/*
 * Fills AppSettingFragment's view fields from an inflated layout and wires each clickable row to a
 * fragment method. inject looks up every id with findRequiredView, then casts and stores the
 * result or attaches a DebouncingOnClickListener that calls the target. Rows with no field, such
 * as auto update, drawer, check update and about, get only a listener. reset nulls only the stored
 * fields, and the listeners stay on the views.
 */
package com.garrorix.app.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.garrorix.app.R;

public class AppSettingFragment$$ViewInjector implements butterknife.ButterKnife.Injector<AppSettingFragment> {
  public void inject(Finder finder, final AppSettingFragment target, Object source) {
    View view;
    // findRequiredView uses the quoted description in its error if the id is absent, so any
    // missing id in the layout stops injection at that point.
    view = finder.findRequiredView(source, R.id.settings_notification_text, "field 'notificationTextView'");
    target.notificationTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.check_updata_summary, "field 'checkUpdataTextView'");
    target.checkUpdataTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.auto_updata_checkbox, "field 'autoUpdataCheckBox'");
    target.autoUpdataCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.always_up_draw_checkbox, "field 'autoAlwayUpDrawCheckBox'");
    target.autoAlwayUpDrawCheckBox = (CheckBox) view;
    // The method named in the description text is not the one called; the click runs
    // openProfileSettings.
    view = finder.findRequiredView(source, R.id.profile_setting_layout, "field 'profileLayout' and method 'onProfileSetting'");
    target.profileLayout = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which keeps a
    // double tap from starting the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openProfileSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.notification_setting_layout, "field 'notificationLayout' and method 'onNotificationSetting'");
    target.notificationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNotificationSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onLogout'");
    target.btnLogout = (Button) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The logout button only opens the confirm dialog; logging out waits for the positive
        // answer in onDialogResult.
        target.showClearDataDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout' and method 'onFeedBack'");
    target.feedbackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFeedback();
      }
    });
    // Both update rows get listeners even when setupViews later hides them, which stops only taps
    // on hidden rows.
    view = finder.findRequiredView(source, R.id.auto_check_updata_layout, "method 'onAutoCheckUpdataLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleAutoUpdate();
      }
    });
    // Tapping the row flips the checkbox, and the checkbox listener saves the new value.
    view = finder.findRequiredView(source, R.id.auto_up_draw_layout, "method 'onAutoUpDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleAutoOpenDrawer();
      }
    });
    view = finder.findRequiredView(source, R.id.check_updata_layout, "method 'onCheckUpdata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.about_layout, "method 'onAboutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on as is, though onAboutClick does not read it.
        target.onAboutClick(v);
      }
    });
  }

  /**
   * The four listener-only rows have no field here, so nothing of theirs is cleared.
   */
  public void reset(AppSettingFragment target) {
    target.notificationTextView = null;
    target.checkUpdataTextView = null;
    target.autoUpdataCheckBox = null;
    target.autoAlwayUpDrawCheckBox = null;
    target.profileLayout = null;
    target.notificationLayout = null;
    target.btnLogout = null;
    target.feedbackLayout = null;
  }
}
