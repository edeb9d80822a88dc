/*
 * Feedback screen that sends the user's text, plus context, through SettingService. Submitting
 * with empty text only shows a toast. A signed-out user's text is sent at once with a fixed
 * subject. For a signed-in user a progress dialog is shown and a body with profile details is
 * started; buildSnsNamesObservable then fetches the bound QQ and Sina account names off the main
 * thread, and FeedBackActivity$1 completes the body and calls sendFeedback. FeedBackActivity$2
 * handles the send result.
 */
package com.garrorix.app.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixGender;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.SettingService;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.api.service.weibo.WeiboClient;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends GarrorixActivity {
    /**
     * Feedback text; it must be non-empty before anything is sent.
     */
    EditText contentEdit;
    /**
     * Optional contact detail, appended to the body only when non-empty.
     */
    EditText contactEdit;

    @Inject
    UserManager userManager;
    @Inject
    SettingService settingService;

    /**
     * Shown only on the signed-in path and left null otherwise, which the result observer checks.
     */
    ProgressDialogCommonFragment progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("反馈意见");
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the cursor in the feedback text every time the screen resumes.
        contentEdit.requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.base_action_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up leaves without sending, and the typed text is discarded.
                finish();
                break;
            case R.id.menu_submit:
                submit();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void submit() {
        String content = contentEdit.getText().toString();
        String contact = contactEdit.getText().toString();

        if (TextUtils.isEmpty(content)) {
            ToastHelper.show2(getApplicationContext(), "写点什么吧~");
        } else {
            StringBuffer buffer = new StringBuffer();
            if (!userManager.isLoggedIn()) {
                // Lines are joined with "</br>" markers throughout the body, including the lines
                // the observers add.
                buffer.append(content).append("</br>").append("</br>");
                buffer.append("用户名:").append("未登录");
                sendFeedback("Garrorix - 来自未登录的反馈", buffer.toString());
            } else {
                GarrorixUser currentUser = userManager.getCachedUser();

                progressDialog = new ProgressDialogCommonFragment();
                progressDialog = ProgressDialogCommonFragment.show(getActivity(), "发送中");

                String subject = "Garrorix - 来自" + currentUser.getNickName() + "的反馈";

                // Any gender other than GarrorixGender.Male, including null, gets the second
                // label.
                String genderDesc = (currentUser.getGender() == GarrorixGender.Male) ? "男" : "女";

                buffer.append(content).append("</br>").append("</br>");
                buffer.append("用户名：").append(currentUser.getNickName())
                    .append("（").append(genderDesc).append("）").append("</br>");
                buffer.append("用户ID：").append(currentUser.getUserId())
                    .append("</br>");
                buffer.append("所在城市：").append(currentUser.getCityName())
                    .append("</br>");

                // The account lookups run on a new thread, and FeedBackActivity$1 appends to this
                // same buffer on the main thread, so nothing is sent until that stream completes
                // or fails.
                buildSnsNamesObservable().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeedBackActivity$1(this, buffer, contact, subject));
            }
        }
    }

    /**
     * Package-private so FeedBackActivity$1 can call it; the request runs on a new thread and
     * FeedBackActivity$2 handles the result on the main thread.
     */
    final void sendFeedback(String subject, String body) {
        settingService.sendFeedback(subject, body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FeedBackActivity$2(this));

    }

    /**
     * Builds one stream of formatted account lines: QQ first if bound, then Sina if bound, mapped
     * to lines by FeedBackActivity$3 and FeedBackActivity$4. With neither account bound the array
     * is empty and the stream completes at once, which gives an empty names section.
     */
    public Observable<String> buildSnsNamesObservable() {
        Observable<String> qqObservable, sinaObservable;

        qqObservable = null;
        sinaObservable = null;

        if (SnsPreferencesHelper.getInstance(getApplicationContext()).isQqBound()) {
            qqObservable = TencentClient.getQQUserInfo(this).map(new FeedBackActivity$3(this));
        }

        if (SnsPreferencesHelper.getInstance(getApplicationContext()).isSinaBound()) {
            sinaObservable = WeiboClient.createService(
                GarrorixApp.get(getApplicationContext()),
                SnsPreferencesHelper.getInstance(getActivity().getApplicationContext())
                    .getSinaToken())
                .showUser(Long.valueOf(SnsPreferencesHelper.getInstance(getActivity().getApplicationContext()).getSinaUid()).longValue())
                .map(new FeedBackActivity$4(this));
        }

        List<Observable<String>> snsObservables = GarrorixCollections.newArrayList();
        if (qqObservable != null) {
            snsObservables.add(qqObservable);
        }

        if (sinaObservable != null) {
            snsObservables.add(sinaObservable);
        }

        // concat subscribes to the lookups one after another, so QQ's line always comes before
        // Sina's; an error in either ends the stream, and the observer's onError drops the names
        // gathered so far.
        return Observable.concat(Observable.from((Observable<String>[]) snsObservables.toArray(new Observable[snsObservables.size()])));
    }
}
