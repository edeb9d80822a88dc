/*
 * Sign-up screen for a personal-tailor activity: it reads a UserActivity from the launching
 * Intent, shows unit and total prices, lets the user step the order count between the activity's
 * minimum and maximum, sends an SMS verification code, then submits the order through
 * UserActivityService. onCreate calls fillViews once to fill the form and wire its listeners, and
 * send handles the button clicks. sendSms and submitOrder both show a progress dialog and dismiss
 * it in both the error and result callbacks. On a successful sign-up the screen returns RESULT_OK
 * to its caller and closes.
 */
package com.garrorix.app.ui.personaltailor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.ui.personaltailor.model.OrderResult;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;

import javax.inject.Inject;

public class SignUpActivity extends GarrorixActivity {

  /**
   * Set by SignUpActivity$$InjectAdapter.injectMembers and used for both the SMS request and the
   * sign-up request.
   */
  @Inject
  UserActivityService userActivityService;

  /**
   * These view fields are assigned by ButterKnife.inject in onCreate and set back to null by the
   * view injector's reset.
   */
  @InjectView(R.id.order_text_fee)
  TextView orderFeeLabelView;
  @InjectView(R.id.order_fee)
  TextView orderFeeView;
  @InjectView(R.id.order_num)
  EditText orderNumView;
  @InjectView(R.id.order_minus)
  Button minusView;
  @InjectView(R.id.order_plus)
  Button plusView;
  @InjectView(R.id.order_total_fee)
  TextView totalFeeView;
  @InjectView(R.id.user_name)
  EditText userNameView;
  @InjectView(R.id.user_phone)
  EditText mobilePhoneView;
  @InjectView(R.id.verify_code)
  EditText verifyCodeView;
  @InjectView(R.id.send)
  Button sendView;

  /**
   * Read from the launching Intent; when it is null, fillViews skips all of its setup.
   */
  private UserActivity userActivity;
  /**
   * Unit prices in hundredths of a yuan, copied from userActivity in fillViews and used by send to
   * recompute the total.
   */
  private int basePrice;
  private int memberPrice;
  /**
   * Created only after a successful SMS send, and cancelled in onDestroy.
   */
  private CountDownTimer countDownTimer;

  /**
   * Stopping the timer here keeps its ticks from updating sendView after the activity is
   * destroyed.
   */
  @Override protected void onDestroy() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  /**
   * Reads the typed count after trimming. Blank or non-numeric text such as abc falls back to the
   * activity's minimum, so with a minimum of 1, pressing plus yields 2 rather than failing.
   */
  private int parseOrderNum() {
    try {
      return Integer.parseInt(orderNumView.getText().toString().trim());
    } catch (NumberFormatException e) {
      return userActivity.getMinNum();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.p_activity_sign_up);
    ButterKnife.inject(this);
    setTitle("个人信息");

    // A missing extra yields null, which fillViews checks before touching userActivity.
    userActivity = getIntent().getParcelableExtra("personal_tailor_model");
    fillViews();
  }

