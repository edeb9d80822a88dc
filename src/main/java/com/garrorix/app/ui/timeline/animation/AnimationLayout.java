/*
 * A LinearLayout that animates a marker child (im_bg) and a label (tv_location_label), both looked
 * up after inflation. Press and release scale the marker between 1 and 1.22, and a release can
 * then report a click to the registered listener. buildShowAnimator and hide return animator sets
 * without starting them. The show set grows the marker from zero and slides the label in, and the
 * hide set shrinks the marker to zero and slides the label back out, switching this layout's
 * visibility. Every animation sets the shared animating flag true on start and false on end, and
 * isAnimating exposes it.
 */
package com.garrorix.app.ui.timeline.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.utils.Utils;

public class AnimationLayout extends LinearLayout {
    /**
     * The label's resting gap below the marker's centre: 20dp converted to pixels once at
     * construction, e.g. 40px at a density of 2.
     */
    private final int marginPx;
    /**
     * Null until onFinishInflate finds the children, so every animation method needs the layout
     * inflated with both ids present.
     */
    private View pressedView;
    TextView label;
    boolean animating = false;
    OnAnimateItemClickListener itemClickListener;

    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    public AnimationLayout(Context context) {
        this(context, null);
    }

    public AnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marginPx = (int) Utils.dpToPx(20f, getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pressedView = findViewById(R.id.im_bg);
        label = (TextView) findViewById(R.id.tv_location_label);
    }

    public void setOnAnimateItemClickListener(OnAnimateItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void animatePress() {
        // The pressed drawable state changes at once while the marker scales up over 200ms.
        setPressed(true);
        ObjectAnimator xObjectAnimator = ObjectAnimator.ofFloat(pressedView, "scaleX", 1f, 1.22f);
        ObjectAnimator yObjectAnimator = ObjectAnimator.ofFloat(pressedView, "scaleY", 1f, 1.22f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.play(xObjectAnimator).with(yObjectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        animatorSet.start();
    }

    public void animateRelease(final boolean notifyListener) {
        setPressed(false);
        // Starts from the fixed 1.22, not the current scale, so a release during the press
        // animation snaps the marker to full size before shrinking.
        ObjectAnimator xObjectAnimator = ObjectAnimator.ofFloat(pressedView, "scaleX", 1.22f, 1f);
        ObjectAnimator yObjectAnimator = ObjectAnimator.ofFloat(pressedView, "scaleY", 1.22f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(150);
        animatorSet.play(xObjectAnimator).with(yObjectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // The click is reported only after the 150ms shrink ends, and only when the caller
                // asked for it and a listener is set.
                if (itemClickListener != null && notifyListener) {
                    itemClickListener.onAnimateItemClick(AnimationLayout.this);
                }
            }
        });
        animatorSet.start();
    }

    public Animator buildShowAnimator() {
        ObjectAnimator xObjectAnimator1 = ObjectAnimator.ofFloat(pressedView, "scaleX", 0, 1.22f);
        ObjectAnimator yObjectAnimator1 = ObjectAnimator.ofFloat(pressedView, "scaleY", 0f, 1.22f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.play(xObjectAnimator1).with(yObjectAnimator1);

        ObjectAnimator xObjectAnimator2 = ObjectAnimator.ofFloat(pressedView, "scaleX", 1.22f, 1f);
        ObjectAnimator yObjectAnimator2 = ObjectAnimator.ofFloat(pressedView, "scaleY", 1.22f, 1f);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(xObjectAnimator2).with(yObjectAnimator2);
        animatorSet2.setDuration(150);

        // Replaces any earlier set; hide cancels only the most recently built one.
        showAnimator = new AnimatorSet();
        // Both before() calls hang off the builder for the growth set, so the 150ms settle and the
        // 400ms label entry start together once growth ends: 0-200ms grow, then 200-600ms, total
        // 600ms.
        showAnimator.play(animatorSet).before(animatorSet2).before(createLabelEnterAnimator());
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The marker starts at scale 0, so the layout is made visible only when the set
                // actually starts, not when it is built.
                setVisibility(VISIBLE);
                animating = true;
            }
        });
        return showAnimator;
    }

    public Animator hide() {
        // Cancelling a running show first keeps two animators from driving the same scale; the
        // shrink then starts from whatever scale the show reached.
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }
        ObjectAnimator xOut = ObjectAnimator.ofFloat(pressedView, "scaleX", pressedView.getScaleX(), 0f);
        ObjectAnimator yOut = ObjectAnimator.ofFloat(pressedView, "scaleY", pressedView.getScaleY(), 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(330);
        animatorSet.playTogether(xOut, yOut);
        AnimatorSet animatorSet2 = createLabelExitAnimator();
        hideAnimator = new AnimatorSet();
        // The 330ms shrink and the 150ms label exit start together, so the whole set lasts 330ms.
        hideAnimator.play(animatorSet).with(animatorSet2);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the layout's space while it is hidden.
                setVisibility(INVISIBLE);
                animating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }
        });
        return hideAnimator;
    }

    public boolean isAnimating() {
        return animating;
    }

    private AnimatorSet createLabelEnterAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Positions are read when the animator is built, so this needs a completed layout. For
        // example, a marker top of 100, height of 60 and margin of 40 give 170, and a label top of
        // 250 makes the label start at translationY -80 and slide down to its place.
        int markTopInRoot = getTopInRoot(pressedView) + pressedView.getHeight() / 2 + marginPx;
        int labelTopInRoot = getTopInRoot(label);
        ObjectAnimator animatorAlphaLabel = ObjectAnimator.ofFloat(label, "alpha", 0, 1);
        ObjectAnimator animatorTranslationYLabel = ObjectAnimator
                .ofFloat(label, "translationY", markTopInRoot - labelTopInRoot,
                        0);
        animatorTranslationYLabel.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorAlphaLabel).with(animatorTranslationYLabel);
        animatorSet.setDuration(400);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                label.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                label.setVisibility(VISIBLE);
            }
        });
        return animatorSet;
    }

    private AnimatorSet createLabelExitAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        int markTopInRoot = getTopInRoot(pressedView) + pressedView.getHeight() / 2 + marginPx;
        int labelTopInRoot = getTopInRoot(label);
        // Starts from the label's current alpha and offset, so an exit that interrupts the entry
        // carries on smoothly toward the marker position.
        ObjectAnimator animatorAlphaLabel = ObjectAnimator.ofFloat(label, "alpha", label.getAlpha(), 0);
        ObjectAnimator animatorTranslationYLabel = ObjectAnimator
                .ofFloat(label, "translationY", label.getTranslationY(), markTopInRoot - labelTopInRoot);
        animatorTranslationYLabel.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(animatorAlphaLabel).with(animatorTranslationYLabel);
        animatorSet.setDuration(150);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                label.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                label.setVisibility(VISIBLE);
            }
        });
        return animatorSet;
    }

    // Sums the top offsets of the view and its ancestors up to the root view.
    private int getTopInRoot(View v) {
        // Recursion ends at the view whose parent is the root; e.g. a label at top 30 inside a
        // container at top 120 under the root yields 150.
        if (v.getParent() == v.getRootView()) {
            return v.getTop();
        } else {
            return v.getTop() + getTopInRoot((View) v.getParent());
        }
    }

    /**
     * Receives the layout whose release animation finished with notifyListener set.
     */
    public interface OnAnimateItemClickListener {
        void onAnimateItemClick(AnimationLayout view);
    }

}
