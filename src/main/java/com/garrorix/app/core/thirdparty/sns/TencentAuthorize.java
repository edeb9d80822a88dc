/*
 * Signs in to QQ and keeps the account's token and openid in SnsPreferencesHelper. The QQ SDK's
 * sign-in is not rebuilt: a plain form posts account and password through TencentClient.authorize.
 * Unless started with "is_need_bind_to_service" false, the account is also bound to the signed-in
 * user on the server. Ends with RESULT_OK once the account is saved.
 */
package com.garrorix.app.core.thirdparty.sns;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.service.OAuthService;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;
import com.google.gson.JsonObject;

import javax.inject.Inject;

public class TencentAuthorize extends GarrorixActivity {

    @Inject
    OAuthService oAuthService;

    EditText accountEditText;
    EditText passwordEditText;

    private ProgressDialogCommonFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sns_authorize);
        setTitle("QQ授权");
        accountEditText = (EditText) findViewById(R.id.sns_authorize_account_edittext);
        passwordEditText = (EditText) findViewById(R.id.sns_authorize_password_edittext);
        findViewById(R.id.sns_authorize_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorize();
            }
        });
    }

    private void authorize() {
        String account = accountEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastHelper.show2(getApplicationContext(), "请输入QQ号和密码");
            return;
        }
        progressDialog = ProgressDialogCommonFragment.show(this, "授权中");
        GarrorixObservable.bindActivity(this, TencentClient.authorize(account, password))
                .subscribe(new RetrofitObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        onAuthorized(result.get("access_token").getAsString(), result.get("openid").getAsString());
                    }

                    @Override
                    public void onGarrorixError(GarrorixException exception) {
                        dismissProgress();
                        ToastHelper.show2(getApplicationContext(), exception.getErrorCode() == GarrorixException.ERROR_NETWORK
                                ? "网络不给力，请稍后再试" : "账号或密码错误");
                    }
                });
    }

    final void onAuthorized(final String token, final String openId) {
        if (!getIntent().getBooleanExtra("is_need_bind_to_service", true)) {
            saveAndFinish(token, openId);
            return;
        }
        GarrorixObservable.bindActivity(this, oAuthService.bindSns(openId, token, String.valueOf(3)))
                .subscribe(new RetrofitObserver<CommonResult>() {
                    @Override
                    public void onNext(CommonResult result) {
                        if (result.isSuccess()) {
                            saveAndFinish(token, openId);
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

    private void saveAndFinish(String token, String openId) {
        dismissProgress();
        SnsPreferencesHelper.getInstance(this).saveBinding(SnsType.QQ, true, openId, token);
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }
}
