/*
 * Builds the settings screen, stores two on/off options, and sends the user to profile,
 * notification, feedback and about screens or triggers an update check. onCreateView binds the
 * views, and onViewCreated then opens the "app_settings" preferences before setupViews reads them,
 * so this order must hold. A logout button opens a confirm dialog, and its positive answer runs
 * clearUserData, which unregisters push, logs out and restarts HomeActivity. Results come back
 * three ways: onActivityResult for the started screens, onDialogResult for the dialog, and a
 * @Subscribe handler for update-check results.
 */
package com.garrorix.app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.data.api.model.UpdataResult;
import com.garrorix.app.data.prefs.BooleanPreference;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.notification.NotificationController;
import com.garrorix.app.ui.notification.PushHandler;
import com.garrorix.app.ui.others.AboutActivity;
import com.garrorix.app.utils.LogoutUtil;
import com.garrorix.app.utils.GarrorixUpdateHelper;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.observables.AndroidObservable;
import rx.functions.Action1;

public class AppSettingFragment extends GarrorixFragment implements DialogResultListener {

    /**
     * Request code 3 is only compared in onDialogResult, while 1 and 2 are only compared in
     * onActivityResult, so each value needs to be unique only within its own channel.
     */
    private static final int REQUEST_CODE_CLEAR_DATA = 3;
    private static final int REQUEST_NOTIFICATION_SETTING = 1;
    private static final int REQUEST_CODE_PROFILE_SETTING = 2;

    //views
    TextView notificationTextView;
    /**
     * The view injector assigns these fields, and ButterKnife.reset in onDestroy sets them back to
     * null, so they are usable only between onCreateView and onDestroy.
     */
    TextView checkUpdataTextView;
    CheckBox autoUpdataCheckBox;
    CheckBox autoAlwayUpDrawCheckBox;
    View profileLayout;
    View notificationLayout;
    Button btnLogout;
    View feedbackLayout;

    /**
     * The inject adapter must fill these before onViewCreated, because setupViews already calls
     * userManager.isLoggedIn().
     */
    @Inject
    Bus bus;
    @Inject
    PushHandler pushHandler;
    @Inject
    LogoutUtil logoutUtil;
    @Inject
    UserManager userManager;

    /**
     * Both stay null until onViewCreated, and the checkbox listeners dereference them.
     */
    BooleanPreference autoOpenDrawerPref;
    BooleanPreference autoUpdatePref;

