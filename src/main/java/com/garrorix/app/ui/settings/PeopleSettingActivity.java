/*
 * Lets the signed-in user edit nickname, gender and city, and link Sina Weibo and QQ accounts.
 * onCreate loads the stored user into the form. Leaving through Back or the home button runs
 * saveProfile, which closes at once when nothing changed, and otherwise checks the input, sends an
 * update and stores the user that comes back. Linking takes two steps: onActivityResult only
 * records the authorize screen's result as a pending bind, and onResume, which runs after it,
 * sends that bind to the server. Bound or unbound status always comes from the shared
 * SnsPreferencesHelper, which this screen also resets when a bind fails.
 */
package com.garrorix.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.core.thirdparty.sns.TencentAuthorize;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixCity;
import com.garrorix.app.data.api.model.GarrorixError;
import com.garrorix.app.data.api.model.GarrorixGender;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.api.service.tencent.QQUser;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.api.service.weibo.WeiboUser;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.others.SelectCityActivity;
import com.garrorix.app.utils.KeyboardUtil;
import com.garrorix.app.utils.ParseUtils;
import com.garrorix.app.utils.SnsHelper;
import com.garrorix.app.utils.Strings;
import com.garrorix.app.utils.ToastHelper;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Implements DialogResultListener so the save-failed dialog can report back through onDialogResult
 * and close the screen.
 */
public class PeopleSettingActivity extends GarrorixActivity implements DialogResultListener {

    /**
     * Request codes for the activities started from this screen; onActivityResult tells their
     * results apart by these values.
     */
    private static final int REQUEST_CODE_BIND_SINA = 10;
    private static final int REQUEST_CODE_BIND_TENCENT = 11;
    private static final int REQUEST_CODE_SELECT_CITY = 12;

    /**
     * Request code of the save-failed dialog, not of an activity; onDialogResult finishes only
     * when it sees this code.
     */
    private static final int REQUEST_CODE_SAVE_FAILED = 15;

    @Inject UserManager userManager;
    @Inject UserService userService;
    @Inject OAuthService oAuthService;

    @InjectView(R.id.item_setting_city_textview) TextView cityTextView;
    @InjectView(R.id.setting_item_sina_name_textview) TextView sinaNameTextView;
    @InjectView(R.id.setting_item_sina_status_textview) TextView sinaStatusTextView;
    @InjectView(R.id.setting_item_tencent_name_textview) TextView tencentNameTextView;
    @InjectView(R.id.setting_item_tencent_status_textview) TextView tencentStatusTextView;

    @InjectView(R.id.registration_step1_sex_male_radiobutton) RadioButton maleRadioButton;
    @InjectView(R.id.registration_step1_sex_female_radiobutton) RadioButton femaleRadioButton;
    @InjectView(R.id.registration_step1_sex_radiogroup) RadioGroup sexRadioGroup;

    @InjectView(R.id.item_setting_name_edittext) EditText nameEditText;

    @InjectView(R.id.setting_item_sina_status_button) Button sinaButton;
    @InjectView(R.id.setting_item_tencent_status_button) Button tencentButton;

    /**
     * Both users start as the loaded user. remoteUser is replaced after a successful save and is
     * the baseline for nickname validation, while initialUser keeps the loaded state for the
     * no-change check.
     */
    GarrorixUser remoteUser;
    GarrorixUser initialUser;

    /**
     * Stays null until a city is picked; null means the city is kept as it is, and a successful
     * save resets it to null.
     */
    GarrorixCity selectedCity;

    private ProgressDialogCommonFragment progressDialog;

    /**
     * Nicknames fetched from Weibo and QQ; once non-empty, later resumes skip the fetch.
     */
    String weiboNickname;
    String tencentNickname;