  private void fillViews() {
    if (userActivity != null) {
      String orderFeeLabel = userActivity.getOrderFeeLabel();
      if (!TextUtils.isEmpty(orderFeeLabel)) {
        orderFeeLabelView.setText(orderFeeLabel);
      }
      //根据用户类型来填写金额
      basePrice = userActivity.getBasePrice();
      memberPrice = userActivity.getMemberPrice();

      //默认份数
      orderNumView.setText(String.valueOf(userActivity.getMinNum()));
      orderNumView.setSelection(orderNumView.getText().length() - 1);
      // The field was just filled from getMinNum, so this parse yields that minimum, and the total
      // below is that minimum times the unit price.
      int num = Integer.parseInt(orderNumView.getText().toString());
      int total;
      // Members are charged memberPrice and others basePrice, both shown in yuan after dividing by
      // 100. For example, a memberPrice of 1990 and a minimum of 2 show 19.9元 each and 39.8元 in
      // total.
      if (userActivity.isMember()) {
        orderFeeView.setText(String.valueOf(((memberPrice * 1.0f) / 100)) + "元");
        total = num * memberPrice;
      } else {
        orderFeeView.setText(String.valueOf(String.valueOf(((basePrice * 1.0f) / 100)) + "元"));
        total = num * basePrice;
      }
      totalFeeView.setText(String.valueOf((total * 1.0f) / 100) + "元");

      //当份数为最大值/最小值时，变灰
      int orderNum = Integer.parseInt(orderNumView.getText().toString());
      // Starting at a bound greys out the matching button; when the minimum equals the maximum,
      // both buttons start disabled.
      if (orderNum == userActivity.getMinNum()) {
        minusView.setEnabled(false);
      }
      if (orderNum == userActivity.getMaxNum()) {
        plusView.setEnabled(false);
      }

      // Pressing Done on the phone field sends the code only when the number has 11 characters, an
      // empty field disables the send button, and other lengths do nothing. Returning false leaves
      // the keyboard's default handling in place.
      mobilePhoneView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            String mobilePhone = mobilePhoneView.getText().toString();
            if (TextUtils.isEmpty(mobilePhone)) {
              ToastHelper.show2(getContext(), "手机号不能为空");
              sendView.setEnabled(false);
              sendView.setTextColor(getResources().getColor(R.color.general_text_grey_light));
            } else if (mobilePhone.length() == 11) {
              sendSms(mobilePhone);
            }
          }
          return false;
        }
      });

      // The send button starts disabled and greyed; the watcher below enables it only once the
      // field holds 11 characters that Utils.isValidPhone accepts.
      sendView.setEnabled(false);
      sendView.setTextColor(getResources().getColor(R.color.general_text_grey_light));
      mobilePhoneView.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          sendView.setEnabled(false);
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
          // Only 11-character input is validated, so the invalid-number toast appears once that
          // length is reached, not while shorter input is being typed.
          if (s.length() == 11) {
            if (Utils.isValidPhone(s.toString())) {
              sendView.setEnabled(true);
              sendView.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
              sendView.setEnabled(false);
              sendView.setTextColor(getResources().getColor(R.color.general_text_grey_light));
              ToastHelper.show2(getContext(), "输入手机号不合法");
            }
          } else {
            sendView.setEnabled(false);
            sendView.setTextColor(getResources().getColor(R.color.general_text_grey_light));
          }
        }
      });

      verifyCodeView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // Soft-keyboard actions arrive with a null event, and for key events only ACTION_DOWN
          // submits, so one Enter press does not submit twice.
          if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            submitOrder();
          }
          return false;
        }
      });
    }
  }

  /**
   * A single click handler serves all four buttons and is reached through the view injector's
   * listeners; the branch is chosen by the clicked view's id.
   */
  @OnClick({R.id.send, R.id.order_minus, R.id.order_plus, R.id.report_button})
  public void send(Button button) {
    int id = button.getId();
    switch (id) {
      case R.id.send:
        // This branch checks only for empty text; sendSms itself does not recheck the length or
        // format.
        String mobilePhone = mobilePhoneView.getText().toString();
        if (TextUtils.isEmpty(mobilePhone)) {
          ToastHelper.show2(getContext(), "手机号不能为空");
          return;
        }
        sendSms(mobilePhone);
        break;
      case R.id.order_plus:
        //点击+时，如果-没有满足条件时，开启按钮
        int plus = parseOrderNum() + 1;
        if (plus >= userActivity.getMaxNum()) {
          plus = userActivity.getMaxNum();
          plusView.setEnabled(false);
        }
        if (!minusView.isEnabled()) {
          if (plus > userActivity.getMinNum()) {
            minusView.setEnabled(true);
          }
        }
        orderNumView.setText(plus + "");
        // The total is recomputed from the clamped count rather than read from the field, so 3 at
        // a basePrice of 1500 shows 45.0元.
        int total1 = plus * (userActivity.isMember() ? memberPrice : basePrice);
        totalFeeView.setText((total1 * 1.0f) / 100 + "元");
        break;
      case R.id.order_minus:
        //点击-时，如果+没有满足条件时，开启按钮
        int minus = parseOrderNum() - 1;
        if (minus <= userActivity.getMinNum()) {
          minus = userActivity.getMinNum();
          minusView.setEnabled(false);
        }
        if (!plusView.isEnabled()) {
          if (minus < userActivity.getMaxNum()) {
            plusView.setEnabled(true);
          }
        }
        orderNumView.setText(minus + "");
        int total2 = minus * (userActivity.isMember() ? memberPrice : basePrice);
        totalFeeView.setText((total2 * 1.0f) / 100 + "元");
        break;
      case R.id.report_button:
        submitOrder();
        break;
    }
  }

  /**
   * The label check blocks a new request while the countdown text is showing. This matters because
   * the Done key path calls sendSms without looking at the button's enabled state.
   */
  public void sendSms(String mobilePhone) {
    //发送短信
    if (!sendView.getText().toString().contains("秒后重新发送")) {
      final ProgressDialogCommonFragment fragment =
          ProgressDialogCommonFragment.show(getActivity(), "发送中...");
      // The request goes through GarrorixObservable.bindActivity with this activity, and its
      // outcome arrives in the observer below.
      GarrorixObservable.bindActivity(this, userActivityService.sendVerifyCode(mobilePhone))
          .subscribe(new RetrofitObserver<CommonResult>() {
            @Override public void onGarrorixError(GarrorixException ex) {
              fragment.dismiss();
              // Error code 2 gets its own toast, and every other error code gets the same fallback
              // toast.
              if (ex.getErrorCode() == 2) {
                ToastHelper.show2(getContext(), "网络异常");
              } else {
                ToastHelper.show2(getContext(), "发送过于频繁，请稍后再试");
              }
            }

            @Override public void onNext(CommonResult commonResult) {
              fragment.dismiss();
              if (commonResult.isSuccess()) {
                ToastHelper.show2(getContext(), "短信发送成功");
                // A 60-second countdown ticking each second rewrites the button label with the
                // remaining seconds; when it finishes, it restores a resend label and enables the
                // button. The reference is kept so onDestroy can cancel it.
                countDownTimer = new CountDownTimer(60000, 1000) {
                  @Override public void onTick(long millisUntilFinished) {
                    sendView.setText(millisUntilFinished / 1000 + "秒后重新发送");
                    sendView.setTextColor(getResources().getColor(R.color.general_text_grey));
                  }

                  @Override public void onFinish() {
                    sendView.setEnabled(true);
                    sendView.setText("重新发送");
                    sendView.setTextColor(getResources().getColor(R.color.colorPrimary));
                  }
                }.start();
                // The button is disabled right after the timer starts so it cannot be pressed
                // during the countdown.
                sendView.setEnabled(false);
              } else {
                ToastHelper.show2(getContext(), "短信发送失败");
              }
            }
          });
    }
  }

  /**
   * Checks run in this order: name, empty phone, phone format, phone length, verification code.
   * The first failure shows a toast and returns without sending any request.
   */
  public void submitOrder() {
    //提交订单
    long activityId = userActivity.getActivityId();
    // Invalid count text falls back to the minimum here as well, so the request carries a number.
    final int num = parseOrderNum();

    String userNameStr = userNameView.getText().toString();
    if (TextUtils.isEmpty(userNameStr)) {
      ToastHelper.show2(getContext(), "用户名为空");
      return;
    }
    String mobilePhone = mobilePhoneView.getText().toString();
    if (TextUtils.isEmpty(mobilePhone)) {
      ToastHelper.show2(getContext(), "手机号为空");
      return;
    } else if (!Utils.isValidPhone(mobilePhone)) {
      ToastHelper.show2(getContext(), "手机号不合法");
      return;
    } else if (mobilePhone.length() < 11) {
      ToastHelper.show2(getContext(), "手机号长度不是11位");
      return;
    }
    String verifyCode = verifyCodeView.getText().toString();
    if (TextUtils.isEmpty(verifyCode)) {
      ToastHelper.show2(getContext(), "验证码为空");
      return;
    }
    final ProgressDialogCommonFragment fragment =
        ProgressDialogCommonFragment.show(getActivity(), "发送中...");
    GarrorixObservable.bindActivity(this, userActivityService.signUp(activityId, num, mobilePhone,
        verifyCode, userNameStr)).subscribe(new RetrofitObserver<OrderResult>() {
      @Override public void onGarrorixError(GarrorixException ex) {
        fragment.dismiss();

        // When the exception carries a GarrorixError, its code is matched first; any unmatched
        // code other than 2 falls back to the generic failure toast.
        if (ex.getGarrorixError() != null) {
          long code = ex.getGarrorixError().getCode();

          if (code == 4040960L) {//验证码错误，请重新输入
            ToastHelper.show2(getContext(), "验证码错误，请重新输入");
          } else if (code == 4040961L) {//你已经参加了该活动
            ToastHelper.show2(getContext(), "你已经参加了该活动");
          } else if (code == 4040962L) {//您的等级还未达到要求
            ToastHelper.show2(getContext(), "你的等级还未达到要求，暂不能参加本活动");
          } else if (code == 4040963L) {//超过您的购买份数限制
            ToastHelper.show2(getContext(), "超过您的购买份数限制");
          } else if (code == 4040964L) {//宝贝已卖完
            ToastHelper.show2(getContext(), "已卖完");
          } else if (code == 2) {
            ToastHelper.show2(getContext(), "网络异常");
          } else {
            ToastHelper.show2(getContext(), "报名失败");
          }
        } else {
          // Without a GarrorixError, only the exception's own error code decides between the two
          // toasts.
          if (ex.getErrorCode() == 2) {
            ToastHelper.show2(getContext(), "网络异常");
          } else {
            ToastHelper.show2(getContext(), "报名失败");
          }
        }
      }

      @Override public void onNext(OrderResult orderResult) {
        fragment.dismiss();
        Intent data = new Intent();
        // The empty Intent only carries RESULT_OK; nothing from orderResult is passed back to the
        // caller.
        setResult(Activity.RESULT_OK, data);
        finish();
      }
    });
  }
}