    /**
     * clearUserData sets this field, and its subscriber dismisses it.
     */
    ProgressDialogCommonFragment progressDialog;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, null);
        // Binding happens before the root is returned, so every view field is set by the time
        // onViewCreated runs setupViews.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitle(R.string.menu_setting);
        SharedPreferences preferences = getActivity().getApplicationContext()
                .getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // Defaults apply when a key has never been written, so a fresh install shows the drawer
        // box unchecked and the auto-update box checked.
        autoOpenDrawerPref = new BooleanPreference(preferences, "pref_key_auto_open_drawer", false);
        autoUpdatePref = new BooleanPreference(preferences, "pref_key_auto_update", true);
        setupViews();
        setActionBarTitle("\u8bbe\u7f6e");
    }

    private void setupViews() {
        checkUpdataTextView.setText(getString(R.string.check_updata_summary,
                Utils.getVersionName(getActivity().getApplicationContext())));
        updateNotificationText();
        // Each box gets its stored value before its listener is attached, so this initial
        // setChecked does not write the value back.
        autoAlwayUpDrawCheckBox.setChecked(autoOpenDrawerPref.getValue());
        autoAlwayUpDrawCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                autoOpenDrawerPref.setValue(isChecked);
            }
        });
        autoUpdataCheckBox.setChecked(autoUpdatePref.getValue());
        autoUpdataCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                autoUpdatePref.setValue(isChecked);
            }
        });
        // If the show_extras resource is missing, the exception is swallowed and showExtras stays
        // false, which hides both update rows.
        boolean showExtras = false;
        try {
            showExtras = getResources().getBoolean(R.bool.show_extras);
        } catch (Resources.NotFoundException ignored) {
        }
        if (!showExtras) {
            ButterKnife.findById(getView(), R.id.auto_check_updata_layout).setVisibility(View.GONE);
            ButterKnife.findById(getView(), R.id.check_updata_layout).setVisibility(View.GONE);
        }
        // A logged-out user sees only the non-account rows, because profile, notification, logout
        // and feedback are all hidden.
        if (!userManager.isLoggedIn()) {
            profileLayout.setVisibility(View.GONE);
            notificationLayout.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Each bus.register(this) on resume is matched by bus.unregister(this) in onPause, so the two calls stay
        // balanced across every resume/pause cycle.
        bus.register(this);
    }

    @Override public void onPause() {
        super.onPause();
        bus.unregister(this);
    }
    /**
     * update notifycation string
     */
    private void updateNotificationText() {
        // The label is read once from NotificationController and is re-read only here, called from
        // setupViews and after the notification screen returns RESULT_OK.
        if (NotificationController.getInstance(getActivity().getApplicationContext()).isNotificationOn()) {
            notificationTextView.setText(getString(R.string.push_notify_on_label));
        } else {
            notificationTextView.setText(getString(R.string.push_notify_off_label));
        }
    }

    void showClearDataDialog() {
        // The user's answer comes back through onDialogResult, tagged with REQUEST_CODE_CLEAR_DATA
        // (3).
        new CommonDialogFragment.CommonDialogBuild(getActivity())
                .setRequestCode(REQUEST_CODE_CLEAR_DATA)
                .setTitleRes(R.string.clear_data_dialog_title)
                .setMessageRes(R.string.clear_data_dialog_message).build();
    }

    void toggleAutoUpdate() {
        // Flipping the box fires its change listener, so a tap on the row saves the preference the
        // same way a tap on the box does.
        autoUpdataCheckBox.setChecked(!autoUpdataCheckBox.isChecked());
    }

    void toggleAutoOpenDrawer() {
        autoAlwayUpDrawCheckBox.setChecked(!autoAlwayUpDrawCheckBox.isChecked());
    }

    void openFeedback() {
        // A logged-out user gets a ShowLoginDialogEvent handed to BusProvider's bus, not the
        // injected one, and FeedBackActivity is not opened.
        if (!userManager.isLoggedIn()) {
            BusProvider.getBus().post(new ShowLoginDialogEvent());
        } else {
            startActivity(new Intent(getActivity().getApplicationContext(), FeedBackActivity.class));
        }
    }

    void checkUpdate() {
        ToastHelper.show2(getActivity().getApplicationContext(), getString(R.string.no_new_version_updata));
        // The trailing 1 is the same value updateResultEvent passes to showUpdateResult.
        GarrorixUpdateHelper.checkUpdate(getActivity(), true, 1);
    }

    void openProfileSettings() {
        startActivityForResult(new Intent(getActivity().getApplicationContext(), PeopleSettingActivity.class),
                REQUEST_CODE_PROFILE_SETTING);
    }

    void openNotificationSettings() {
        startActivityForResult(new Intent(getActivity().getApplicationContext(), AppSettingNotificationActivity.class),
                REQUEST_NOTIFICATION_SETTING);
    }

    /**
     * Receives SettingCheckUpdateResultEvent from the bus and shows the update result against the
     * current activity.
     */
    @Subscribe public void updateResultEvent(SettingCheckUpdateResultEvent event) {
        UpdataResult updateResult = event.getUpdateResult();
        GarrorixUpdateHelper.showUpdateResult(getActivity(), updateResult, 1);
    }

    public void onAboutClick(View view) {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK refreshes the label, so backing out of the notification screen leaves the
        // old text.
        if (requestCode == REQUEST_NOTIFICATION_SETTING && resultCode == Activity.RESULT_OK) {
            updateNotificationText();
        } else if (requestCode == REQUEST_CODE_PROFILE_SETTING && resultCode == Activity.RESULT_OK) {
            // A saved profile change is passed on as the host activity's own result, so whoever
            // started that activity also sees RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @Override public void onDialogResult(int requestCode, int resultCode, Bundle data) {
        // Only the positive button starts the clear, and a negative answer or any other request
        // code does nothing.
        if (requestCode == REQUEST_CODE_CLEAR_DATA && resultCode == DialogInterface.BUTTON_POSITIVE) {
            clearUserData();
        }
    }

    private void clearUserData() {
        // Push is unregistered before logout runs and before the progress dialog appears.
        pushHandler.unregisterPush();
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), "\u6b63\u5728\u6e05\u9664\u4f60\u7684\u6570\u636e");
        // logoutUtil.logout runs inside OnSubscribe when subscribe is called, then emits a single
        // placeholder object and completes. bindFragment ties delivery of that item to this
        // fragment.
        AndroidObservable.bindFragment(this,
                Observable.create((new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        logoutUtil.logout();
                        subscriber.onNext(new Object());
                        subscriber.onCompleted();
                    }
                })))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object ignore) {
                        progressDialog.dismissAllowingStateLoss();
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and
                        // drops the activities above it, and finishing this activity then removes
                        // the settings screen.
                        Intent intent = new Intent(getActivity().getApplicationContext(), HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
