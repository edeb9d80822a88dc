/*
 * Receives the result of the follow-by-tags request that the activity starts. Success and failure
 * both dismiss the progress dialog first and then log an analytics event. Only success moves on
 * through openNextScreen; on failure the user stays on the page with a toast and can press next
 * again.
 */
package com.garrorix.app.ui.unlogin;

import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.utils.ToastHelper;

class RegistrationRecommendFriendActivity$1 extends RetrofitObserver {
    final RegistrationRecommendFriendActivity activity;

    @Override
    public void onNext(Object result) {
        // Each emitted value is assumed to be a CommonResult; any other type fails the cast.
        onSuccess((CommonResult)result);
    }

    @Override
    public void onGarrorixError(GarrorixException error) {
        activity.dismissProgress();
        ToastHelper.show2(activity.getActivity().getApplicationContext(), "\u7F51\u7EDC\u4E0D\u7ED9\u529B\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
        // The failure label carries the server-side error description when one is attached,
        // otherwise the error code followed by the message.
        if(error.hasGarrorixError())
            FlurryAgentUtils.logEvent("\u6CE8\u518C\u7EDF\u8BA1", "\u6CE8\u518C\u5173\u6CE8\u63A5\u53E3\u662F\u5426\u6210\u529F", (new StringBuilder()).append("\u5931\u8D25-ricebookerror:").append(error.getGarrorixError().getDescription()).toString());
        else
            FlurryAgentUtils.logEvent("\u6CE8\u518C\u7EDF\u8BA1", "\u6CE8\u518C\u5173\u6CE8\u63A5\u53E3\u662F\u5426\u6210\u529F", (new StringBuilder()).append("\u5931\u8D25").append(error.getErrorCode()).append(error.getMessage()).toString());
    }

    public void onSuccess(CommonResult value) {
        activity.dismissProgress();
        activity.openNextScreen();
        FlurryAgentUtils.logEvent("\u6CE8\u518C\u7EDF\u8BA1", "\u6CE8\u518C\u5173\u6CE8\u63A5\u53E3\u662F\u5426\u6210\u529F", "\u6210\u529F");
    }

    RegistrationRecommendFriendActivity$1(RegistrationRecommendFriendActivity activity) {
        super();
        this.activity = activity;
    }
}
