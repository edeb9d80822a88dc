/*
 * A like button that keeps a count and a liked flag and shows two stacked icons and two stacked
 * counts, one of each per state. Tapping swaps them with scale and fade animations. setCount and
 * setChecked set the state from outside without animating. performLike animates from the current
 * state, reports the change through OnLikeCallBack and flips the flag. setCommonButton replaces
 * the like icons with a fixed icon and label. Views are bound in onFinishInflate, so no setter may
 * run before inflation finishes.
 */
package com.garrorix.app.ui.feed.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LikeView extends FrameLayout {

    ImageView likeImage;

    ImageView likedImage;

    TextView textView;

    TextView textViewPlus;

    ImageView commonButton;

    TextView commonText;

    private LikeView.OnLikeCallBack callBack;
    /**
     * True while the liked state is shown; performLike and the animation builders read it before
     * it is flipped.
     */
    private boolean voteUp = true;
    public int count = 0;

    public LikeView(Context context,AttributeSet attributeSet){
        super(context, attributeSet);
    }

    /**
     * textView always carries the not-liked number and textViewPlus the liked one, so the
     * animation can cross-fade without new text. Liked with 5 sets "4" hidden and "5" shown; not
     * liked with 0 shows the literal label instead of zero and "1" hidden.
     */
    public void setCount(boolean likeStatus, int likeCount){
        this.count = likeCount;
        if(likeStatus){
            textView.setText(String.valueOf(likeCount - 1 == 0 ? "赞" : likeCount - 1));
            textViewPlus.setText(String.valueOf(likeCount));
            textView.setVisibility(INVISIBLE);
            textViewPlus.setVisibility(VISIBLE);
            likeImage.setVisibility(INVISIBLE);
            likedImage.setVisibility(VISIBLE);
        }else{
            textView.setText(String.valueOf(likeCount == 0 ? "赞" : likeCount));
            textViewPlus.setText(String.valueOf(likeCount + 1));
            textView.setVisibility(VISIBLE);
            textViewPlus.setVisibility(INVISIBLE);
            likeImage.setVisibility(VISIBLE);
            likedImage.setVisibility(INVISIBLE);
        }
        setVoteUp(likeStatus);
    }

    /**
     * Flips only the flag and schedules the alphas; count, text and visibility stay as they were.
     */
    public void toggle(){
        setVoteUp(!voteUp);
    }

    /**
     * Shows the liked or not-liked state, moving the count by one when the state changes.
     */
    public void setChecked(boolean checked){
        if (checked != voteUp) {
            // Liked with count 5, setChecked(false) gives 4 and shows "4"; repeating a call with
            // the same value leaves the count alone.
            count += checked ? 1 : -1;
        }
        setCount(checked, count);
    }

    public interface OnLikeCallBack{
        void onUnlike();

        void onLike();
    }

    public void setOnCallBack(LikeView.OnLikeCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * The alpha reset runs 340 ms later, the length of createScaleAnimator's 200 + 140 ms
     * sequence, which is the longest part of startAnimation, so a state set just after a tap is
     * applied once the animation has finished. Handler() binds to the calling thread's looper, so
     * this must run on a thread that has one, such as the UI thread.
     */
    private void setVoteUp(boolean likeStatus){
        voteUp = likeStatus;
        if(likeStatus){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    likeImage.setAlpha(0F);
                    likedImage.setAlpha(1F);
                    textView.setAlpha(0F);
                    textViewPlus.setAlpha(1F);
                }
            }, 340L);
        }else{
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    textView.setAlpha(1F);
                    textViewPlus.setAlpha(0F);
                    likeImage.setAlpha(1F);
                    likedImage.setAlpha(0F);
                }
            }, 340L);

        }
    }

    /**
     * Hides both like icons and the count and shows the fixed icon and label. commonText's parent
     * must be a RelativeLayout for the cast, and its left margin becomes 9 dp converted to pixels
     * for the current density.
     */
    public void setCommonButton(int resId, int resTextId){
        likeImage.setVisibility(View.GONE);
        likedImage.setVisibility(View.GONE);
        commonButton.setVisibility(View.VISIBLE);
        commonText.setVisibility(View.VISIBLE);

        textView.setVisibility(View.GONE);
        
       RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams)commonText.getLayoutParams();
        l.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        commonText.setLayoutParams(l);
        commonButton.setImageResource(resId);
        commonText.setText(resTextId);
    }

    public void setCommonButtonWithColor(int resId, int resTextId, int resColorId){
        setCommonButton(resId, resTextId);
        commonText.setTextColor(getResources().getColor(resColorId));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the view fields through LikeView$$ViewInjector; every one of them is null before
        // this.
        ButterKnife.inject(this);
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }


    /**
     * The view stays disabled until the widget's scale-back animation ends. All four views are
     * made visible so both sides of the cross-fade show. The callback is picked by the state
     * before the tap and must be set first, or this throws NullPointerException. voteUp flips only
     * after startAnimation has built its animators from the old state.
     */
    public void performLike() {
        setEnabled(false);
        textView.setVisibility(View.VISIBLE);
        textViewPlus.setVisibility(View.VISIBLE);
        likeImage.setVisibility(View.VISIBLE);
        likedImage.setVisibility(View.VISIBLE);
        startAnimation();

        if (voteUp) {
            callBack.onUnlike();
        } else {
            callBack.onLike();
        }
        voteUp = !voteUp;
    }

    /**
     * Holds the most recently started set; each tap replaces it.
     */
    AnimatorSet animatorSet;

    /**
     * The whole widget grows to 1.2 over 200 ms while the counts cross-fade, then shrinks back
     * over 140 ms. Meanwhile both icons shrink for 100 ms, then the new state's icon grows back
     * over 200 ms while the icons cross-fade for 100 ms. When voteUp is true the liked icon and
     * count fade out and the plain ones fade in; otherwise the reverse.
     */
    private void startAnimation() {

        Animator scaleOut= createScaleOutAnimator(likeImage, likedImage);
        Animator scaleIn = createScaleInAnimator(likedImage, likeImage);

        animatorSet = new AnimatorSet();

        Animator widgetLikeViewScaleAnimator=createScaleAnimator(LikeView.this);
        AnimatorSet inOutAnimatorSet = new AnimatorSet();
        Animator widgetLikeViewFadeAnimator;
        if (voteUp) {
            widgetLikeViewFadeAnimator=createFadeAnimator(likedImage, likeImage);
        } else {
            widgetLikeViewFadeAnimator=createFadeAnimator(likeImage, likedImage);
        }
        inOutAnimatorSet.play(scaleOut).before(scaleIn);
        inOutAnimatorSet.play(scaleIn).with(widgetLikeViewFadeAnimator);
        animatorSet.playTogether(widgetLikeViewScaleAnimator, inOutAnimatorSet);

        animatorSet.start();
    }


    private Animator createScaleAnimator(final View view) {
        ObjectAnimator scaleInAnimation = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f)
        );
        scaleInAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        scaleInAnimation.setDuration(200);
        ObjectAnimator scaleOutAnimation = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1f));
        scaleOutAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        scaleOutAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setEnabled(true);
            }

        });
        scaleOutAnimation.setDuration(140);
        // This local set shadows the animatorSet field.
        AnimatorSet animatorSet = new AnimatorSet();
        Animator widgetStatsScaleAnimator;
        if (voteUp) {
            widgetStatsScaleAnimator = createFadeSwapAnimator(textViewPlus, textView);
        } else {
            widgetStatsScaleAnimator = createFadeSwapAnimator(textView, textViewPlus);
        }
        // scaleOutAnimation starts after scaleInAnimation ends, and the count swap runs alongside
        // scaleInAnimation.
        animatorSet.play(scaleInAnimation).before(scaleOutAnimation).with(widgetStatsScaleAnimator);

        return animatorSet;
    }

    /**
     * Both views shrink together over 100 ms to the same factor, so it doesn't matter which
     * argument drives which animator.
     */
    private Animator createScaleOutAnimator(final View targetViewFadeOut, View targetViewFadeIn) {
        PropertyValuesHolder pvhfScaleXOut = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.5319149f);
        PropertyValuesHolder pvhfScaleYOut = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.5319149f);
        ObjectAnimator animatorOut = ObjectAnimator.ofPropertyValuesHolder(targetViewFadeIn,
                pvhfScaleXOut, pvhfScaleYOut);
        ObjectAnimator animatorIn = ObjectAnimator.ofPropertyValuesHolder(targetViewFadeOut,
                pvhfScaleXOut, pvhfScaleYOut);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.playTogether(animatorOut, animatorIn);
        return animatorSet;
    }

    /**
     * Grows only the icon being revealed: targetViewB when voteUp is true, else targetViewA, which
     * as called from startAnimation is likeImage or likedImage. The other icon stays at the
     * reduced scale until the next tap, when createScaleOutAnimator starts both from 1.
     */
    private Animator createScaleInAnimator(View targetViewA, View targetViewB) {
        PropertyValuesHolder pvhfScaleXOut = PropertyValuesHolder.ofFloat("scaleX", 0.5319149f, 1f);
        PropertyValuesHolder pvhfScaleYOut = PropertyValuesHolder.ofFloat("scaleY", 0.5319149f, 1f);
        ObjectAnimator ani;
        if (voteUp) {
            ani = ObjectAnimator.ofPropertyValuesHolder(targetViewB,
                    pvhfScaleXOut, pvhfScaleYOut);
        } else {
            ani = ObjectAnimator.ofPropertyValuesHolder(targetViewA,
                    pvhfScaleXOut, pvhfScaleYOut);
        }

        ani.setDuration(200);
        return ani;
    }


    /**
     * The same cross-fade as createFadeAnimator but over 200 ms; it is used for the counts.
     */
    private Animator createFadeSwapAnimator(View fadeOutTarget, View fadeInTarget) {
        PropertyValuesHolder pvhfAlphaOut = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder pvhfAlphaIn = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        ObjectAnimator animatorOut = ObjectAnimator.ofPropertyValuesHolder(fadeOutTarget, pvhfAlphaOut);
        ObjectAnimator animatorIn = ObjectAnimator.ofPropertyValuesHolder(fadeInTarget, pvhfAlphaIn);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorOut).with(animatorIn);
        animatorSet.setDuration(200);
        return animatorSet;
    }


    private Animator createFadeAnimator(View fadeOutTarget, View fadeInTarget) {
        PropertyValuesHolder pvhfAlphaOut = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        PropertyValuesHolder pvhfAlphaIn = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        ObjectAnimator animatorOut = ObjectAnimator.ofPropertyValuesHolder(fadeOutTarget, pvhfAlphaOut);
        ObjectAnimator animatorIn = ObjectAnimator.ofPropertyValuesHolder(fadeInTarget, pvhfAlphaIn);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorOut, animatorIn);
        animatorSet.setDuration(100);
        return animatorSet;
    }

}
