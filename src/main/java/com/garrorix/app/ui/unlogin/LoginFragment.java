/*
 * Runs the sign-in screen: a password login that accepts an email address or a phone number, plus
 * Weibo and QQ logins started through separate authorization activities. Every path ends in
 * login(), which sends the token request to OAuthService; a returned user id logs the app in,
 * registers push and opens the home screen. When the server reports no account for a third-party
 * login, the profile is fetched from that platform and handed to RegistrationActivity instead. The
 * forgot-password dialog reports back through onDialogResult, which sends the reset request. The
 * loginType values 1, 2 and 3 mean password, Weibo and QQ throughout.
 */
package com.garrorix.app.ui.unlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.garrorix.app.data.api.model.AccessTokenMapBuilder;
import com.garrorix.app.data.api.model.AccessTokenResult;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixError;
import com.garrorix.app.data.api.model.GarrorixGender;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.tencent.QQUser;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.api.service.weibo.WeiboUser;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.HomeActivity;
import com.garrorix.app.ui.base.ProgressFragment;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.EditForgetPasswordDialogFragment;
import com.garrorix.app.ui.custom.dialog.EditForgetPasswordFinishDialogFragment;
import com.garrorix.app.ui.notification.MiPushHelper;
import com.garrorix.app.ui.notification.PushHandler;
import com.garrorix.app.utils.ParseUtils;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Implements View.OnClickListener for the two platform buttons and DialogResultListener so the
 * hosting activity can pass the forgot-password result in; the fields are package-private because
 * the generated injectors assign them directly.
 */
public class LoginFragment extends ProgressFragment implements View.OnClickListener, DialogResultListener {

    /**
     * Holds either an email address or a phone number; login() tells them apart by format.
     */
    @InjectView(R.id.login_email_edittext)
    EditText emailEditText;

    @InjectView(R.id.login_password_edittext)
    EditText passwordEditText;

    @InjectView(R.id.login_forget_password_textview)
    ImageButton forgetPasswordButton;

    /**
     * Filled by LoginFragment$$InjectAdapter, and filled again by mApp.inject(this) after a
     * successful login.
     */
    @Inject
    OAuthService oauthService;

    @Inject
    UserManager userManager;

    @Inject
    PushHandler pushHandler;

    @Inject
    MiPushHelper miPushHelper;

