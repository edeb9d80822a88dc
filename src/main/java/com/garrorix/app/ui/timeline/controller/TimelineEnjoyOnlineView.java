/*
 * Timeline card, fixed at slot 0, that offers an app download. After inflation it asks
 * MetaDataService whether the offer is online, unless Utils.isHighGardenInstalled is true or the
 * user has dismissed the card three times or within the last two days. A usable result stores the
 * download URL and posts to a Handler, which marks the card visible, runs onGetView and refreshes
 * the adapter. onGetView then grows the view's height from 0 to expectedHeight, once. Cancel
 * records the dismissal in SharedPreferences and collapses the card, download passes the stored
 * URL to the update helper, and release cancels the pending request.
 */
package com.garrorix.app.ui.timeline.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.makeramen.RoundedImageView;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.RBShareBitmapUtils;
import com.garrorix.app.core.controller.SubscriptionController;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.EnjoyOnlineResult;
import com.garrorix.app.data.api.service.MetaDataService;
import com.garrorix.app.data.prefs.LongPreference;
import com.garrorix.app.ui.timeline.TimelineAdapter;
import com.garrorix.app.utils.GarrorixUpdateHelper;
import com.garrorix.app.utils.Strings;
import com.garrorix.app.utils.Utils;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Timeline card that offers the download of the enjoy app.
 */
public class TimelineEnjoyOnlineView extends LinearLayout implements SpecialViewController {

    @Inject
    SharedPreferences preferences;

    @Inject
    MetaDataService metaDataService;

    View rootView;

    RoundedImageView imageView;

    /**
     * Pixels per dp, read in onFinishInflate and used to turn the 16 dp margin in showAnimation
     * into pixels.
     */
    float density;

    /**
     * Set to true when the show animation starts. Nothing in this class clears it, so the card
     * animates in at most once per instance.
     */
    boolean animating;

    /**
     * Must be set before the handler message arrives, because handleMessage calls
     * notifyDataSetChanged on it.
     */
    TimelineAdapter adapter;

    /**
     * Null until the service returns an online result with a non-empty URL.
     */
    String downloadUrl;

    private SubscriptionController subscriptions = SubscriptionController.create();

    /**
     * Becomes true when a usable result arrives and false again only when the hide animation ends.
     */
    boolean visible = false;

    /**
     * Target height in pixels for both animations. While it is 0, onGetView never starts the show
     * animation.
     */
    private int expectedHeight = 0;


    public TimelineEnjoyOnlineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection must happen before onFinishInflate, which reads preferences and
        // metaDataService.
        GarrorixApp.get(context).inject(this);
    }

    public TimelineEnjoyOnlineView(Context context) {
        this(context, null);
    }

    public TimelineEnjoyOnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void hide() {
        // Hides the root at once, without an animation and without changing visible.
        rootView.setVisibility(View.GONE);
    }

    public void setExpectedHeight(int height) {
        expectedHeight = height;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        density = GarrorixApp.get(getContext()).getDensity();
        // Called before the service check, so the layout pass does not wait on the network.
        requestLayout();

        if (!Utils.isHighGardenInstalled(getContext())) {
            long cuTimeMillis = System.currentTimeMillis();
            long cancelTimeMillis = new LongPreference(preferences, "enjoy_cancel_timeMillis_key").getValue();
            // Example: two cancels, the last one three days ago, pass the check below (2 < 3 and
            // 259,200,000 ms > 172,800,000 ms). A third cancel stops all further requests.
            int cancel_times = preferences.getInt("enjoy_cancel_times_key", 0);
            // ask again only if dismissed fewer than three times and not within the last two days
            if (cancel_times < 3 && (cancelTimeMillis == 0 || cuTimeMillis - cancelTimeMillis > 1000 * 60 * 60 * 24 * 2)) {
                // Kept in subscriptions so that release can cancel it. Errors are ignored, which
                // leaves the card hidden.
                subscriptions.add(metaDataService.getEnjoyOnlineState().subscribe(new RetrofitObserver<EnjoyOnlineResult>() {
                    @Override
                    public void onGarrorixError(GarrorixException garrorixException) {

                    }

                    @Override
                    public void onNext(EnjoyOnlineResult result) {
                        handleResult(result);
                    }

                    public void handleResult(EnjoyOnlineResult onlineResult) {
                        // Both the online flag and a non-empty URL are required; otherwise nothing
                        // changes.
                        if (onlineResult.isEnjoyOnline() && !Strings.isEmpty(onlineResult.getUrl())) {
                            downloadUrl = onlineResult.getUrl();
                            // A no-argument Handler runs on the looper of the thread that built
                            // this view, so the view and adapter updates happen there.
                            handler.sendEmptyMessage(1);
                        }
                    }
                }));
            }
        }

    }

    /**
     * Any message triggers the show path, whatever its what value.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Set before onGetView so its visible check passes.
            visible = true;
            onGetView();
            requestLayout();
            // Requires setAdapter to have been called. Makes the timeline rebind so the card's row
            // picks up the new height.
            adapter.notifyDataSetChanged();
        }

    };


    private void showAnimation() {
        // The cast assumes the enjoyonline resource decodes to a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.enjoyonline)).getBitmap();
        // Screen width less 16 dp. For example, 1080 px at density 3 gives 1080 − 48 = 1032.
        int width = GarrorixApp.get(getContext()).getScreenSize().x - (int) (16 * density);
        Bitmap scaled = RBShareBitmapUtils.scaleBitmap(bitmap, width);
        int height = expectedHeight;
        // Scales expectedHeight by the scaled bitmap's width over the target width. For example,
        // with scaled width 1032, width 1032 and expectedHeight 400, the height stays 400.
        height = scaled.getWidth() * height / width;
        Bitmap target = Bitmap.createBitmap(scaled.getWidth(), height, Bitmap.Config.ARGB_8888);
        Timber.d("showAnim---------%d,%d---%d,%d", width, expectedHeight, bitmap.getWidth(), height);
        // The scaled image is drawn at the top-left of a new transparent bitmap. It is cut off at
        // the bottom when it is taller, and transparent space is left when it is shorter.
        new Canvas(target).drawBitmap(scaled, 0, 0, null);
        imageView.setImageBitmap(target);
        // Animates this view's layout height from 0 to expectedHeight over 500 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, expectedHeight);
        animator.setInterpolator(new DecelerateInterpolator(1.2f));
        animator.setDuration(500l);
        // The params are read once. If the view has none, updates do nothing, but the end listener
        // still shows the root.
        final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the transient state set just before start, which kept the list from
                // recycling this row mid-animation.
                ViewCompat.setHasTransientState(TimelineEnjoyOnlineView.this, false);
                // The root is shown only after the height animation ends, then fades toward full
                // opacity over 400 ms.
                rootView.animate().alpha(1).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
                rootView.setVisibility(View.VISIBLE);
            }
        });
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (layoutParams != null) {
                            layoutParams.height = (Integer) animation.getAnimatedValue();
                            setLayoutParams(layoutParams);
                            requestLayout();
                        }
                    }
                });
        ViewCompat.setHasTransientState(TimelineEnjoyOnlineView.this, true);
        animator.start();
    }

    private void hideAnimation() {
        // Collapses from expectedHeight to 0 over 300 ms, the reverse of showAnimation.
        ValueAnimator animator = ValueAnimator.ofInt(expectedHeight, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300l);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewCompat.setHasTransientState(TimelineEnjoyOnlineView.this, false);
                rootView.setVisibility(View.GONE);
                // visible turns false only here, and animating stays true, so onGetView will not
                // show the card again.
                visible = false;
            }
        });
        final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (layoutParams != null) {
                            layoutParams.height = (Integer) animation.getAnimatedValue();
                            setLayoutParams(layoutParams);
                            requestLayout();
                        }
                    }
                });
        ViewCompat.setHasTransientState(TimelineEnjoyOnlineView.this, true);
        animator.start();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setAdapter(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    void onCancel() {
        // Stores the cancel time and raises the cancel count. onFinishInflate checks both on later
        // inflations, and going from 2 to 3 blocks all future requests.
        new LongPreference(preferences, "enjoy_cancel_timeMillis_key").setValue(System.currentTimeMillis());
        preferences.edit().putInt("enjoy_cancel_times_key",
                preferences.getInt("enjoy_cancel_times_key", 0) + 1).apply();
        hideAnimation();
    }

    void onDownload() {
        // downloadUrl is set only by a usable result, which is also what makes the card visible.
        GarrorixUpdateHelper.downloadApk(getContext(), downloadUrl);
    }

    @Override
    public void onGetView() {
        Timber.d("onGetView-----enjoyonline-------");
        // Needs all three conditions: not yet animated, a usable result received, and a non-zero
        // height from setExpectedHeight.
        if (!animating && visible && expectedHeight != 0) {
            animating = true;
            showAnimation();
        }
        requestLayout();
    }

    @Override
    public int getPosition() {
        // Slot 0, ahead of the other special views' slots 1 and 5.
        return 0;
    }

    public int getCandidatePosition() {
        return 0;
    }

    @Override
    public boolean shouldDisplayInList() {
        // Always true. Whether anything shows depends on the animated height and the root's
        // visibility.
        return true;
    }

    @Override
    public void release() {
        // Unsubscribes the service request started in onFinishInflate, so its callback no longer
        // reaches this view.
        subscriptions.unsubscribeAll();
    }
}
