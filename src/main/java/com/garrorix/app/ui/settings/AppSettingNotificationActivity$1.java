/*
 * Result observer for saveSetting's NotificationService request; it holds the activity and the
 * value that was sent. On a successful CommonResult it stores that value in settingPref, sets the
 * result and finishes. On an unsuccessful result or an API error it shows a one-button failure
 * dialog with request code 15, which onDialogResult answers by finishing.
 */
package com.garrorix.app.ui.settings;

import android.app.Activity;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.ui.custom.dialog.CommonDialogFragment;
import com.garrorix.app.utils.ToastHelper;

class AppSettingNotificationActivity$1 extends RetrofitObserver
{

    @Override
    public void onNext(Object result)
    {
        // Responses arrive untyped and are cast to CommonResult.
        onSuccess((CommonResult)result);
    }

    @Override
    public void onGarrorixError(GarrorixException exception)
    {
        // The stored setting is left unchanged on this path.
        activity.dismissProgress();
        (new CommonDialogFragment.CommonDialogBuild(activity.getActivity())).setMessage("\u4FDD\u5B58\u5931\u8D25").setNeedCancelButton(false).setOkText("\u786E\u5B9A").setRequestCode(15).build();
    }

    public void onSuccess(CommonResult result)
    {
        activity.dismissProgress();
        if(result.isSuccess())
        {
            ToastHelper.show2(activity.getActivity().getApplicationContext(), activity.getString(R.string.app_setting_save_seccess));
            // Only here does the sent value become the saved setting.
            activity.settingPref.setValue(setting);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else
        {
            (new CommonDialogFragment.CommonDialogBuild(activity.getActivity())).setMessage("\u4FDD\u5B58\u5931\u8D25").setNeedCancelButton(false).setOkText("\u786E\u5B9A").setRequestCode(15).build();
        }
    }

    final AppSettingNotificationActivity activity;
    /**
     * The value sent to the server, kept so it can be stored after success.
     */
    final int setting;

    AppSettingNotificationActivity$1(AppSettingNotificationActivity activity, int setting)
    {
        super();
        this.activity = activity;
        this.setting = setting;
    }
}