    /**
     * Set only from a successful token response; onLoginSuccess receives the id as an argument
     * rather than reading this field.
     */
    private long userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initViews runs, since it uses the bound fields at once.
        ButterKnife.inject(this, view);
        initViews(view);
        // Keeps this fragment object across configuration changes, so its injected fields and
        // userId survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_login:
                // The toolbar login action runs the password login; the item is not marked
                // consumed here, and the base class result is returned.
                login(1, null, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews(View view) {
        // Both fields are cleared each time the view is created.
        emailEditText.setText("");
        passwordEditText.setText("");

        view.findViewById(R.id.login_sina_imagebutton).setOnClickListener(this);
        view.findViewById(R.id.login_tencent_imagebutton).setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 8 is the one onDialogResult checks to recognise this dialog's
                // answer.
                EditForgetPasswordDialogFragment.showForgetPasswordDialog(getActivity(), 8);
            }
        });

        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done key on the password field submits; other IME actions return false
                // and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login(1, null, null);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @OnClick(R.id.login_registration_textview)
    void startRegistration() {
        // Opens registration with no extras, so RegistrationActivity gives its fragment type 1 and
        // a null user.
        startActivity(new Intent(getActivity().getApplicationContext(), RegistrationActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_sina_imagebutton:
                Intent i = new Intent(getActivity().getApplicationContext(), SinaBindActivity.class);
                // Both platform activities are told not to bind to the service; request codes 10
                // and 11 let onActivityResult tell Weibo from QQ.
                i.putExtra("is_need_bind_to_service", false);
                startActivityForResult(i, 10);
                break;
            case R.id.login_tencent_imagebutton:
                Intent ii = new Intent(getActivity().getApplicationContext(), TencentAuthorize.class);
                ii.putExtra("is_need_bind_to_service", false);
                startActivityForResult(ii, 11);
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK alone is not enough: the stored binding flag must also be set, and the token
        // and uid read back from SnsPreferencesHelper are what login() receives; any other request
        // code, including 1 from registration, is ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).isSinaBound()) {
                String sinaUserId = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid();
                login(2, SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaToken(), sinaUserId);
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            if (SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).isQqBound()) {
                String qqUserId = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getQqUid();
                login(3, SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getQqToken(), qqUserId);
            }
        }
    }

    /**
     * Sends one token request for any login type. For type 1 the text fields are checked first,
     * and each failure shows a toast and returns before any request; for types 2 and 3 the token
     * and uid come from the caller and the text fields are not read.
     */
    private void login(final int loginType, String token, String uid) {
        String email = null;
        String phone = null;
        String password = null;
        if (loginType == 1) {
            email = emailEditText.getText().toString();
            password = passwordEditText.getText().toString();

            if (TextUtils.isEmpty(email)) {
                ToastHelper.show2(getActivity().getApplicationContext(), "请输入邮箱或者手机号");
                return;
            } else if (!Utils.isValidEmail(email) && !Utils.isValidPhone(email)) {
                ToastHelper.show2(getActivity().getApplicationContext(), "请输入正确的邮箱格式或者手机号");
                return;
            } else if (TextUtils.isEmpty(password)) {
                ToastHelper.show2(getActivity().getApplicationContext(), "请输入密码");
                return;
            }
            // the same input field takes either an email address or a phone number
            if (Utils.isValidPhone(email)) {
                // After this swap exactly one of email and phone is non-null; input in phone
                // format ends with phone set to it and email null.
                phone = email;
                email = null;
            }
        }

        // The dialog stays up until onNext or onGarrorixError dismisses it.
        showProgressDialog("登录中");
        // loginType is sent as the open-platform type; for type 1 the token and uid arguments are
        // null.
        AccessTokenMapBuilder builder = new AccessTokenMapBuilder()
                .setClientKey("YOUR_CLIENT_ID")
                .setClientSecret("YOUR_CLIENT_SECRET")
                .setEmail(email)
                .setPhone(phone)
                .setPassword(password)
                .setOpenPlatformToken(token)
                .setOpenPlatformUid(uid)
                .setOpenPlatformType(loginType);

        GarrorixObservable.bindFragment(this, oauthService.getAccessToken(builder.buildParams()))
                .subscribe(new RetrofitObserver() {
                    @Override
                    public void onNext(Object o) {
                        dismissProgressDialog();
                        // A fragment that has lost its activity drops a late response instead of
                        // starting activities from it.
                        if (getActivity() != null) {
                            AccessTokenResult accessTokenResult = (AccessTokenResult) o;
                            handleLoginResult(accessTokenResult, loginType);
                        }
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        dismissProgressDialog();
                        // Exception code 2 is shown as a network failure; every other code is
                        // judged by the server's own error object, if present.
                        switch ((int) exception.getErrorCode()) {
                            case 2:
                                ToastHelper.show2(getActivity().getApplicationContext(), "网络不给力，请稍后再试");
                                break;
                            default:
                                if (exception.hasGarrorixError()) {
                                    GarrorixError garrorixError = exception.getGarrorixError();
                                    // For a password login this code only produces a no-such-user
                                    // toast; Weibo and QQ go on to fetch the platform profile.
                                    if (garrorixError.getErrorCode() == 4040004L) {
                                        // no account yet: third-party logins go on to registration
                                        if (loginType == 2) {
                                            loginWithWeibo();
                                        } else if (loginType == 3) {
                                            loginWithTencent();
                                        } else {
                                            ToastHelper.show2(getActivity().getApplicationContext(), "不存在此用户");
                                        }
                                    } else if (garrorixError.getErrorCode() == 4000001L ||
                                            garrorixError.getErrorCode() == 4030001L) {
                                        // Codes 4000001 and 4030001 both show a
                                        // wrong-username-or-password toast; any other server code
                                        // falls through with no message.
                                        ToastHelper.show2(getActivity(), "用户名或密码错误");
                                    }
                                } else {
                                    // An error without a server error object is shown as a network
                                    // failure and logged.
                                    ToastHelper.show2(getActivity().getApplicationContext(), "网络不给力，请稍后再试");
                                    Timber.e(exception, "登陆-------");
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * A null result is ignored, leaving the user on this screen with the progress dialog already
     * dismissed.
     */
    private void handleLoginResult(AccessTokenResult result, int loginType) {
        if (result != null) {
            userId = result.getUserId();
            onLoginSuccess(userId, result.getAccessToken());
        }
    }

    private void onLoginSuccess(long userId, String oauthToken) {
        // A zero user id counts as no login: nothing is recorded and the screen stays.
        if (userId != 0) {
            GarrorixApp mApp = GarrorixApp.get(getActivity());
            mApp.login(userId, oauthToken);
            // Injection is repeated after mApp.login, so the push helpers used next come from the
            // graph once the login is recorded.
            mApp.inject(this);
            miPushHelper.registerIfLoggedIn();
            pushHandler.registerPush();
            // Push registration comes first, since startHomeActivity finishes this activity.
            startHomeActivity();
        }
    }

    /**
     * Reached only after the server reports no account for a Weibo login; builds a GarrorixUser
     * from the Weibo profile and opens RegistrationActivity with type 2.
     */
    final void loginWithWeibo() {
        String uid = SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid();
        // Any stored uid that yields 0 stops the flow here with a rebind toast, before any profile
        // request.
        long sinaUserId = ParseUtils.parseLongOrDefault(uid, 0L);
        if (sinaUserId == 0) {
            ToastHelper.show2(getActivity().getApplicationContext(), "绑定异常，请重新绑定");
            return;

        } else {
            showProgressDialog("登录中");
            // Results are observed on the main thread because handleUser reads the activity and
            // starts another one.
            WeiboClient
                    .createService(GarrorixApp.get(getActivity().getApplicationContext()),
                            SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaToken())
                    .showUser(Long.valueOf(SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid()).longValue())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver() {
                        @Override
                        public void onNext(Object o) {
                            handleUser((WeiboUser) o);
                        }

                        @Override
                        public void onGarrorixError(GarrorixException exception) {
                            dismissProgressDialog();
                            Timber.e(exception, "onException----weibo_getinfo");
                        }

                        private void handleUser(WeiboUser weiboUser) {
                            dismissProgressDialog();
                            if (weiboUser != null && getActivity() != null) {
                                GarrorixUser garrorixUser = new GarrorixUser();
                                garrorixUser.setNickName(weiboUser.getName());
                                // "m" maps to GarrorixGender.valueOf(0); every other value maps to
                                // valueOf(1).
                                garrorixUser.setGender(weiboUser.getGender().equals("m")
                                        ? GarrorixGender.valueOf(0) : GarrorixGender.valueOf(1));

                                String[] myLoc = null;
                                // The city is the first space-separated part of the location, e.g.
                                // "A B" gives "A"; if reading or splitting the location throws,
                                // the trace is printed and the city is left unset.
                                try {
                                    myLoc = weiboUser.getLocation().split(" ");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (myLoc != null && myLoc.length > 0) {
                                    garrorixUser.setCityName(myLoc[0]);
                                }

                                if (!TextUtils.isEmpty(weiboUser.getAvatarHd())) {
                                    garrorixUser.setAvatarUrl(weiboUser.getAvatarHd());
                                } else {
                                    // ask for the larger profile image
                                    String avatarUrlStr = weiboUser.getProfileImageUrl();
                                    // A URL containing /50/ becomes the same URL with /180/ in its
                                    // place; a URL without /50/ is kept unchanged.
                                    avatarUrlStr = avatarUrlStr.replace("/50/", "/180/");
                                    garrorixUser.setAvatarUrl(avatarUrlStr);
                                }

                                Intent intent = new Intent(getActivity().getApplicationContext(), RegistrationActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("extra_user", garrorixUser);
                                // Request code 1 is not handled in onActivityResult, so
                                // registration's result does not come back into login().
                                startActivityForResult(intent, 1);
                            }
                        }
                    });
        }
    }

    /**
     * Reached only after a QQ login finds no account; builds the registration user from the QQ
     * profile and opens RegistrationActivity with type 3.
     */
    final void loginWithTencent() {
        showProgressDialog("登陆中");
        TencentClient.getQQUserInfo(getActivity()).subscribe(new RetrofitObserver() {
            @Override
            public void onNext(Object o) {
                handleUser((QQUser) o);
            }

            @Override
            public void onGarrorixError(GarrorixException exception) {
                dismissProgressDialog();
            }

            private void handleUser(QQUser qqUser) {
                dismissProgressDialog();
                if (qqUser != null && getActivity() != null) {
                    GarrorixUser garrorixUser = new GarrorixUser();
                    garrorixUser.setNickName(qqUser.getNickName());
                    // An empty gender or 男 gives valueOf(0); any other non-empty value gives
                    // valueOf(1).
                    garrorixUser.setGender(!TextUtils.isEmpty(qqUser.getGender()) && !qqUser.getGender().equals("男")
                            ? GarrorixGender.valueOf(1) : GarrorixGender.valueOf(0));
                    garrorixUser.setAvatarUrl(qqUser.getAvatarUrl());

                    Intent intent = new Intent(getActivity().getApplicationContext(), RegistrationActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("extra_user", garrorixUser);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Acts only on request code 8 with RESULT_OK and a non-null bundle; every other dialog result
     * is ignored.
     */
    @Override
    public void onDialogResult(int requestCode, int result, Bundle bundle) {
        if (requestCode == 8) {
            if (result == Activity.RESULT_OK) {
                if (bundle != null) {
                    final String inputEmail = bundle.getString("extra_edit_content");
                    // The keyboard is hidden before the progress dialog appears.
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    showProgressDialog("请稍候");
                    GarrorixObservable.bindFragment(this, oauthService.forgetPassword(inputEmail))
                            .subscribe(new RetrofitObserver() {
                                @Override
                                public void onNext(Object data) {
                                    handleResult((CommonResult) data);
                                }

                                @Override
                                public void onGarrorixError(GarrorixException exception) {
                                    dismissProgressDialog();
                                    // Only code 2 shows a message; other failures just close the
                                    // progress dialog.
                                    switch ((int) exception.getErrorCode()) {
                                        case 2:
                                            ToastHelper.show2(getActivity().getApplicationContext(), "网络不给力，请稍后再试");
                                            break;
                                    }
                                }

                                private void handleResult(CommonResult commonResult) {
                                    dismissProgressDialog();
                                    // On success the address the user typed is shown in the
                                    // confirmation dialog; a failed result is reported as a wrong
                                    // email.
                                    if (commonResult.isSuccess()) {
                                        EditForgetPasswordFinishDialogFragment.showForgetPasswordFinishDialog
                                                (getActivity(), 0, "邮件已发送", "密码重置链接已通过邮箱发送：\n" + inputEmail);
                                    } else {
                                        ToastHelper.show2(getActivity().getApplicationContext(), "邮箱不正确");
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Starts the favourites sync service before opening home. CLEAR_TOP removes any activities
     * above an existing HomeActivity in the task, and finishing this activity takes the login
     * screen off the back stack.
     */
    private void startHomeActivity() {
        Intent syncFavIntent = new Intent(getActivity(), BackgroundService.class);
        syncFavIntent.setAction("sync_fav");
        getActivity().startService(syncFavIntent);

        Intent intent = new Intent(getActivity().getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
