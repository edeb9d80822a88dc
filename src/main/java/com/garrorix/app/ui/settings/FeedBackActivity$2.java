/*
 * Send result handler for sendFeedback. A delivered result closes the progress dialog if there is
 * one, shows a toast and finishes. An API error closes the dialog and shows a toast but keeps the
 * screen open, so the typed text stays for another attempt.
 */
package com.garrorix.app.ui.settings;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.utils.ToastHelper;

class FeedBackActivity$2 extends RetrofitObserver
{

    @Override
    public void onNext(Object result)
    {
        onSuccess((CommonResult)result);
    }

    @Override
    public void onGarrorixError(GarrorixException exception)
    {
        // no progress dialog is shown when the user is not logged in
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // The activity stays open on this path.
        ToastHelper.show2(activity.getApplicationContext(), "\u53D1\u9001\u5931\u8D25");
    }

    public void onSuccess(CommonResult result)
    {
        if(activity.progressDialog != null)
            activity.progressDialog.dismiss();
        ToastHelper.show2(activity.getApplicationContext(), "\u53D1\u9001\u6210\u529F");
        // Leaves the screen once the send has returned a result.
        activity.finish();
    }

    final FeedBackActivity activity;

    FeedBackActivity$2(FeedBackActivity activity)
    {
        super();
        this.activity = activity;
    }
}
