/*
 * Lets the user pick which of two sharing rows, sina and qq, are checked, and returns both flags
 * to the caller. Each onResume re-reads the bound state from SnsPreferencesHelper. The checks are
 * seeded from the intent extras once, and only for rows that are bound. Tapping a bound row
 * toggles its check, while tapping an unbound row starts that row's binding screen. Home and the
 * confirm item set the result with both flags and then finish.
 */
package com.garrorix.app.ui.feed.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.core.thirdparty.sns.SnsPreferencesHelper;
import com.garrorix.app.core.thirdparty.sns.TencentAuthorize;
import com.garrorix.app.ui.base.GarrorixActivity;

public class PickSnsActivity extends GarrorixActivity {

  /**
   * The code that onActivityResult matches to recognise the return from TencentAuthorize.
   */
  private static final int REQUEST_TENCENT_AUTHORIZE = 134;

  private TextView sinaBoundText;
  private TextView qqBoundText;
  private View sinaCheck;
  private View qqCheck;

  private boolean sinaBound = false;
  private boolean qqBound = false;

  public boolean sinaChecked = false;
  public boolean qqChecked = false;
  /**
   * Makes sure the checks are seeded only once. Coming back from a binding screen calls onResume
   * again, and without this guard the user's toggles would be reset to the intent's values.
   */
  private boolean checksInitialized = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sns_select);
    ButterKnife.inject(this);
    setTitle("选择分享平台");
    bindViews();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Read again on every resume, so a bind made in SinaBindActivity is reflected when the user
    // returns.
    sinaBound = SnsPreferencesHelper.getInstance(getApplicationContext()).isSinaBound();
    qqBound = SnsPreferencesHelper.getInstance(getApplicationContext()).isQqBound();

    if (sinaBound) {
      sinaBoundText.setText("已绑定");
    }

    if (qqBound) {
      qqBoundText.setText("已绑定");
    }

    if (!checksInitialized) {
      // A row starts checked only if it is bound and its extra is true. For example, an extra of
      // true on an unbound row still gives false.
      sinaChecked = (sinaBound && getIntent().getBooleanExtra("extra_type_sina", false));
      qqChecked = (qqBound && getIntent().getBooleanExtra("extra_type_qq", false));
      checksInitialized = true;
    }
    setItemState(sinaChecked, sinaBoundText, sinaCheck);
    setItemState(qqChecked, qqBoundText, qqCheck);
  }


  private void bindViews() {
    sinaBoundText = (TextView) findViewById(R.id.tv_bind_sina);
    qqBoundText = (TextView) findViewById(R.id.tv_bind_qq);
    sinaCheck = findViewById(R.id.img_sina_check);
    qqCheck = findViewById(R.id.img_qq_check);
  }

  /**
   * A checked row hides its bound label and shows the check image, and an unchecked row does the
   * reverse.
   */
  private void setItemState(boolean isChecked, TextView boundText, View checkImg) {
    if (isChecked) {
      boundText.setVisibility(View.GONE);
      checkImg.setVisibility(View.VISIBLE);
    } else {
      boundText.setVisibility(View.VISIBLE);
      checkImg.setVisibility(View.GONE);
    }
  }

  /**
   * Dispatches by view id. Ids other than the two rows do nothing.
   */
  public void doClick(View view) {
    switch (view.getId()) {
      case R.id.layout_sina:
        if (sinaBound) {
          sinaBoundText.setText("已绑定");
          sinaChecked = !sinaChecked;
          setItemState(sinaChecked, sinaBoundText, sinaCheck);
        } else {
          Intent intent = new Intent(this, SinaBindActivity.class);
          // Started without a result, so a finished sina bind is seen only through the isSinaBound
          // re-read in onResume and does not check the row.
          startActivity(intent);
        }
        break;
      case R.id.layout_qq:
        if (qqBound) {
          qqBoundText.setText("已绑定");
          qqChecked = !qqChecked;
          setItemState(qqChecked, qqBoundText, qqCheck);
        } else {
          Intent intent = new Intent(getApplicationContext(), TencentAuthorize.class);
          // Waits for a result. On RESULT_OK the qq row is checked at once, and qqBound is
          // refreshed by the onResume that follows.
          startActivityForResult(intent, REQUEST_TENCENT_AUTHORIZE);
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_TENCENT_AUTHORIZE:
        if (resultCode == RESULT_OK) {
          qqBoundText.setText("已绑定");
          qqChecked = true;
          setItemState(qqChecked, qqBoundText, qqCheck);
        }
    }
  }

  /**
   * Only sets the result, and each caller then calls finish itself.
   */
  private void returnResult() {
    Intent intent = new Intent();
    intent.putExtra("extra_type_sina", sinaChecked);
    intent.putExtra("extra_type_qq", qqChecked);
    this.setResult(RESULT_OK, intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // r stays true in the home case, so the home press counts as handled.
    boolean r = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        returnResult();
        this.finish();
        break;
      case R.id.action_confirm:
        returnResult();
        this.finish();
        // falls through to the default handling
      default:
        r = super.onOptionsItemSelected(item);
    }
    return r;
  }

  @Override
  public void onBackPressed() {
    // Leaves without calling returnResult, so no flags are set as the result.
    super.onBackPressed();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_confirm, menu);
    return super.onCreateOptionsMenu(menu);
  }
}
