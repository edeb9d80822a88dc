/*
 * Handles the result of the batch follow. The progress dialog is hidden on every outcome, and a
 * successful result moves to the home screen. An unsuccessful result and an error both show the
 * same failure toast and keep the user on the friend list, so done can be pressed again.
 */
package com.garrorix.app.ui.unlogin;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.utils.ToastHelper;

class RegistrationSNSFriendActivity$1 extends RetrofitObserver<CommonResult> {
   final RegistrationSNSFriendActivity activity;

   RegistrationSNSFriendActivity$1(RegistrationSNSFriendActivity activity) {
      this.activity = activity;
   }

   public void onNext(CommonResult result) {
      this.activity.hideProgressDialog();
      // A response can arrive without an error yet report failure; that case is treated the same
      // as an error.
      if(result.isSuccess()) {
         this.activity.goToHome();
      } else {
         ToastHelper.show2(this.activity.getApplicationContext(), "关注失败");
      }

   }

   public void onGarrorixError(GarrorixException exception) {
      this.activity.hideProgressDialog();
      ToastHelper.show2(this.activity.getApplicationContext(), "关注失败");
   }
}
