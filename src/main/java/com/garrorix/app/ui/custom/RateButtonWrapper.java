/*
 * Toggles a rating button made of two stacked Buttons, one with the selected look and one with the
 * unselected look, of which only one is normally visible. Touching either button plays a scale-up
 * on down, after which the state listener is told. On up it plays a release animation that always
 * ends in the selected state through RateButtonWrapper$3. Going back to unselected happens only
 * through setState(false), which cross-fades the buttons. ButterKnife binds the buttons in
 * onFinishInflate, so setState and setText need inflation to have finished.
 */
package com.garrorix.app.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class RateButtonWrapper extends FrameLayout implements View.OnTouchListener {

    Button selectedButton;
    Button unselectedButton;

    private AnimatorSet stateAnimator;
    private Animator currentAnimator;

    /**
     * Current state, also returned by isPressed.
     */
    boolean selected;
    RateButtonWrapper$OnStateChangeListener stateChangeListener;
    /**
     * Lets the first setState(false) switch visibility directly instead of running a fade.
     */
    private boolean firstStateChange = true;

    public RateButtonWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateListener(RateButtonWrapper$OnStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public void setStateAndText(boolean state, String text) {
        setState(state);
        setText(text);
    }

    public void setState(boolean state) {
        selected = state;
        if (state) {
            selectedButton.setVisibility(View.VISIBLE);
            unselectedButton.setVisibility(View.INVISIBLE);
        } else {
            // On the first false state the selected button is hidden at once, so the check below
            // returns before any fade.
            if (firstStateChange) {
                selectedButton.setVisibility(View.INVISIBLE);
                unselectedButton.setVisibility(View.VISIBLE);
                firstStateChange = false;
            }

            // A selected button that is already hidden needs no fade.
            if (selectedButton.getVisibility() == View.INVISIBLE) {
                return;
            }
            AnimatorSet anims = new AnimatorSet();
            ObjectAnimator alphaSelected = ObjectAnimator.ofFloat(selectedButton, View.ALPHA, 1, 0);
            ObjectAnimator alphaUnselect = ObjectAnimator.ofFloat(unselectedButton, View.ALPHA, 0, 1);
            // Fades the selected button out and the unselected one in together over 200 ms;
            // RateButtonWrapper$1 restores visibility and alpha afterwards.
            anims.setDuration(200);
            anims.playTogether(alphaSelected, alphaUnselect);

            anims.addListener(new RateButtonWrapper$1(this));
            anims.start();
        }
    }

    public void setText(String text) {
        selectedButton.setText(text);
        unselectedButton.setText(text);
    }

    @Override
    public boolean isPressed() {
        return selected;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The button fields are null until inject runs, so the touch listeners are attached only
        // after it.
        ButterKnife.inject(this);
        selectedButton.setOnTouchListener(this);
        unselectedButton.setOnTouchListener(this);
    }

    public void animatePress() {
        if (selected) {
            // Scales the button currently shown from 1 to 1.25 over 200 ms; RateButtonWrapper$2
            // calls stateChangeListener when it ends, so a listener must be set before the first
            // touch.
            currentAnimator = scaleAnimator(selectedButton, 1.0f, 1.25f);
        } else {
            currentAnimator = scaleAnimator(unselectedButton, 1.0f, 1.25f);
        }

        currentAnimator.setDuration(200);
        currentAnimator.addListener(new RateButtonWrapper$2(this));
        currentAnimator.start();
    }

    public void animateRelease() {
        // When unselected, the selected button is shown at alpha 0 so it can fade in over the
        // unselected one.
        if (!isPressed()) {
            selectedButton.setAlpha(0);
            selectedButton.setVisibility(View.VISIBLE);
        }

        stateAnimator = new AnimatorSet();
        if (selected) {
            AnimatorSet unSelectScaleAnimator = new AnimatorSet();
            unSelectScaleAnimator.play(scaleAnimator(selectedButton, 1.25f, 1.0f));
            stateAnimator.play(unSelectScaleAnimator);
        } else {
            AnimatorSet unSelectScaleAnimator = new AnimatorSet();
            // The unselected button shrinks back and fades out while the selected one shrinks back
            // and fades in, giving a cross-fade into the selected look.
            unSelectScaleAnimator.playTogether(scaleAnimator(unselectedButton, 1.25f, 1.0f),
                    alphaAnimator(unselectedButton, 1.0f, 0.0f));

            Animator selectScale = scaleAnimator(selectedButton, 1.25f, 1.0f);
            Animator selectAlpha = alphaAnimator(selectedButton, 0.0f, 1.0f);
            AnimatorSet selectScaleAnimator = new AnimatorSet();
            selectScaleAnimator.playTogether(selectScale, selectAlpha);
            stateAnimator.playTogether(unSelectScaleAnimator, selectScaleAnimator);
        }
        // setDuration on the set applies 200 ms to every child animation.
        stateAnimator.setDuration(200);
        stateAnimator.addListener(new RateButtonWrapper$3(this));
        stateAnimator.start();
    }

    private Animator alphaAnimator(View target, float start, float end) {
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, start, end);
        return ObjectAnimator.ofPropertyValuesHolder(target, pvhAlpha);
    }

    private Animator scaleAnimator(View target, float start, float end) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, start, end);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, start, end);
        return ObjectAnimator.ofPropertyValuesHolder(target, pvhX, pvhY);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animatePress();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateRelease();
                break;
            default:
                break;
        }

        // Returning true consumes every event, so the Buttons' own touch and click handling never
        // runs.
        return true;
    }
}
