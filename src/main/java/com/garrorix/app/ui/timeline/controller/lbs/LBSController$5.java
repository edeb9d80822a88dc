/*
 * Cancel listener for the city-change dialog. Cancelling still hands the shown TimelineLBS to the
 * callback, so it counts as a selection. When there is no callback, nothing is reported and the
 * dialog is not dismissed.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import android.content.DialogInterface;

import com.garrorix.app.ui.timeline.controller.TimelineLBS;

class LBSController$5 implements DialogInterface.OnCancelListener {
    final LBSController controller;
    final TimelineLBS lbs;

    LBSController$5(LBSController controller, TimelineLBS lbs){
        this.controller = controller;
        this.lbs = lbs;
    }

     public void onCancel(DialogInterface dialog){
        if (controller.callback != null) {
            controller.callback.onLbsSelected(lbs);
            dialog.dismiss();
        }
    }
}
