/*
 * Shows one user activity's details and drives its sign-up and payment flow on a screen with a
 * fading action bar. The activity id comes from the arguments, or from an order result that is
 * fetched first when the launch intent carries an id. loadActivity fetches the detail, stores it
 * with its order result and calls updateViews. updateViews fills the texts, sets the bottom button
 * from the state, and shows each reminder dialog once per state and order, using flags in
 * SharedPreferences. Taps go to inspectMoreDetail, which opens the sign-up, sign-up detail or
 * payment screens with request codes 0, 1 and 2, and onActivityResult reloads or marks the payment
 * as done according to that code.
 */
package com.garrorix.app.ui.personaltailor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.manuelpeinado.fadingactionbar.FadingActionBarHelper;
import com.manuelpeinado.fadingactionbar.view.ObservableScrollView;
import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.service.UserActivityService;
import com.garrorix.app.data.model.enums.UserActivityState;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.dialog.UserActivityDialog;
import com.garrorix.app.ui.custom.dialog.UserActivityDialog$OnConfirmListener;
import com.garrorix.app.ui.notification.NotificationController;
import com.garrorix.app.ui.personaltailor.model.OrderResult;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.ui.personaltailor.transformation.HeaderImageView;
import com.garrorix.app.ui.personaltailor.util.PollingHelper;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.observables.AndroidObservable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ActivityDetailFragment extends GarrorixFragment {
    /**
     * View fields are filled by the view injector in onCreateView and set to null in
     * onDestroyView; they are package-private so the injector can assign them.
     */
    ObservableScrollView scrollView;
    TextView titleView;
    TextView unitPriceView;
    TextView depositView;
    TextView activityIntroductionView;
    TextView activityRuleView;
    TextView activityTimeView;
    TextView signUpView;
    RelativeLayout signUpContentView;
    View networkErrorView;
    View loadingView;
    HeaderImageView overLayoutHeaderView;
    TextView emptyView;
    /**
     * Injected fields are package-private for the same reason, so the inject adapter can set them.
     */
    @Inject
    UserActivityService userActivityService;
    @Inject
    UserManager userManager;
    @Inject
    Bus bus;
    @Inject
    Picasso picasso;
    /**
     * The last loaded detail, null until the first successful load; inspectMoreDetail and
     * onActivityResult both read it and expect a load to have finished.
     */
    UserActivity userActivity;
    @Inject
    SharedPreferences sharedPreferences;
    OrderResult orderResult;
    /**
     * State saved by updateViews and switched to PAY_SUCCESS after a successful payment result; it
     * decides where a tap on the sign-up layout leads.
     */
    private UserActivityState userActivityState;
    /**
     * Zero means that no activity is known, and loadActivity then does nothing.
     */
    long activityId;
    private FadingActionBarHelper actionBarHelper;
    /**
     * Holds only the most recent detail request, so that onDestroyView can cancel it.
     */
    private Subscription detailSubscription;

    /**
     * No arguments are set here, so the caller must add key_activity_id for onCreate to load
     * anything.
     */
    public static ActivityDetailFragment newInstance() {
        return new ActivityDetailFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The header, overlay header and content layouts are fixed here, and createView in
        // onCreateView builds its view from them, so this has to run first.
        actionBarHelper = new FadingActionBarHelper()
                .actionBarBackground(new ColorDrawable(getResources().getColor(R.color.garrorix_red)))
                .headerLayout(R.layout.fragment_personal_tailor_header)
                .contentLayout(R.layout.activity_personal_tailor)
                .headerOverlayLayout(R.layout.fragment_personal_tailor_overlayout_header);
        // Casts the host activity, so this fragment can only be attached to an ActionBarActivity.
        actionBarHelper.initActionBar((ActionBarActivity) activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, which loadActivity treats as having no activity.
            activityId = bundle.getLong("key_activity_id");
            loadActivity();
        }
        // The host's launch intent is also checked, so it can supply its own id and a request to
        // clear notifications.
        Intent jpushIntent = getActivity().getIntent();
        if (jpushIntent != null) {
            // When the flag is set, it resets the notification count through BackgroundService and
            // clears the shown notifications.
            if (jpushIntent.getBooleanExtra("action.clean.notification", false)) {
                Intent intent = new Intent(getActivity().getApplicationContext(), BackgroundService.class);
                intent.setAction("com.garrorix.activity.notification.reset.count");
                getActivity().startService(intent);
                NotificationController.getInstance(getActivity()).clear();
            }
            // An extra of 0 or no extra means there is no order to resolve; otherwise the order
            // result is fetched to learn its activity id, so the detail can be loaded twice when
            // the arguments also gave an id.
            long userActivityId = jpushIntent.getLongExtra("extra_user_activity_id", 0L);
            if (userActivityId != 0L) {
                // bindFragment ties the request to this fragment, delivering results on the main
                // thread and only while the fragment is attached.
                AndroidObservable.bindFragment(this, userActivityService.getOrderResult(userActivityId))
                        .subscribe(new RetrofitObserver<OrderResult>() {
                            @Override
                            public void onNext(OrderResult orderResult) {
                                handleResult(orderResult);
                            }

                            @Override
                            public void onGarrorixError(GarrorixException garrorixException) {
                                // A failed order lookup shows the empty view rather than the retry
                                // view.
                                ViewHelper.hide(loadingView);
                                setContentVisible(false);
                                ViewHelper.show(emptyView);
                            }

                            public void handleResult(OrderResult orderResult) {
                                if (orderResult != null) {
                                    // The activity id taken from the order replaces any id from
                                    // the arguments before the load.
                                    activityId = orderResult.getActivityId();
                                    Timber.d("通知 activityId = %d", activityId);
                                    loadActivity();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on the bus only while resumed; onPause unregisters, which keeps the two calls
        // paired.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        // Also stops the polling started under that action whenever the screen is left.
        PollingHelper.stopPolling(getActivity(), BackgroundService.class, "action_pay_start_polling");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView builds the header, overlay and content from the layouts set in onAttach.
        View view = actionBarHelper.createView(inflater);
        View main = inflater.inflate(R.layout.layout_personal_tailor_bottom, null);
        // The bottom layout goes into the content container before injection, so the required
        // lookups can also find views that sit in it.
        actionBarHelper.getContentContainer().addView(main);
        // Binds the fields and click listeners; ButterKnife.reset in onDestroyView undoes the
        // field binding.
        ButterKnife.inject(this, view);
        return view;
    }

    public void loadActivity() {
        if (activityId != 0L) {
            // Hides a retry view left over from an earlier failure before the new request starts.
            ViewHelper.hide(networkErrorView);
            // Results are observed on the main thread because the observer changes views; the
            // subscription is kept so that onDestroyView can cancel it.
            detailSubscription = userActivityService.getActivityDetail(activityId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetrofitObserver<UserActivity>() {
                        @Override
                        public void onNext(UserActivity userActivity) {
                            handleUserActivity(userActivity);
                        }

                        @Override
                        public void onGarrorixError(GarrorixException garrorixException) {
                            ViewHelper.hide(loadingView);
                            setContentVisible(false);
                            // Error code 2 shows the retry view, whose button calls loadActivity
                            // again; any other error shows the empty view instead.
                            if (garrorixException.getErrorCode() == 2L) {
                                // The click listener is set again on each failure and replaces the
                                // previous one.
                                ButterKnife.findById(networkErrorView, R.id.common_exception_load_retry_tv).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        loadActivity();
                                    }
                                });
                                ViewHelper.show(networkErrorView);
                            } else {
                                ViewHelper.show(emptyView);
                                // With no content to scroll, the action bar gets the solid red
                                // background directly; the instanceof check guards the cast.
                                if (getActivity() instanceof ActionBarActivity) {
                                    ((ActionBarActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.garrorix_red));
                                }
                            }
                        }

                        public void handleUserActivity(UserActivity userActivity) {
                            // Stores the detail and its order result before updateViews, which
                            // reads both fields.
                            ActivityDetailFragment.this.userActivity = userActivity;
                            orderResult = userActivity.getOrderResult();
                            Timber.d("OrderResult = %s", orderResult);
                            updateViews();
                            // Content is shown only after the views have been filled.
                            ViewHelper.hide(loadingView);
                            setContentVisible(true);
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending detail request so that its callbacks do not touch views after they are
        // cleared.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        // Sets the view fields to null, so they must not be used after this.
        ButterKnife.reset(this);
    }

    public void updateViews() {
        // Does nothing until a detail is loaded; an empty text leaves the view's current text as
        // it is.
        if (userActivity != null) {
            String url = userActivity.getCoverUrl();
            if (!TextUtils.isEmpty(url)) {
                overLayoutHeaderView.loadUrl(url);
            }
            String title = userActivity.getTitle();
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            // Prices are given in cents
            int unitPrice = userActivity.getUnitPrice();
            if (unitPrice > 0) {
                // The cent amount becomes a float, for example 1250 shows as 12.5元 and 10000 as
                // 100.0元.
                unitPriceView.setText(unitPrice / 100.0f + "元");
            } else {
                // Zero or negative amounts show as 0元.
                unitPriceView.setText("0元");
            }
            int yajin = userActivity.getDeposit();
            if (yajin > 0) {
                // The deposit uses the same cent conversion and the same zero fallback.
                depositView.setText(yajin / 100.0f + "元");
            } else {
                depositView.setText("0元");
            }
            String introduction = userActivity.getIntroduction();
            if (!TextUtils.isEmpty(introduction)) {
                activityIntroductionView.setText(introduction);
            }
            if (!TextUtils.isEmpty(userActivity.getRule())) {
                activityRuleView.setText(userActivity.getRule());
            }
            long startTime;
            long endTime;
            // Type 1 uses the secondary start and end times, and every other type uses the main
            // ones.
            if (userActivity.getType() == 1) {
                startTime = userActivity.getSecondaryStartTime();
                endTime = userActivity.getSecondaryEndTime();
            } else {
                startTime = userActivity.getStartTime();
                endTime = userActivity.getEndTime();
            }
            // format takes each long as epoch milliseconds and prints only the date, in the
            // device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String time1 = simpleDateFormat.format(startTime);
            String time2 = simpleDateFormat.format(endTime);
            activityTimeView.setText(time1 + " 至 " + time2);
            // The field copy is kept for inspectMoreDetail; the local variable of the same name
            // below, which holds the same value, is what the switch reads.
            userActivityState = userActivity.getUserActivityState();
            boolean state = userActivity.isActive();
            UserActivityState userActivityState = userActivity.getUserActivityState();
            orderResult = userActivity.getOrderResult();
            // Each reminder dialog is flagged per state and order once confirmed
            if (state) {
                // The state must be non-null here, since switching on a null enum throws a
                // NullPointerException.
                switch (userActivityState) {
                    // Never signed up, cancelled and payment timed out all offer joining again,
                    // unless the activity is full.
                    case UNSIGN_UP:
                    case CANCEL:
                    case PAY_TIME_OUT:
                        if (userActivity.isFull()) {
                            signUpView.setText("报名已满");
                            signUpContentView.setBackgroundResource(R.drawable.sign_up_bg_disabled);
                            // Disabled so that the full activity no longer reacts to taps.
                            signUpContentView.setEnabled(false);
                        } else {
                            signUpView.setText("立即参加");
                            signUpContentView.setBackgroundResource(R.drawable.sign_up_bg_join);
                            // For a timed-out payment, the dialog shows only while this order's
                            // flag is unset; onConfirm sets the flag whatever the answer, so the
                            // dialog appears once per order.
                            if (this.userActivityState == UserActivityState.PAY_TIME_OUT) {
                                // The key joins the state's getState() text with the order id, and
                                // the empty string forces string concatenation; reading
                                // getOrderResult() here expects the timed-out state to carry an
                                // order result.
                                boolean hasShownTimeOutDialog = sharedPreferences.getBoolean(UserActivityState.PAY_TIME_OUT.getState() + "" + userActivity.getOrderResult().getOrderId(), false);
                                Timber.d("boolean == %s", Boolean.toString(hasShownTimeOutDialog));
                                if (!hasShownTimeOutDialog) {
                                    UserActivityDialog.show(getActivity(), "", "", 1, new UserActivityDialog$OnConfirmListener() {
                                        @Override
                                        public void onConfirm(boolean isOk) {
                                            sharedPreferences.edit().putBoolean(UserActivityState.PAY_TIME_OUT.getState() + "" + userActivity.getOrderResult().getOrderId(), true).commit();
                                        }
                                    });
                                }
                            }
                        }
                        setContentVisible(true);
                        break;
                    case WAIT_VERIFY:
                        // The same once-per-order flag, keyed by WAIT_VERIFY.
                        boolean hasShownVerifyDialog = sharedPreferences.getBoolean(UserActivityState.WAIT_VERIFY.getState() + "" + userActivity.getOrderResult().getOrderId(), false);
                        if (!hasShownVerifyDialog) {
                            UserActivityDialog.show(getActivity(), "", "", 2, new UserActivityDialog$OnConfirmListener() {
                                @Override
                                public void onConfirm(boolean isOk) {
                                    sharedPreferences.edit().putBoolean(UserActivityState.WAIT_VERIFY.getState() + "" + userActivity.getOrderResult().getOrderId(), true).commit();
                                }
                            });
                        }
                        signUpView.setText("报名成功，查看详情");
                        signUpContentView.setBackgroundResource(R.drawable.sign_up_bg_done);
                        setContentVisible(true);
                        break;
                    case WAIT_PAY:
                        signUpView.setText("立即支付");
                        signUpContentView.setBackgroundResource(R.drawable.sign_up_bg_done);
                        boolean hasShownWaitPayDialog = sharedPreferences.getBoolean(UserActivityState.WAIT_PAY.getState() + "" + userActivity.getOrderResult().getOrderId(), false);
                        if (!hasShownWaitPayDialog) {
                            // Splits the remaining seconds into hours and minutes: 5000 gives h =
                            // 1 and m = 23, shown as 1小时23分; below 60 seconds both are 0 and the
                            // time text is empty.
                            int h = userActivity.getRemainingPaySeconds() / 3600;
                            int m = (userActivity.getRemainingPaySeconds() % 3600) / 60;
                            String time = "";
                            if (h > 0) {
                                time += h + "小时";
                            }
                            if (m > 0) {
                                time += m + "分";
                            }
                            // Passes the title and the remaining time to the dialog.
                            UserActivityDialog.show(getActivity(), userActivity.getTitle(), time, 3, new UserActivityDialog$OnConfirmListener() {
                                @Override
                                public void onConfirm(boolean isOk) {
                                    // The flag is set whatever the answer, and only a positive
                                    // answer opens payment, with request code 2 handled in
                                    // onActivityResult.
                                    sharedPreferences.edit().putBoolean(UserActivityState.WAIT_PAY.getState() + "" + userActivity.getOrderResult().getOrderId(), true).commit();
                                    if (isOk) {
                                        Intent intent = new Intent(getActivity(), PayActivity.class);
                                        intent.putExtra("personal_tailor_model", (Parcelable) userActivity);
                                        // The detail is passed as a Parcelable, so UserActivity
                                        // must implement it or the cast fails.
                                        getActivity().startActivityForResult(intent, 2);
                                    }
                                }
                            });
                        }
                        setContentVisible(true);
                        break;
                    case PAY_SUCCESS:
                        signUpView.setText("支付成功，查看详情");
                        signUpContentView.setBackgroundResource(R.drawable.sign_up_bg_done);
                        setContentVisible(true);
                        break;
                    // Other states only reveal the content and leave the button as it was.
                    default:
                        setContentVisible(true);
                        break;
                }
            } else {
                // A paid order stays viewable after the activity ends, while any other state shows
                // it as ended and disables the button; content visibility is left to
                // handleUserActivity, which shows it after updateViews.
                if (userActivityState == UserActivityState.PAY_SUCCESS) {
                    signUpView.setText("支付成功，查看详情");
                    signUpContentView.setBackgroundResource(R.drawable.sign_up_bg_done);
                } else {
                    signUpView.setText("已结束");
                    signUpContentView.setBackgroundResource(R.drawable.sign_up_bg_disabled);
                    signUpContentView.setEnabled(false);
                }
            }
        }
    }

    public void inspectMoreDetail(RelativeLayout layout) {
        // Dispatches on the id of the tapped layout, and any other id is ignored.
        switch (layout.getId()) {
            case R.id.image_text_detail_rl:
                String webUrl = userActivity.getDetailUrl();
                // Only absolute http or https URLs open the web detail screen; other values do
                // nothing.
                if (!TextUtils.isEmpty(webUrl) && (webUrl.startsWith("http://") || webUrl.startsWith("https://"))) {
                    Intent intent = new Intent(getActivity(), MoreDetailActivity.class);
                    intent.putExtra("web_url", webUrl);
                    // The screen title is the activity title followed by the 详情 suffix.
                    intent.putExtra("extra_actionbar_title", userActivity.getTitle() + "详情");
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.sign_up_rl:
                // Reads the state saved by updateViews or set in onActivityResult, not a fresh
                // value.
                if (userActivityState == UserActivityState.UNSIGN_UP
                        || userActivityState == UserActivityState.PAY_TIME_OUT
                        || userActivityState == UserActivityState.CANCEL) {
                    // Takes the point value from the user cached by UserManager.
                    long pointValue = userManager.getCachedUser().getPointValue();

                    // Joining needs at least the required points: 500 required with 300 held shows
                    // a toast, while 500 with 500 opens sign-up.
                    if (userActivity.getRequiredPoints() > pointValue) {
                        ToastHelper.show2(getActivity(), "你的等级还未达到要求，暂不能参加本活动");
                    } else {
                        Intent intent = new Intent(getActivity(), SignUpActivity.class);
                        intent.putExtra("personal_tailor_model", (Parcelable) userActivity);
                        // Request code 0, and onActivityResult reloads only on RESULT_OK with
                        // data.
                        getActivity().startActivityForResult(intent, 0);
                    }
                } else if (userActivityState == UserActivityState.WAIT_VERIFY) {
                    Intent intent = new Intent(getActivity(), SignUpDeatilActivity.class);
                    intent.putExtra("personal_tailor_model", (Parcelable) userActivity);
                    // Request code 1, and any result for it reloads.
                    getActivity().startActivityForResult(intent, 1);
                } else if (userActivityState == UserActivityState.WAIT_PAY) {
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("personal_tailor_model", (Parcelable) userActivity);
                    getActivity().startActivityForResult(intent, 2);
                } else if (userActivityState == UserActivityState.PAY_SUCCESS) {
                    Intent intent = new Intent(getActivity(), PayDetailActivity.class);
                    intent.putExtra("personal_tailor_model", (Parcelable) userActivity);
                    // No result is expected from the paid detail screen.
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes match the ones used in inspectMoreDetail and in the wait-pay dialog.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Cancelled or empty results keep the current detail.
                    loadActivity();
                }
                break;
            case 1:
                // Reloads on any result, including a cancelled one.
                loadActivity();
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The success dialog shows only when an order result exists and its
                    // PAY_SUCCESS flag for this order is unset.
                    if (userActivity.getOrderResult() != null) {
                        boolean hasShownSuccessDialog = sharedPreferences.getBoolean(UserActivityState.PAY_SUCCESS.getState() + "" + userActivity.getOrderResult().getOrderId(), false);
                        if (!hasShownSuccessDialog) {
                            UserActivityDialog.show(getActivity(), "", "", 0, new UserActivityDialog$OnConfirmListener() {
                                @Override
                                public void onConfirm(boolean isOk) {
                                }
                            });
                        }
                    }
                    // Updates the button and the saved state locally without a reload, so a later
                    // tap on the sign-up layout opens the paid detail screen.
                    signUpView.setText("支付成功，查看详情");
                    userActivityState = UserActivityState.PAY_SUCCESS;
                }
                break;
        }
    }

    /**
     * Shows or hides the scroll content and the sign-up layout together.
     */
    private void setContentVisible(boolean visible) {
        if (visible) {
            ViewHelper.show(scrollView);
            ViewHelper.show(signUpContentView);

        } else {
            ViewHelper.hide(scrollView);
            ViewHelper.hide(signUpContentView);
        }
    }
}
