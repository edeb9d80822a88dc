/*
 * Swipe-to-dismiss for the children of a list: once a touch on a child moves past the paging
 * touch slop along the swipe direction, the child follows the finger and fades; released far or
 * fast enough it slides out and the callback hears onChildSwiped, otherwise it snaps back.
 */
package com.garrorix.app.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Runs one swipe at a time from the host's touch events: onInterceptTouchEvent picks the touched
 * child on down and claims the gesture past the slop, then onTouchEvent moves and fades the
 * child's content view. On release the content view either slides off, followed by onChildSwiped,
 * or snaps back after onSwipeCancelled, and both paths end in onSwipeFinished. Children the
 * callback refuses to swipe still move, but only a little and with resistance.
 */
public class SwipeHelper {

    /**
     * swipeDirection is only ever compared with X, so any other value, Y included, works along the
     * vertical axis.
     */
    public static final int X = 0;
    public static final int Y = 1;

    /**
     * Base escape speed in pixels per second at density 1, scaled by densityScale on release: at
     * density 2 a fling must beat 200 px/s.
     */
    private static final float SWIPE_ESCAPE_VELOCITY = 100f;
    private static final int DEFAULT_ESCAPE_ANIMATION_DURATION = 200;
    private static final int MAX_ESCAPE_ANIMATION_DURATION = 400;
    private static final int SNAP_ANIM_LEN = 150;
    /**
     * Both are fractions of the content view's size along the swipe axis: released past 0.4 of it,
     * the child is dismissed, and it is fully transparent once it has moved half of it.
     */
    private static final float DISMISS_FRACTION = 0.4f;
    private static final float ALPHA_FADE_END = 0.5f;

    private final int swipeDirection;
    private final SwipeHelper$Callback callback;
    private final VelocityTracker velocityTracker;
    private float densityScale;
    private float pagingTouchSlop;

    /**
     * Gesture state lasts from ACTION_DOWN in onInterceptTouchEvent to UP or CANCEL in either
     * method; currView is the child the callback reports, and currAnimView is the view actually
     * moved and faded.
     */
    private float initialTouchPos;
    private boolean dragging;
    private View currView;
    private View currAnimView;
    private boolean canCurrViewBeSwiped;

    public SwipeHelper(Context context, int swipeDirection, SwipeHelper$Callback callback,
                       float densityScale, float pagingTouchSlop) {
        this.swipeDirection = swipeDirection;
        this.callback = callback;
        this.densityScale = densityScale;
        this.pagingTouchSlop = pagingTouchSlop;
        this.velocityTracker = VelocityTracker.obtain();
    }

    public void setDensityScale(float densityScale) {
        this.densityScale = densityScale;
    }

    public void setPagingTouchSlop(float pagingTouchSlop) {
        this.pagingTouchSlop = pagingTouchSlop;
    }

    private float getPos(MotionEvent ev) {
        return swipeDirection == X ? ev.getX() : ev.getY();
    }

    private float getTranslation(View v) {
        return swipeDirection == X ? v.getTranslationX() : v.getTranslationY();
    }

    private void setTranslation(View v, float value) {
        if (swipeDirection == X) {
            v.setTranslationX(value);
        } else {
            v.setTranslationY(value);
        }
    }

    private float getVelocity(VelocityTracker vt) {
        return swipeDirection == X ? vt.getXVelocity() : vt.getYVelocity();
    }

    private float getPerpendicularVelocity(VelocityTracker vt) {
        return swipeDirection == X ? vt.getYVelocity() : vt.getXVelocity();
    }

    private float getSize(View v) {
        return swipeDirection == X ? v.getMeasuredWidth() : v.getMeasuredHeight();
    }

