/*
 * Lets the user edit a text for Weibo (extra "content_tag", account type in "type_tag") and hands
 * it to BackgroundService, which posts it with the share picture.
 */
package com.garrorix.app.core.thirdparty.sns;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.garrorix.app.R;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.utils.ToastHelper;

public class SendShareActivity extends GarrorixActivity {

    EditText contentEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_share);
        setTitle("分享");
        contentEditText = (EditText) findViewById(R.id.send_share_edittext);
        String content = getIntent().getStringExtra("content_tag");
        // Without the extra the field starts empty; with it, the cursor is placed after the last
        // character.
        if (content != null) {
            contentEditText.setText(content);
            contentEditText.setSelection(content.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send_font, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here; any other item goes to the base activity.
        if (item.getItemId() == R.id.action_send) {
            send();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void send() {
        String content = contentEditText.getText().toString();
        // An empty text is refused with a prompt, and the screen stays open.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show2(getApplicationContext(), "写点什么吧~");
            return;
        }
        Intent intent = new Intent(getApplicationContext(), BackgroundService.class);
        intent.setAction("com.garrorix.activity.action.weibo.text");
        intent.putExtra("content_tag", content);
        // Copied from the starting intent as is, so the service receives null when the extra was
        // absent.
        intent.putExtra("type_tag", getIntent().getSerializableExtra("type_tag"));
        startService(intent);
        // The activity closes right after handing off; the post itself runs in the service, so its
        // outcome is not shown here.
        finish();
    }
}
