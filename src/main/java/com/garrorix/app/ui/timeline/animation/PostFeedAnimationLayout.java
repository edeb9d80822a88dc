/*
 * Runs a full-screen overlay that grows a filled circle out of a small indicator, reveals three
 * item layouts as the circle passes them, and shrinks back to dismiss. After the first layout pass
 * it measures the circle centre and each item's distance from it. expand then plays colour, radius
 * and rotation animations together and fades in a shared blurred background that arrives over the
 * event bus. Once the radius crosses the ranking item's distance, the three items are revealed in
 * turn on a handler delay. A tap on an item, or a release outside the items, calls collapse, which
 * cancels pending reveals, hides the items and plays the reverse set. The dismiss event carrying
 * the chosen index is posted only after both the collapse set and the ranking item's hide
 * animation have ended.
 */
package com.garrorix.app.ui.timeline.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.ui.timeline.PostFeedDialog.DismissPostDialogEvent;
import com.garrorix.app.utils.ColorValueAnimator;
import com.garrorix.app.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Listens to its own touches and to item clicks from the three AnimationLayouts, so both direct
 * gestures and item callbacks end in collapse.
 */
public class PostFeedAnimationLayout extends FrameLayout implements View.OnTouchListener, AnimationLayout.OnAnimateItemClickListener {

    /**
     * Index sent with the dismiss event: 0 for the centre only, 1 for like, 2 for hate, 3 for
     * ranking, set in onAnimateItemClick.
     */
    int selectedIndex = 0;

    ImageView indicatorView;

    AnimationLayout likeFeedLayout;

    AnimationLayout hateFeedLayout;

    AnimationLayout rankinglistLayout;

    /**
     * Paints the expanding circle; the expand and collapse animators rewrite its colour.
     */
    final Paint fillPaint = new Paint();
    /**
     * Its alpha sets how visible the blurred background is; fadeBackground raises it to 255 and
     * collapse lowers it to 0.
     */
    final Paint bitmapPaint = new Paint();
    /**
     * Draws the outline at baseRadius that shows while a finger is down outside the items.
     */
    private final Paint ringPaint = new Paint();

    final float baseRadius;  //基准圆的半径
    private final int startColor;
    private final int endColor;

    private AnimatorSet expandAnimator;
    private AnimatorSet collapseAnimator;

    /**
     * Static, so every instance shares one blurred bitmap; it is set from TimelineBluredEvent and
     * is recycled and cleared when any instance detaches.
     */
    public static Bitmap blurredBitmap = null;

    /**
     * Radius currently drawn; starts at baseRadius and is then driven by the circle animators.
     */
    float currentRadius;
    /**
     * Circle centre in this layout's coordinates, the indicator's top-left plus baseRadius; it
     * stays 0 until the first global layout.
     */
    float centerX;
    float centerY;
    /**
     * True from the start of expand until the like item's reveal ends, and set again when collapse
     * starts. While it is true, a press on an item is ignored and a release on an item collapses
     * at once.
     */
    boolean isAnimating = false;
    private boolean ringVisible = false;
    private boolean touchOnItem = false; // 是否点击了某一个item
    boolean animationFinished = true;   //那个动画完成了，用在hide动画里面，也就是折叠时隐藏三个圆的那个动画
    /**
     * Together with animationFinished, lets whichever ends second, the collapse set or the ranking
     * hide animation, post the dismiss event.
     */
    boolean reverseFinished = true;
    /**
     * Reveal animators started by hideLayout, kept so that collapse can cancel any still running.
     */
    private List<Animator> runningAnimators = GarrorixCollections.newArrayList();
    private List<Animator> pendingAnimators = GarrorixCollections.newArrayList();
    /**
     * Runs the delayed reveal steps; collapse and detach clear its queue so that no reveal fires
     * afterwards.
     */
    Handler handler = new Handler();

    /**
     * Distances from the circle centre to each item's centre, used as radius thresholds for
     * revealing and hiding the items.
     */
    float likeDistance;
    float hateDistance;
    float rankingDistance;

    public PostFeedAnimationLayout(Context context) {
        this(context, null);
    }