    private float getAlphaForOffset(View view) {
        // Alpha falls linearly to 0 at half the size: width 400 gives a fade size of 200, so a
        // translation of 100 yields 0.5 and 200 or more yields 0; an unmeasured view keeps full
        // alpha instead of dividing by zero.
        float fadeSize = ALPHA_FADE_END * getSize(view);
        if (fadeSize <= 0) {
            return 1f;
        }
        float alpha = 1f - Math.abs(getTranslation(view)) / fadeSize;
        return Math.max(0f, Math.min(1f, alpha));
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                currView = callback.getChildAtPosition(ev);
                // The tracker is cleared on every down so that velocities never mix gestures, even
                // when no child is hit.
                velocityTracker.clear();
                if (currView != null) {
                    currAnimView = callback.getChildContentView(currView);
                    canCurrViewBeSwiped = callback.canChildBeSwiped(currView);
                    velocityTracker.addMovement(ev);
                    initialTouchPos = getPos(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currView != null && !dragging) {
                    velocityTracker.addMovement(ev);
                    float delta = getPos(ev) - initialTouchPos;
                    if (Math.abs(delta) > pagingTouchSlop) {
                        callback.onBeginSwipe(currView);
                        dragging = true;
                        // Rebasing on the current translation makes later deltas continue from
                        // where the content view already is, instead of jumping by the slop
                        // distance on the first move.
                        initialTouchPos = getPos(ev) - getTranslation(currAnimView);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                currView = null;
                currAnimView = null;
                break;
            default:
                break;
        }
        // Returning true once dragging lets the host take the remaining events, which then go to
        // onTouchEvent.
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return false;
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_MOVE:
                if (currView != null) {
                    float delta = getPos(ev) - initialTouchPos;
                    // A child that cannot be swiped follows a sine curve capped at 15% of its
                    // size: size 400 and delta 200 give 60 × sin(π/4) ≈ 42, and any delta of 400
                    // or more stays at ±60.
                    if (!canCurrViewBeSwiped) {
                        float size = getSize(currAnimView);
                        float maxScroll = 0.15f * size;
                        if (Math.abs(delta) >= size) {
                            delta = delta > 0 ? maxScroll : -maxScroll;
                        } else if (size > 0) {
                            delta = maxScroll * (float) Math.sin((delta / size) * (Math.PI / 2));
                        }
                    }
                    setTranslation(currAnimView, delta);
                    if (canCurrViewBeSwiped) {
                        currAnimView.setAlpha(getAlphaForOffset(currAnimView));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currView != null) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float escapeVelocity = SWIPE_ESCAPE_VELOCITY * densityScale;
                    float velocity = getVelocity(velocityTracker);
                    float perpendicularVelocity = getPerpendicularVelocity(velocityTracker);
                    float translation = getTranslation(currAnimView);
                    boolean swipedFarEnough = Math.abs(translation) > DISMISS_FRACTION * getSize(currAnimView);
                    // A fling counts only if it beats the escape speed, runs mostly along the
                    // swipe axis and heads the same way as the current translation, so flicking
                    // back toward the start does not dismiss.
                    boolean swipedFastEnough = Math.abs(velocity) > escapeVelocity
                            && Math.abs(velocity) > Math.abs(perpendicularVelocity)
                            && (velocity > 0) == (translation > 0);
                    if (canCurrViewBeSwiped && (swipedFarEnough || swipedFastEnough)) {
                        // The velocity is passed only for a fling; a slow but far swipe passes 0,
                        // which makes dismissChild use the default duration and the translation's
                        // sign.
                        dismissChild(currView, currAnimView, swipedFastEnough ? velocity : 0f);
                    } else {
                        callback.onSwipeCancelled(currView);
                        snapChild(currAnimView);
                    }
                }
                dragging = false;
                currView = null;
                currAnimView = null;
                break;
            default:
                break;
        }
        return true;
    }

    private void dismissChild(final View view, final View animView, float velocity) {
        float size = getSize(animView);
        float translation = getTranslation(animView);
        float newPos = (velocity < 0 || (velocity == 0 && translation < 0)) ? -size : size;
        int duration = MAX_ESCAPE_ANIMATION_DURATION;
        // Travel time at the fling speed is capped at 400 ms: a translation of 150 toward 400 at
        // 1000 px/s gives 250 ms, while at 200 px/s it would be 1250 ms, so 400 is used.
        if (velocity != 0) {
            duration = Math.min(duration, (int) (Math.abs(newPos - translation) * 1000f / Math.abs(velocity)));
        } else {
            duration = DEFAULT_ESCAPE_ANIMATION_DURATION;
        }
        ObjectAnimator anim = ObjectAnimator.ofFloat(animView,
                swipeDirection == X ? "translationX" : "translationY", newPos);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(duration);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dismissal is reported only when the slide-out animation ends, followed by
                // onSwipeFinished.
                callback.onChildSwiped(view);
                callback.onSwipeFinished();
            }
        });
        anim.start();
    }

    private void snapChild(final View animView) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(animView,
                swipeDirection == X ? "translationX" : "translationY", 0f);
        anim.setDuration(SNAP_ANIM_LEN);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha is restored only once the content view is back at 0.
                animView.setAlpha(1f);
                callback.onSwipeFinished();
            }
        });
        anim.start();
    }
}
