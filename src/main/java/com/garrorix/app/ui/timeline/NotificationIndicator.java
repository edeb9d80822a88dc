/*
 * A square notification badge, sized to the theme's action bar height, that shows an unread count.
 * At inflation it shows the count last stored in the "unread_notification_count" preference. While
 * it is attached to a window and the user is logged in, it subscribes to the notification service,
 * and updateCount redraws the badge on the main thread for each result. Detaching unsubscribes.
 * Dependencies are injected in the constructor, before the inflation and attach callbacks read
 * them.
 */
package com.garrorix.app.ui.timeline;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.NotificationCount;
import com.garrorix.app.data.api.service.NotificationService;
import com.garrorix.app.data.prefs.IntPreference;
import com.garrorix.app.utils.ViewHelper;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class NotificationIndicator extends FrameLayout implements Observer<NotificationCount> {

    @InjectView(R.id.textview_count)
    TextView countView;
    @InjectView(R.id.icon)
    ImageView icon;
    @Inject
    SharedPreferences preferences;
    @Inject
    UserManager userManager;
    @Inject
    NotificationService notificationService;
    private Subscription subscription;
    private IntPreference unreadCountPref;
    private TypedValue typedValue;

    public NotificationIndicator(Context context) {
        this(context, null);
    }

    public NotificationIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NotificationIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.typedValue = new TypedValue();
        GarrorixApp.get(context).inject(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int actionBarHeight = -1;
        // The theme's actionBarSize attribute is resolved into typedValue on each pass. When it
        // resolves, both dimensions become that pixel size, overriding what the parent's measure
        // spec allowed; when it does not, the superclass measurement stands.
        boolean success = getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        if (success)
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        if (actionBarHeight != -1)
            setMeasuredDimension(actionBarHeight, actionBarHeight);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        // The stored count is read with a default of 0, so a missing key leaves the count view as
        // the layout declared it.
        unreadCountPref = new IntPreference(preferences, "unread_notification_count", 0);
        if (unreadCountPref.getValue() > 0) {
            ViewHelper.show(countView);
            countView.setText(String.valueOf(unreadCountPref.getValue()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (userManager.isLoggedIn()) {
            // Nothing subscribes when logged out, which leaves subscription null so that detaching
            // skips the unsubscribe.
            subscription = notificationService.getUnreadCount().observeOn(AndroidSchedulers.mainThread()).subscribe(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Errors are ignored, so a failed request leaves whatever count is currently showing.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(NotificationCount unreadCount) {
        updateCount(unreadCount);
    }

    public void updateCount(NotificationCount unreadCount) {
        // A zero or negative count hides the count text; any positive count shows it as a plain
        // number.
        int count = unreadCount.getResult().getNotification();
        if (count <= 0) {
            ViewHelper.hide(countView);
        } else {
            ViewHelper.show(countView);
            countView.setText(String.valueOf(count));
        }
    }
}
