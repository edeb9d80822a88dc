/*
 * Lets the user send a correction for a restaurant's details. Sending starts from the options
 * menu: the text is checked, then handed with the restaurant id to BackgroundService under a fixed
 * action, and the activity finishes at once with a result describing a success screen. Opening the
 * screen logs a Flurry event.
 */
package com.garrorix.app.ui.restaurant;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.flurry.android.FlurryAgent;
import com.garrorix.app.R;
import com.garrorix.app.data.model.SimpleComposeResultBean;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.utils.ToastHelper;

public class RestaurantFeedback extends GarrorixActivity {

    private EditText feedbackInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_restaurant_feedback);

        feedbackInput = (EditText) findViewById(R.id.feedback_input);
        setTitle("纠错");
        // onCreate runs again when the activity is recreated, so the event is logged again then.
        FlurryAgent.logEvent("REST_DETAIL_CORRECT");
    }

    private void submitFeedback() {
        String feedbackInputStr = feedbackInput.getText().toString();

        // Empty text shows a prompt toast and the screen stays open.
        if (!TextUtils.isEmpty(feedbackInputStr)) {
            // Up to 1500 characters are accepted; 1501 shows a too-long toast and nothing is sent.
            if (feedbackInputStr.length() <= 1500) {
                // A missing id is sent to the service as -1.
                long restaurantId = getIntent().getLongExtra("extra_restaurant_id", -1);

                // commit feedback
                Intent feedbackIntent = new Intent(this, BackgroundService.class);
                feedbackIntent.setAction("com.garrorix.activity.send.restaurant.feedback");
                feedbackIntent.putExtra("extra_restaurant_id", restaurantId);
                feedbackIntent.putExtra("feedback", feedbackInputStr);
                // The result below is set right after the service starts, without waiting for it
                // to finish.
                startService(feedbackIntent);

                // Holds the icon, title, color, message and button text that the caller receives
                // in the result extra.
                SimpleComposeResultBean resultBean =
                    new SimpleComposeResultBean(
                        R.drawable.feedback_ic_background, "发送成功",
                        Color.parseColor("#81c7d4"),
                        "我们会尽快审核你提交的纠错信息",
                        "我知道了",
                        R.drawable.feedback_btn_background);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("extra_post_simple_compose_result", resultBean);
                // This is the only place a result is set; leaving through home finishes with the
                // default cancelled result.
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                ToastHelper.show2(getApplicationContext(), "写的太多了吧");
            }
        } else {
            ToastHelper.show2(getApplicationContext(), "写点什么吧");
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            case R.id.menu_send_feedback:
                submitFeedback();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
