/*
 * Handles a long press on the post-feed action view by showing a short toast at the top right,
 * just below the action bar, and vibrating for 50 ms.
 */
package com.garrorix.app.ui;

import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.garrorix.app.GarrorixApp;

class HomeActivity$1 implements View.OnLongClickListener {

    final HomeActivity activity;

    HomeActivity$1(HomeActivity activity){
        this.activity = activity;
    }


    @Override
    public boolean onLongClick(View v) {

        Toast toast = Toast.makeText(activity.getApplicationContext(), "消息", Toast.LENGTH_SHORT);
        // Using the action bar height as the y offset places the toast just below the bar rather
        // than over it.
        toast.setGravity(Gravity.RIGHT | Gravity.TOP, 0, GarrorixApp.get(activity.getApplicationContext()).getActionBarHeight());
        toast.show();
        Vibrator vibrator = (Vibrator) activity.getActivity().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        // Returning true consumes the long press.
        return true;
    }
}
