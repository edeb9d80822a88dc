/*
 * Shows an about screen with the app version and several hidden tap-driven actions. Tapping the
 * logo enough times while developer mode is off stores is_developer in SharedPreferences; the
 * countdown is reloaded on every resume. Four buttons change a bit pattern in buttonState, and the
 * fourth shows a toast with build info when the pattern matches. Quick repeated calls to omgClick
 * post messages to a Handler, whose callback opens a SeriousDialog.
 */
package com.garrorix.app.ui.others;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.SeriousDialog;
import com.garrorix.app.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import javax.inject.Inject;

public class AboutActivity
  extends GarrorixActivity
  implements Handler.Callback
{
  /**
   * Formats in the device's default time zone with a 12-hour clock and an AM/PM marker.
   */
  private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
  /**
   * Holds the logo taps still needed, or -1 once developer mode is on.
   */
  int developerCountdown;
  @Inject
  SharedPreferences preferences;
  
  private void showBuildInfo()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("SHA:").append("a49671d").append("**");
    SimpleDateFormat utcFormat;
    try
    {
      // The build time is parsed as UTC, and formatting it through dateFormat converts it to local
      // time. A parse failure is rethrown unchecked.
      utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
      utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      builder.append(dateFormat.format(utcFormat.parse("2015-07-31T06:25Z")));
      Toast toast = Toast.makeText(getApplicationContext(), builder.toString(), Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
      toast.show();
      return;
    }
    catch (ParseException exception)
    {
      throw new RuntimeException("Unable to decode build time: " + "2015-07-31T06:25Z", exception);
    }
  }
  
  private void showSeriousDialog()
  {
    new SeriousDialog().show(getFragmentManager(), null);
  }
  
  private int tapCount = 0;
  private long lastTapTime = 0L;
  private Handler handler;
  /**
   * Starts at 0x1111. Only this initializer gives that value, and onButton1Click checks for it.
   */
  private int buttonState = 4369;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    // Created on the main thread, so messages posted by omgClick are handled there by
    // handleMessage.
    this.handler = new Handler(this);
    setTitle(getString(R.string.app_garrorix_title_aboutus_str));
    TextView versionText = (TextView)findViewById(R.id.version_text);
    String versionName = Utils.getVersionName(getApplicationContext());
    versionText.setText(getString(R.string.app_version_title_str) + versionName);
    // Must come after setContentView: the click targets are looked up in the inflated layout, and
    // a missing one throws.
    ButterKnife.inject(this);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Requires preferences to be injected already.
    this.developerCountdown = this.preferences.getBoolean("is_developer", false) ? -1 : 7;
  }
  
  public void onLogoClick(View view)
  {
    // Trace from 7: the seventh tap brings the count to 0 and saves the flag. The eighth tap moves
    // it to -1, and after that taps do nothing until the next resume.
    if (this.developerCountdown < 0) {
      return;
    }
    this.developerCountdown -= 1;
    if (this.developerCountdown == 0)
    {
      this.preferences.edit().putBoolean("is_developer", true).apply();
      Toast.makeText(getApplicationContext(), "your are a developer now", Toast.LENGTH_LONG).show();
    }
  }
  
  public void onButton1Click(View view)
  {
    // Trace of buttons 1, 2, 3 and then 4 from the start: 0x1111 & 0x1110 = 0x1110, then & 0x1010
    // = 0x1010, then inverting gives ~0x1010. The check in onButton4Click inverts it back to
    // 0x1010, which is 4112. Once the state has left 0x1111, button 1 zeroes it, 0 stays 0 through
    // both masks, and button 3 then yields -1, whose inverse 0 never matches.
    if (this.buttonState != 4369) {
      this.buttonState = 0;
    }
    this.buttonState &= 0x1110;
  }
  
  public void onButton2Click(View view)
  {
    this.buttonState &= 0x1010;
  }
  
  public void onButton3Click(View view)
  {
    this.buttonState ^= 0xFFFFFFFF;
  }
  
  // Shows the build info only after the button sequence 1, 2, 3 has been entered
  public void onButton4Click(View view)
  {
    if (~this.buttonState == 4112) {
      showBuildInfo();
    }
  }
  
  @Override
  public void onUserInteraction() {}
  
  // Taps within 500 ms of each other count towards opening the dialog
  public void omgClick(View view)
  {
    // Example: taps at 0 ms and 300 ms leave tapCount at 0 and then 1, so the second message opens
    // the dialog. A gap of more than 500 ms starts again at 0.
    long now = System.currentTimeMillis();
    if (now - this.lastTapTime > 500L) {
      this.tapCount = 0;
    } else {
      this.tapCount += 1;
    }
    this.lastTapTime = now;
    this.handler.sendEmptyMessage(0);
  }
  
  @Override
  public void onStop()
  {
    super.onStop();
    // Drops queued tap messages, so none of them opens the dialog after the activity has stopped.
    this.handler.removeCallbacksAndMessages(null);
  }
  
  @Override
  public boolean handleMessage(Message message)
  {
    // The count is reset after showing, so the next dialog needs another quick pair of taps.
    // Returning false leaves the message to the Handler's own handleMessage.
    if (this.tapCount >= 1)
    {
      showSeriousDialog();
      this.tapCount = 0;
      return true;
    }
    return false;
  }
}
