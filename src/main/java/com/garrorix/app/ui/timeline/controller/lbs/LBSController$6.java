/*
 * Click handler for the dialog's location button. It dismisses the dialog first and then hands the
 * shown TimelineLBS to the callback. When the callback is null, the click does nothing at all, and
 * the dialog stays open.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import android.app.AlertDialog;
import android.view.View;

import com.garrorix.app.ui.timeline.controller.TimelineLBS;

class LBSController$6 implements View.OnClickListener {
    final LBSController controller;
    final AlertDialog dialog;
    final TimelineLBS lbs;

    LBSController$6(LBSController controller, AlertDialog dialog, TimelineLBS lbs){
        this.controller = controller;
        this.dialog = dialog;
        this.lbs = lbs;
    }

     public void onClick(View view){
        if (controller.callback != null) {
            this.dialog.dismiss();
            controller.callback.onLbsSelected(lbs);
        }
    }
}