    public PostFeedAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PostFeedAnimationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Below API 17 the view is drawn in software.
        if (!Utils.isAtLeastJellyBeanMr1()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The dimension is a diameter; integer division halves it, so 57 px gives a radius of 28.
        currentRadius = getResources().getDimensionPixelSize(R.dimen.create_post_animation_radius) / 2;
        baseRadius = getResources().getDimensionPixelSize(R.dimen.create_post_animation_radius) / 2;
        fillPaint.setAntiAlias(true);
        startColor = getResources().getColor(R.color.create_post_color_background_start);
        endColor = getResources().getColor(R.color.create_post_color_background_end);
        fillPaint.setColor(getResources().getColor(R.color.create_post_color_background_end_pressed));
        ringPaint.setColor(getResources().getColor(R.color.create_post_color_background_end_pressed));
        ringPaint.setAntiAlias(true);
        bitmapPaint.setAntiAlias(true);
        setOnTouchListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The fields must be bound here, before the listeners below and the layout callback in
        // onAttachedToWindow use them.
        ButterKnife.inject(this);
        likeFeedLayout.setOnAnimateItemClickListener(this);
        hateFeedLayout.setOnAnimateItemClickListener(this);
        rankinglistLayout.setOnAnimateItemClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering is what lets onTimelineBlured receive the blurred bitmap;
        // onDetachedFromWindow undoes it.
        BusProvider.getBus().register(this);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs after layout, when view positions are valid, so the centre and distances are
            // measured here and not in the constructor; the distances need the centre first.
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // after first layout
                centerX = indicatorView.getLeft() + baseRadius;
                centerY = indicatorView.getTop() + baseRadius;

                likeDistance = distanceToCenter(likeFeedLayout);
                hateDistance = distanceToCenter(hateFeedLayout);
                rankingDistance = distanceToCenter(rankinglistLayout);

                // expand needs centerX and centerY already set, because its final radius is
                // computed from them when the set is first built.
                expand();

                // don't do that again
                if (Utils.isAtLeastJellyBean()) {
                    // Removing the listener makes the measuring and expand run only once; the
                    // older method name covers platforms before API 16.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is static, so detaching any instance recycles it for all of them;
        // onTimelineBlured accepts a new one because it checks isRecycled as well as null.
        if (blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }
        // Drops delayed reveal steps so that they do not run on a detached view.
        handler.removeCallbacksAndMessages(null);
        BusProvider.getBus().unregister(this);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // 先画模糊的背景图
        if (PostFeedAnimationLayout.blurredBitmap != null) {
            // Draws the bitmap at four times its size, so a 270 by 480 bitmap covers 1080 by 1920
            // pixels; the restore below undoes the scale for later drawing.
            canvas.scale(4f, 4f);
            canvas.drawBitmap(PostFeedAnimationLayout.blurredBitmap, 0, 0, bitmapPaint);
            canvas.scale(1 / 4f, 1 / 4f);
        }

        // 不影响后面的绘制
        canvas.restore();

        // 画圆环
        canvas.drawCircle(centerX, centerY, currentRadius, fillPaint);

        // 画外框
        if (ringVisible) {
            // The ring is drawn over the filled circle at the base radius, only while ringVisible
            // is set.
            canvas.drawCircle(centerX, centerY, baseRadius, ringPaint);
        }

        // Children are drawn last, so the items and the indicator sit above the background and the
        // circle.
        super.dispatchDraw(canvas);
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public void expand() {
        // Starts only when no expand is running, so repeated calls during expansion do nothing.
        if (expandAnimator == null || !expandAnimator.isRunning()) {
            createExpandAnimator();
            expandAnimator.start();
        }
    }

    private void createExpandAnimator() {
        // The set is built once: maxRadius and the start values come from the first call, and
        // later calls reuse the same set.
        if (expandAnimator == null) {
//          圆环颜色动画
            ValueAnimator colorAnimator = ColorValueAnimator.ofColor(startColor, endColor, 300, new ColorValueAnimator.OnColorSetListener() {
                @Override
                public void onColorSet(int color) {
                    fillPaint.setColor(color);
                    invalidate();
                }
            });

//          圆环透明度动画
            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 204);
            alphaAnimator.setDuration(300);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (int) animation.getAnimatedValue();
                    fillPaint.setAlpha(alpha);
                    invalidate();
                }
            });

//          圆环大小动画 （最终半径为圆心到布局左上角的距离）
            float maxRadius = (float) Math.sqrt(centerX * centerX + centerY * centerY);
            ValueAnimator circleAnimator = ValueAnimator.ofFloat(baseRadius, maxRadius);
            circleAnimator.setDuration(300);
            circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentRadius = (float) animation.getAnimatedValue();
                    // Each frame checks whether the circle has reached the ranking item, which
                    // starts the staggered item reveal.
                    onRankingReached(currentRadius);
                    invalidate();
                }
            });

