/*
 * Signs in to Weibo and keeps the account's token and uid in SnsPreferencesHelper. The Weibo SDK's
 * sign-in is not rebuilt: a plain form posts account and password to <weibo endpoint>/oauth2/
 * access_token. Unless started with "is_need_bind_to_service" false, the account is also bound to
 * the signed-in user on the server. Ends with RESULT_OK once the account is saved. TencentAuthorize
 * does the same for QQ.
 */
package com.garrorix.app.core.thirdparty.sina;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Subclasses change the platform only through getSnsType and requestToken; the title, prompts,
 * response field name and server type code all switch on getSnsType.
 */
public class SinaBindActivity extends GarrorixActivity {

    @Inject
    OAuthService oAuthService;

    EditText accountEditText;
    EditText passwordEditText;

    /**
     * Non-null only while the dialog is shown; dismissProgress clears it, so a second dismissal
     * does nothing.
     */
    private ProgressDialogCommonFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_authorize);
        setTitle(getSnsType() == SnsType.SINA ? "新浪微博授权" : "QQ授权");
        accountEditText = (EditText) findViewById(R.id.sns_authorize_account_edittext);
        passwordEditText = (EditText) findViewById(R.id.sns_authorize_password_edittext);
        findViewById(R.id.sns_authorize_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize();
            }
        });
    }

    /**
     * TencentAuthorize returns QQ here; any value other than SINA takes the QQ texts, the openid
     * field and type code "3".
     */
    protected SnsType getSnsType() {
        return SnsType.SINA;
    }

    /**
     * The platform's answer to account and password, {"access_token", "uid"}, on the main thread.
     */
    protected Observable<JsonObject> requestToken(String account, String password) {
        return WeiboClient.createService(GarrorixApp.get(this), null).accessToken(account, password)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void authorize() {
        String account = accountEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Both fields must be non-empty; otherwise a prompt is shown and neither the dialog nor a
        // request starts.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastHelper.show2(getApplicationContext(), getSnsType() == SnsType.SINA ? "请输入微博账号和密码" : "请输入QQ号和密码");
            return;
        }
        // The dialog stays up through the token request and the server bind; each failure branch
        // calls dismissProgress, and saveAndFinish dismisses it on success.
        progressDialog = ProgressDialogCommonFragment.show(this, "授权中");
        GarrorixObservable.bindActivity(this, requestToken(account, password))
                .subscribe(new RetrofitObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        // QQ answers with openid where Weibo answers with uid; both values are
                        // read as strings and passed on as the uid.
                        onAuthorized(result.get("access_token").getAsString(),
                                result.get(getSnsType() == SnsType.SINA ? "uid" : "openid").getAsString());
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        dismissProgress();
                        // A network error gets its own message; any other error is reported as a
                        // wrong account or password.
                        ToastHelper.show2(getApplicationContext(), exception.getErrorCode() == GarrorixException.ERROR_NETWORK
                                ? "网络不给力，请稍后再试" : "账号或密码错误");
                    }
                });
    }

    /**
     * Declared final, so subclasses cannot change this step. When the extra is missing the default
     * true applies, and the account is bound on the server before it is saved.
     */
    final void onAuthorized(final String token, final String uid) {
        if (!getIntent().getBooleanExtra("is_need_bind_to_service", true)) {
            saveAndFinish(token, uid);
            return;
        }
        // The server is told the platform as "2" for SINA and "3" for any other type.
        GarrorixObservable.bindActivity(this, oAuthService.bindSns(uid, token, getSnsType() == SnsType.SINA ? "2" : "3"))
                .subscribe(new RetrofitObserver<CommonResult>() {
                    @Override
                    public void onNext(CommonResult result) {
                        // A reply that arrives but reports failure is handled like an error:
                        // nothing is saved and the activity stays open for another try.
                        if (result.isSuccess()) {
                            saveAndFinish(token, uid);
                        } else {
                            dismissProgress();
                            ToastHelper.show2(getApplicationContext(), "绑定失败");
                        }
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        dismissProgress();
                        ToastHelper.show2(getApplicationContext(), "绑定失败");
                    }
                });
    }

    private void saveAndFinish(String token, String uid) {
        // The binding is recorded only here, after the token request and, when required, the
        // server bind have both succeeded; the result is set before finish so the caller receives
        // RESULT_OK.
        dismissProgress();
        SnsPreferencesHelper.getInstance(this).saveBinding(getSnsType(), true, uid, token);
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            // Allowing state loss lets the dismissal go through even when it runs after the
            // activity has saved its state, as a late network callback can.
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
}