    /**
     * Pending bind recorded by onActivityResult, sent by resumePendingBind on the next onResume,
     * and wiped by clearPendingBind when the request ends.
     */
    private boolean hasPendingBind;
    private String pendingBindType;
    private String pendingAccessToken;
    private String pendingOpenId;
    private boolean bindInFlight;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_people);
        ButterKnife.inject(this);
        setTitle("账号设置");

        // Results come back on the main thread because the callback writes to views; a null user
        // closes the screen, since there is nothing to edit.
        userManager.loadUser().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GarrorixUser>() {
            @Override public void call(GarrorixUser user) {
                if (user != null) {
                    remoteUser = user;
                    initialUser = user;
                    fillProfile();
                    try {
                        // Puts the cursor after the last character of the loaded nickname.
                        nameEditText.setSelection(nameEditText.getText().toString().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable error) {
                // The form keeps its current fields when loading fails.
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();

        // The nickname fetches start before refreshBindingStatus, but that method never writes a
        // loaded name. It clears the name rows only for accounts that are not bound, and the
        // fetches run only for bound ones.
        loadTencentUser();
        loadWeiboUser();

        refreshBindingStatus();  // 绑定状态

        // onActivityResult runs before onResume, so a bind recorded there is sent here; it stays
        // pending until bindAccount gets an answer.
        resumePendingBind();

        KeyboardUtil.hideKeyboard(nameEditText);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and saveProfile decides whether to finish. If validation fails, the
        // screen stays open with a toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveProfile();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveProfile() {

        String nickname = nameEditText.getText().toString();
        int genderId = sexRadioGroup.getCheckedRadioButtonId();
        // Any checked id other than the male button, including -1 when nothing is checked, counts
        // as Female.
        GarrorixGender gender = genderId == R.id.registration_step1_sex_male_radiobutton ? GarrorixGender.Male : GarrorixGender.Female;

        // Compares with initialUser; the city counts only when one was picked, and then by name.
        // Example: nickname, gender and city name all unchanged, so the screen finishes with no
        // request.
        if (initialUser.getNickName().equals(nickname) &&
                initialUser.getGender() == gender &&
                (selectedCity == null || selectedCity.getCityName()
                        .equals(
                                initialUser
                                        .getCityName()))) {
            // no changes, nothing to do
            finish();
            return;
        }

        // Checks the nickname only when it differs from remoteUser. The width from
        // Strings.countWidth must be 3 to 8 inclusive; for example, width 2 gives the "too short"
        // toast and 9 the "too long" one.
        if (!nickname.equals(remoteUser.getNickName())) {
            // 验证nickname
            if (TextUtils.isEmpty(nickname)) {
                ToastHelper.show2(getActivity().getApplicationContext(), "请输入用户名");
                nameEditText.requestFocus();
                return;
            }
            int nicknameLen = Strings.countWidth(nickname);
            if (nicknameLen < 3) {
                ToastHelper.show2(getActivity().getApplicationContext(), "用户名太短，请继续输入");
                nameEditText.requestFocus();
                return;
            }
            if (nicknameLen > 8) {
                ToastHelper.show2(getActivity().getApplicationContext(), "用户名太长，请重新输入");
                nameEditText.requestFocus();
                return;
            }
        } else {
            // A null nickname marks it as unchanged and selects the request that does not send it.
            nickname = null;
        }

        // Gender is sent as the numeric value of the enum, and the same rule applies: anything but
        // the male button means Female.
        String gendStr = sexRadioGroup.getCheckedRadioButtonId() == R.id.registration_step1_sex_male_radiobutton ? String.valueOf(
                GarrorixGender.Male.getValue()) : String.valueOf(GarrorixGender.Female.getValue());

        // cityId stays null when no city was picked or its id is 0, so no city value is sent.
        Integer cityId = null;
        if (selectedCity != null && selectedCity.getCityId() != 0) {
            cityId = selectedCity.getCityId();
        }

        if (nickname == null) {
            // Only gender and city change, for example when just the gender button was switched.
            saveProfileRequest(userService.updateGenderCity(gendStr, cityId));
        } else {
            saveProfileRequest(userService.updateNickGenderCity(nickname, gendStr, cityId));
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button takes the same save path as Back.
                saveProfile();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取当前的绑定状态
     */
    final void refreshBindingStatus() {
        // Unbound: clears status and name and shows the bind button. Bound: shows "已连接" and hides
        // the button with INVISIBLE, so it keeps its layout space. The name itself is filled by
        // the load methods.
        boolean bindTencent = SnsPreferencesHelper.getInstance(getApplicationContext()).isQqBound();
        if (!bindTencent) {
            tencentStatusTextView.setText("");
            tencentNameTextView.setText("");
            tencentButton.setVisibility(View.VISIBLE);
        } else {
            tencentStatusTextView.setText("已连接");
            tencentButton.setVisibility(View.INVISIBLE);
        }

        boolean bindSina = SnsPreferencesHelper.getInstance(getApplicationContext()).isSinaBound();
        if (!bindSina) {
            sinaStatusTextView.setText("");
            sinaNameTextView.setText("");
            sinaButton.setVisibility(View.VISIBLE);
        } else {
            sinaStatusTextView.setText("已连接");
            sinaButton.setVisibility(View.INVISIBLE);
        }
    }

    final void fillProfile() {
        if (remoteUser != null) {
            nameEditText.setText(remoteUser.getNickName());
            GarrorixGender gender = remoteUser.getGender();
            // A missing gender is shown as Male.
            if (gender == null || gender == GarrorixGender.Male) {
                maleRadioButton.setChecked(true);
            } else {
                femaleRadioButton.setChecked(true);
            }
            cityTextView.setText(remoteUser.getCityName());
        }
    }

    /**
     * The picked city comes back in onActivityResult under REQUEST_CODE_SELECT_CITY.
     */
    @OnClick(R.id.item_setting_change_city_linerlayout) void openCitySelect() {
        startActivityForResult(
                new Intent(getActivity().getApplicationContext(), SelectCityActivity.class),
                REQUEST_CODE_SELECT_CITY);
    }

    @OnClick(R.id.setting_item_sina_status_button) void bindSina() {
        // Acts only when Sina is not bound or the name row reads "授权过期", the text loadWeiboUser
        // sets when the session is rejected, so an expired link can be authorized again.
        if (!SnsPreferencesHelper.getInstance(getApplicationContext()).isSinaBound() ||
                sinaNameTextView.getText().toString().equals("授权过期")) {

            Intent intent = new Intent(getActivity().getApplicationContext(), SinaBindActivity.class);
            intent.putExtra("is_need_bind_to_service", false);
            startActivityForResult(intent, REQUEST_CODE_BIND_SINA);
        }
    }

    @OnClick(R.id.setting_item_tencent_status_button) void bindTencent() {
        // Same rule as bindSina: unbound, or the name row reads "授权过期", which showTencentUser
        // sets.
        if (!SnsPreferencesHelper.getInstance(getApplicationContext()).isQqBound() ||
                tencentNameTextView.getText().toString().equals("授权过期")) {

            Intent intent = new Intent(getActivity().getApplicationContext(), TencentAuthorize.class);
            intent.putExtra("is_need_bind_to_service", false);
            startActivityForResult(intent, REQUEST_CODE_BIND_TENCENT);
        }
    }

    /**
     * 获取QQ用户昵称
     */
    final void loadTencentUser() {
        // Fetches only when QQ is bound and no nickname is cached. Errors are ignored, leaving the
        // nickname empty so the next onResume tries again.
        if (SnsPreferencesHelper.getInstance(getApplicationContext()).isQqBound() &&
                TextUtils.isEmpty(tencentNickname)) {
            TencentClient.getQQUserInfo(getActivity())
                    .subscribe(new RetrofitObserver() {

                        @Override public void onNext(Object userObj) {
                            showTencentUser((QQUser) userObj);
                        }

                        @Override public void onGarrorixError(GarrorixException restError) {
                            //can not get user info from QQ
                        }

                        public void showTencentUser(QQUser user) {
                            if (user != null) {
                                // A ret code that SnsHelper.isRetryableCode rejects marks the link
                                // as expired and shows the bind button again; any other code
                                // caches and shows the nickname.
                                if (!SnsHelper.isRetryableCode(user.getRet())) {
                                    tencentNameTextView.setText("授权过期");
                                    tencentButton.setVisibility(View.VISIBLE);
                                } else {
                                    tencentNickname = user.getNickName();
                                    tencentNameTextView.setText(tencentNickname);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 获取微博用户昵称
     */
    final void loadWeiboUser() {
        // Also requires the stored uid to give a nonzero value from parseLongOrDefault, whose
        // default is 0. An empty or zero uid skips the request.
        if (SnsPreferencesHelper.getInstance(getApplicationContext()).isSinaBound() &&
                TextUtils.isEmpty(weiboNickname) &&
                ParseUtils.parseLongOrDefault(SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid(), 0L) != 0L) {
            WeiboClient.createService(GarrorixApp.get(getApplicationContext()),
                    SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaToken())
                    .showUser(Long.valueOf(SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver() {

                        @Override public void onNext(Object weiboUser) {
                            showWeiboUser((WeiboUser) weiboUser);
                        }

                        @Override public void onGarrorixError(GarrorixException restError) {
                            // Only errors that carry a GarrorixError are checked. A
                            // session-invalid or recoverable code marks the link as expired and
                            // shows the bind button; every other error is ignored.
                            if (restError.hasGarrorixError()) {
                                int errorCode = (int) restError.getGarrorixError().getErrorCode();
                                if (SnsHelper.isSessionInvalidCode(errorCode) ||
                                        SnsHelper.isRecoverableCode((long) errorCode)) {
                                    sinaNameTextView.setText("授权过期");
                                    sinaButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        public void showWeiboUser(WeiboUser user) {
                            if (user != null) {
                                // Caching the name stops later resumes from fetching it again.
                                weiboNickname = user.getName();
                                sinaNameTextView.setText(user.getName());
                            }
                        }
                    });
        }
    }

    @Override public void onDialogResult(int dialogRequestCode, int resultCode, Bundle results) {
        super.onDialogResult(dialogRequestCode, resultCode, results);
        // Dismissing the save-failed dialog closes the screen without saving, so the edits are
        // dropped.
        if (dialogRequestCode == REQUEST_CODE_SAVE_FAILED) {
            finish();
        }
    }

    final void showSaveFailedDialog() {
        // The dialog has only an OK button, and its result comes back to onDialogResult under
        // REQUEST_CODE_SAVE_FAILED.
        new CommonDialogFragment.CommonDialogBuild(getActivity()).setMessage("保存失败")
                .setNeedCancelButton(false).setOkText("确定").setRequestCode(REQUEST_CODE_SAVE_FAILED).build();
    }

    private void saveProfileRequest(Observable<GarrorixUser> observable) {
        showProgress("保存中");
        // Tied to this activity's lifecycle through GarrorixObservable.bindActivity; callbacks run
        // on the main thread because they update views.
        GarrorixObservable.bindActivity(this, observable.observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new RetrofitObserver() {

                    @Override public void onNext(Object publicObject) {
                        onSaveSuccess((GarrorixUser) publicObject);
                    }

                    @Override public void onGarrorixError(GarrorixException restError) {
                        Timber.e(restError, "setting");
                        dismissProgress();

                        // Top-level code 2, a GarrorixError coded 4040004, or an error with no
                        // GarrorixError shows the save-failed dialog. Codes 4040006 and 4000001
                        // show a toast and keep the screen open; other GarrorixError codes only
                        // dismiss the progress dialog.
                        if (restError.getErrorCode() == 2L) {
                            showSaveFailedDialog();
                        } else if (restError.hasGarrorixError()) {
                            GarrorixError loggedError = restError.getGarrorixError();

                            if (loggedError.getErrorCode() == 4040004L) {
                                showSaveFailedDialog();
                            } else if (loggedError.getErrorCode() == 4040006L) {
                                ToastHelper.show2(getApplicationContext(), "用户名已存在");
                            } else if (loggedError.getErrorCode() == 4000001L) {
                                ToastHelper.show2(getApplicationContext(), "用户名不合法");
                            }
                        } else {
                            showSaveFailedDialog();
                        }
                    }

                    public void onSaveSuccess(GarrorixUser garrorixUser) {
                        dismissProgress();
                        // A null body counts as a failure. Otherwise the returned user becomes
                        // remoteUser and is saved through userManager before the form is refilled
                        // and the screen finishes with RESULT_OK.
                        if (garrorixUser != null) {
                            ToastHelper.show2(getApplicationContext(), "保存成功");

                            if (selectedCity != null) {
                                selectedCity = null;
                            }

                            remoteUser = garrorixUser;
                            userManager.saveUser(garrorixUser);
                            fillProfile();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showSaveFailedDialog();
                        }
                    }
                });
    }

    public void dismissProgress() {
        // Null until showProgress has run once.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress(String text) {
        // Each call replaces the stored reference, so dismissProgress closes only the most recent
        // dialog.
        progressDialog = ProgressDialogCommonFragment.show(getActivity(), text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sina is recorded only if the preferences already mark it bound, while QQ is recorded
        // whenever the result is OK. In this class, channel "2" means Sina and "3" means QQ, and
        // resetBindingState uses the same values.
        if (requestCode == REQUEST_CODE_BIND_SINA && resultCode == RESULT_OK) {
            if (SnsPreferencesHelper.getInstance(getApplicationContext()).isSinaBound()) {
                String openid = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid();
                String token = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaToken();
                storePendingBind(String.valueOf(2), openid, token);
            }
        } else if (requestCode == REQUEST_CODE_BIND_TENCENT && resultCode == RESULT_OK) {
            String openid = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getQqUid();
            String token = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getQqToken();
            storePendingBind(String.valueOf(3), openid, token);
        } else if (requestCode == REQUEST_CODE_SELECT_CITY && resultCode == RESULT_OK && data != null) {
            // The city comes from the "select_city_key" extra; it is shown at once but sent only
            // when saveProfile runs.
            selectedCity = (GarrorixCity) data.getParcelableExtra("select_city_key");
            cityTextView.setText(selectedCity.getCityName());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the channel, then the uid, then the token, and stores them for resumePendingBind.
     */
    private void storePendingBind(String bindChannel, String uid, String token) {
        hasPendingBind = true;
        pendingBindType = bindChannel;
        pendingAccessToken = token;
        pendingOpenId = uid;
    }

    private void resumePendingBind() {
        if (hasPendingBind && !bindInFlight) {
            // The open id goes into bindAccount's token parameter and the access token into
            // oauthToken, which are passed to bindSns in that order with the channel last.
            bindAccount(pendingBindType, pendingOpenId, pendingAccessToken);
        }
    }

    /**
     * Each answer clears the pending bind so the next onResume does not send it again. Success
     * refreshes the status rows and reloads the nicknames; a request error or an unsuccessful
     * result resets the channel's bound flag.
     */
    private void bindAccount(final String bindChannel, String token, String oauthToken) {
        bindInFlight = true;
        showProgress("绑定中");

        Observable<CommonResult> resultObservable = oAuthService.bindSns(token, oauthToken, bindChannel);

        GarrorixObservable.bindActivity(this, resultObservable)
                .subscribe(new RetrofitObserver() {

                    @Override public void onNext(Object oauthBindResultObject) {
                        onBindResult((CommonResult) oauthBindResultObject);
                    }

                    @Override public void onGarrorixError(GarrorixException restError) {
                        dismissProgress();
                        clearPendingBind();
                        ToastHelper.show2(getApplicationContext(), "绑定失败");
                        resetBindingState(bindChannel);
                    }

                    public void onBindResult(CommonResult garrorixResult) {
                        dismissProgress();
                        clearPendingBind();
                        if (garrorixResult.isSuccess()) {
                            ToastHelper.show2(getApplicationContext(), "绑定成功");
                            refreshBindingStatus();
                            loadTencentUser();
                            loadWeiboUser();
                        } else {
                            ToastHelper.show2(getApplicationContext(), "绑定失败");
                            // clear sns preferences data
                            resetBindingState(bindChannel);
                        }
                    }
                });
    }

    private void resetBindingState(String bindChannel) {
        // Any channel other than "2" clears the QQ flag; the refresh that follows shows that
        // account's bind button again.
        if (bindChannel.equals(String.valueOf(2))) {
            SnsPreferencesHelper.getInstance(getApplicationContext()).setSinaBound(false);
        } else {
            SnsPreferencesHelper.getInstance(getApplicationContext()).setQqBound(false);
        }

        refreshBindingStatus();
    }

    /**
     * Resets all four pending fields together, so hasPendingBind is never left true without its
     * data.
     */
    final void clearPendingBind() {
        bindInFlight = false;
        hasPendingBind = false;
        pendingBindType = null;
        pendingAccessToken = null;
        pendingOpenId = null;
    }
}