//          属性动画
            ObjectAnimator indicatorAnimator = ObjectAnimator.ofFloat(
                    indicatorView, "rotation",
                    0, 225);
            indicatorAnimator.setDuration(300);
            indicatorAnimator.setInterpolator(new DecelerateInterpolator());

//          将以上动画共同播放
            expandAnimator = new AnimatorSet();
            expandAnimator.setDuration(300);
            // The three animators run together for 300 ms; the set's duration is applied to each
            // child.
            expandAnimator.playTogether(colorAnimator, circleAnimator, indicatorAnimator);
            expandAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Starting the set marks the layout busy and fades the blurred background in
                    // over 300 ms.
                    isAnimating = true;
                    // 让模糊的背景出现
                    fadeBackground(300);
                }
            });
        }
    }

    public void collapse() {
        // Stops a running expand so that its radius updates stop triggering item reveals.
        if (expandAnimator != null && expandAnimator.isRunning()) {
            expandAnimator.cancel();
        }

        // Clears delayed reveal steps posted by onRankingReached that have not run yet.
        handler.removeCallbacksAndMessages(null);

        // Cancels reveal animations still in progress and empties the list, so each collapse
        // starts with no tracked reveals.
        if (!GarrorixCollections.isEmpty(runningAnimators)) {
            for (Animator animator : runningAnimators) {
                if (animator.isRunning()) {
                    animator.cancel();
                }
            }
            runningAnimators.clear();
        }

        // collapse the visible item layouts
        showLayout(likeFeedLayout);
        showLayout(hateFeedLayout);
        showLayout(rankinglistLayout);

        // Starts only when no collapse is running, so a second tap during collapse does not
        // restart it.
        if (collapseAnimator == null || !collapseAnimator.isRunning()) {
            createCollapseAnimator();
            collapseAnimator.start();
        }
    }

    private void createCollapseAnimator() {
        // Built once: the start colour, radius, rotation and background alpha are read at the
        // first collapse and reused by later ones.
        if (collapseAnimator == null) {
            ValueAnimator colorAnimator = ColorValueAnimator.ofColor(fillPaint.getColor(), startColor, 300, new ColorValueAnimator.OnColorSetListener() {
                @Override
                public void onColorSet(int color) {
                    fillPaint.setColor(color);
                    invalidate();
                }
            });

            ValueAnimator circleAnimator = ValueAnimator.ofFloat(currentRadius, baseRadius);
            circleAnimator.setDuration(300);
            circleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    currentRadius = (float) animation.getAnimatedValue();
                    // Each shrinking frame hides the items whose centre the circle edge has passed
                    // inward.
                    hideLayoutsByDistance(currentRadius);
                    invalidate();
                }
            });

            ObjectAnimator indicatorAnimator = ObjectAnimator.ofFloat(indicatorView, "rotation", indicatorView.getRotation(), 0);
            indicatorAnimator.setDuration(300);
            indicatorAnimator.setInterpolator(new DecelerateInterpolator());

            ValueAnimator bitmapAlphaAnimator = ValueAnimator.ofInt(bitmapPaint.getAlpha(), 0);
            bitmapAlphaAnimator.setDuration(300);
            bitmapAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int alpha = (int) animation.getAnimatedValue();
                    bitmapPaint.setAlpha(alpha);
                    invalidate();
                }
            });

            collapseAnimator = new AnimatorSet();
            collapseAnimator.setDuration(300);

            collapseAnimator.playTogether(colorAnimator, circleAnimator, indicatorAnimator, bitmapAlphaAnimator);
            collapseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Marks the collapse as in progress and announces it with
                    // ReverseAnimationEvent before the items finish hiding.
                    reverseFinished = false;
                    BusProvider.getBus().post(new ReverseAnimationEvent());
                    isAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    reverseFinished = true;
                    // If the ranking item's hide animation has already ended or never started,
                    // this is the last step and the dismiss event goes out here; otherwise that
                    // animation's end posts it.
                    if (animationFinished) {
                        BusProvider.getBus().post(new DismissPostDialogEvent(selectedIndex));
                    }
                }
            });
        }
    }

    private void onRankingReached(float radius) {
        // Runs on every frame past the threshold; the guards in hideLayout keep each item from
        // starting its animation twice.
        if (radius >= rankingDistance) {
            // Ranking appears first, hate 100 ms later and like 200 ms later.
            hideLayout(rankinglistLayout);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLayout(hateFeedLayout);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLayout(likeFeedLayout);
                        }
                    }, 100);
                }
            }, 100);
        }
    }

    private void hideLayoutsByDistance(float radius) {
        // An item is hidden once the radius falls to or below its distance; with rankingDistance
        // 300, the ranking item hides when the radius reaches 300.
        if (radius <= likeDistance) {
            showLayout(likeFeedLayout);
        }
        if (radius <= hateDistance) {
            showLayout(hateFeedLayout);
        }
        if (radius <= rankingDistance) {
            showLayout(rankinglistLayout);
        }
    }

    private void hideLayout(AnimationLayout feedLayout) {
        // Starts the item's show animator only when the item is invisible and reports it is not
        // animating, so later calls do nothing once its reveal is under way.
        if (feedLayout.getVisibility() == View.INVISIBLE && !feedLayout.isAnimating()) {
            Animator animator = feedLayout.buildShowAnimator();
            runningAnimators.add(animator);
            // The like item is revealed last, so the end of its animation clears isAnimating and
            // re-enables item presses.
            if (feedLayout == likeFeedLayout) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                    }
                });
            }
            animator.start();
        }
    }

    private void showLayout(AnimationLayout feedLayout) {
        // Hides only an item that is visible and not animating, and starts its hide animator at
        // once.
        if (feedLayout.getVisibility() == View.VISIBLE && !feedLayout.isAnimating()) {
            Animator animator = feedLayout.hide();
            pendingAnimators.add(animator);
            // Only the ranking item's hide animation takes part in the dismiss handshake with the
            // collapse set.
            if (feedLayout == rankinglistLayout) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // reverse animator finished
                        animationFinished = true;
                        // Posts the dismiss event only if the collapse set has already ended;
                        // otherwise the set's end posts it.
                        if (reverseFinished) {
                            BusProvider.getBus().post(new DismissPostDialogEvent(selectedIndex));
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Cleared at the start so that the collapse set's end waits for this
                        // animation.
                        animationFinished = false;
                    }
                });
            }
            animator.start();
        }
    }

    /**
     * like hate 和 ranking 布局， 距离基准圆心的距离
     */
    private float distanceToCenter(View view) {
        // Halving the width and height gives the item's centre in root-relative coordinates.
        int left = getAbsoluteLeft(view) + (view.getWidth() / 2);
        int top = getAbsoluteTop(view) + (view.getHeight() / 2);
        return distance(left, top, centerX, centerY);
    }

    private float distance(float x1, float y1, float x2, float y2) {
        // Plain Euclidean distance; an offset of 3 by 4 gives 5.
        float dx = Math.abs(x1 - x2);
        float dy = Math.abs(y1 - y2);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private int getAbsoluteLeft(View view) {
        // Sums the left offsets of the view and of each ancestor below the root view; a view at
        // left 40 inside a parent at left 100 that sits directly under the root gives 140.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getAbsoluteLeft((View) view.getParent());
        }
    }

    private int getAbsoluteTop(View view) {
        // Same walk as getAbsoluteLeft, summing top offsets instead.
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getAbsoluteTop((View) view.getParent());
        }
    }

    @Override
    public void onAnimateItemClick(AnimationLayout layout) {
        if (layout == likeFeedLayout) {
            selectedIndex = 1;
        } else if (layout == hateFeedLayout) {
            selectedIndex = 2;
        } else if (layout == rankinglistLayout) {
            selectedIndex = 3;
        } else {
            //只点击了那个圆心
            selectedIndex = 0;
        }
        // Every item click, including one on the centre, ends in collapse, which carries
        // selectedIndex to the dismiss event.
        collapse();
    }

    @Subscribe
    public void onTimelineBlured(TimelineBluredEvent event) {
        // Takes the event's bitmap only when none is held or the held one was recycled, then fades
        // it in over 200 ms.
        if ((blurredBitmap == null || blurredBitmap.isRecycled()) && event.bitmap != null) {
            blurredBitmap = event.bitmap;
            fadeBackground(200);
        }
    }

    private void fadeBackground(int duration) {
        // Raises the background alpha from 0 to 255, so the fade restarts from 0 even if the
        // bitmap was already partly visible.
        ValueAnimator backgroundAlphaAnimator = ValueAnimator.ofInt(0, 255);
        backgroundAlphaAnimator.setDuration(duration);
        backgroundAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curAlpha = (int) animation.getAnimatedValue();
                bitmapPaint.setAlpha(curAlpha);
                invalidate();
            }
        });
        backgroundAlphaAnimator.start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchInside(ev, likeFeedLayout) || isTouchInside(ev, hateFeedLayout) || isTouchInside(ev, rankinglistLayout)) {
                    // 正在动画，不接受事件
                    if (isAnimating) return true;

                    // Records that the gesture began on an item, so a later release or move
                    // outside the items does not collapse or show the ring.
                    touchOnItem = true;

                    // Items that overlap can all be pressed by the same touch.
                    if (isTouchInside(ev, likeFeedLayout)) {
                        likeFeedLayout.animatePress();
                    }
                    if (isTouchInside(ev, hateFeedLayout)) {
                        hateFeedLayout.animatePress();
                    }
                    if (isTouchInside(ev, rankinglistLayout)) {
                        rankinglistLayout.animatePress();
                    }

                    return true;
                } else {
                    // 正在动画，不接受事件
                    if (collapseAnimator != null && collapseAnimator.isRunning()) break;
                    // A press outside the items shows the ring; while collapse is running the
                    // break above skips this and the method returns false.
                    touchOnItem = false;
                    ringVisible = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isTouchInside(ev, likeFeedLayout) || isTouchInside(ev, hateFeedLayout) || isTouchInside(ev, rankinglistLayout)) {
                    // During the reveal, a release on an item counts as a click straight away and
                    // no release animation plays.
                    if (isAnimating) {
                        if (isTouchInside(ev, likeFeedLayout)) {
                            onAnimateItemClick(likeFeedLayout);
                        }
                        if (isTouchInside(ev, hateFeedLayout)) {
                            onAnimateItemClick(hateFeedLayout);
                        }
                        if (isTouchInside(ev, rankinglistLayout)) {
                            onAnimateItemClick(rankinglistLayout);
                        }
                        collapse();
                        return true;
                    }

                    if (isTouchInside(ev, likeFeedLayout)) {
                        // Outside the reveal, each item under the finger plays its release with
                        // true, where handleLayoutTouch passes false.
                        likeFeedLayout.animateRelease(true);
                    }
                    if (isTouchInside(ev, hateFeedLayout)) {
                        hateFeedLayout.animateRelease(true);
                    }
                    if (isTouchInside(ev, rankinglistLayout)) {
                        rankinglistLayout.animateRelease(true);
                    }

                    return true;
                } else {
                    // A release outside the items collapses only if the press also began outside
                    // them; dragging off an item does not collapse.
                    if (!touchOnItem) {
                        ringVisible = false;
                        invalidate();
                        collapse();
                    }
                    return true;
                }
            case MotionEvent.ACTION_MOVE:

                // Presses or releases each item as the finger enters or leaves it.
                handleLayoutTouch(ev, likeFeedLayout);
                handleLayoutTouch(ev, hateFeedLayout);
                handleLayoutTouch(ev, rankinglistLayout);

                return true;
        }
        return false;
    }

    private void handleLayoutTouch(MotionEvent ev, AnimationLayout layout) {
        boolean inside = isTouchInside(ev, layout);
        // Entering an item hides the ring and presses the item.
        if (inside && !layout.isPressed()) {
            ringVisible = false;
            invalidate();
            layout.animatePress();
        }

        if (!inside && layout.isPressed()) {
            // Leaving an item releases it with false; the ring returns only if the gesture began
            // outside the items.
            layout.animateRelease(false);

            if (!touchOnItem) {
                ringVisible = true;
                invalidate();
            }
        }
    }

    private boolean isTouchInside(MotionEvent event, View layout) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());

        // The strict comparisons exclude the edges: with left at 100, x of 100 is outside and x of
        // 101 is inside.
        if (x > layout.getLeft() && x < layout.getRight() && y > layout.getTop() && y < layout.getBottom()) {
            return true;
        }
        return false;
    }

    /**
     * Posted when collapse starts; it carries no data.
     */
    public static class ReverseAnimationEvent {
    }

    /**
     * Carries the blurred timeline bitmap that onTimelineBlured consumes.
     */
    public static class TimelineBluredEvent {
        public Bitmap bitmap;

        public TimelineBluredEvent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

}
