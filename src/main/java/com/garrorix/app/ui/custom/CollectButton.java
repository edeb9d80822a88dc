/*
 * A two-state collect button built from stacked image views: a back image with a star and a front
 * image with a star, plus one more image shown only while an animation runs. After inflation it
 * binds its views, builds a check and an uncheck animation set and starts unchecked. A tap, or a
 * call to toggle, starts the animation for the opposite state. When either set ends, the shared
 * end listener resets the views and commits the flipped state through updateState. The animating
 * flag ignores toggles until that end callback has run.
 */
package com.garrorix.app.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garrorix.app.R;

public class CollectButton extends FrameLayout {

	ImageView backImageView;
	ImageView frontImageView;
	ImageView gbImageView;
	ImageView backStar;
	ImageView frontStar;
	
	/**
	 * Holds the state from before a running animation. It changes only in updateState, which runs
	 * once the animation has ended.
	 */
	boolean checked;
	boolean animating;
	private AnimatorSet checkAnimator;
	private AnimatorSet uncheckAnimator;
	private Drawable checkedStarDrawable;
	private Drawable uncheckedStarDrawable;
	private CollectOnclickLinster clickListener;
	/**
	 * Shared by both animator sets. This is the only place where an animation turns into a change
	 * of state.
	 */
	private AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
		@Override
		public void onAnimationStart(Animator animation) {
			gbImageView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			animating = false;
			backImageView.setAlpha(1f);
			gbImageView.setVisibility(View.INVISIBLE);
			frontImageView.setVisibility(View.INVISIBLE);
			frontStar.setVisibility(View.INVISIBLE);
			backStar.setAlpha(1f);
			// Inverts the current state. An unchecked button becomes checked with the bounce
			// animation, and a checked one becomes unchecked.
			if(!checked){
				updateState(true, true);
			} else{
				updateState(false, true);
			}
		}
	};

	/**
	 * Reaches the requested state through the animation but passes false to toggle, so the click
	 * listener is not notified. If the button is already in that state, nothing happens.
	 */
	public void setupStateWithAnim(boolean willBeCheck) {
		if (checked != willBeCheck) {
			toggle(false);
		} 
	}

	public CollectButton(Context context) {
		this(context, null);
	}

	public CollectButton(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public CollectButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The shouldanim flag only decides whether the listener is called. The animation runs either
	 * way, and the listener fires at the start, before the state has actually flipped.
	 */
	public void toggle(boolean shouldanim) {
		if (!animating) {
			animating = true;
			if (!checked) {
				checkAnimator.start();
				if (clickListener != null && shouldanim) {
					clickListener.onCheck();
				}
			} else {
				uncheckAnimator.start();
				if(clickListener != null && shouldanim){
					clickListener.onUncheck();
				}
			}
		}
	}

	/**
	 * Ending a running set runs its end callback, which resets the views and commits the flipped
	 * state at once.
	 */
	public void endAnimations() {
		checkAnimator.end();
		uncheckAnimator.end();
	}

	/**
	 * The views must already be bound. The check and uncheck sets share the same scale and
	 * star-alpha animators, so the two sets must not run at the same time.
	 */
	private void initAnimators() {
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(frontImageView,
				"scaleX", 0f, 1f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(frontImageView,
				"scaleY", 0f, 1f);
		ObjectAnimator frontStarRotateIn = ObjectAnimator.ofFloat(frontStar,
				"rotation", 0, 360);
		ObjectAnimator backStarRotateIn = ObjectAnimator.ofFloat(backStar,
				"rotation", 0, 360);
		ObjectAnimator backAlphaAnimator = ObjectAnimator.ofFloat(
				backImageView, "alpha", 1f, 0.4f);
		ObjectAnimator frontStarRotateOut = ObjectAnimator.ofFloat(frontStar,
				"rotation", 360, 0);
		ObjectAnimator backStarRotateOut = ObjectAnimator.ofFloat(backStar,
				"rotation", 360, 0);
		ObjectAnimator sAlphaAnimator = ObjectAnimator.ofFloat(frontStar,
				"alpha", 0, 1f);
		ObjectAnimator gAlphaAnimator = ObjectAnimator.ofFloat(backStar,
				"alpha", 1f, 0);
		frontStarRotateIn.setDuration(250);
		backStarRotateIn.setDuration(250);
		sAlphaAnimator.setDuration(250);
		gAlphaAnimator.setDuration(250);
		scaleXAnimator.setDuration(200);
		scaleYAnimator.setDuration(200);
		// The front image and front star start invisible. This reveals them on an animation frame,
		// so they appear while the scale-up is already under way.
		scaleYAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (frontImageView.getVisibility() == View.INVISIBLE
						&& animation.getDuration() > 50) {
					frontImageView.setVisibility(View.VISIBLE);
					frontStar.setVisibility(View.VISIBLE);
				}
			}
		});

		checkAnimator = new AnimatorSet();
		// Only the check animation waits 50 ms before starting. The uncheck animation starts at
		// once.
		checkAnimator.setStartDelay(50);
		checkAnimator.setInterpolator(new DecelerateInterpolator());
		checkAnimator.play(scaleXAnimator).with(scaleYAnimator).with(frontStarRotateIn)
				.with(backStarRotateIn).with(backAlphaAnimator).with(sAlphaAnimator).with(gAlphaAnimator);
		checkAnimator.addListener(animatorListener);

		uncheckAnimator = new AnimatorSet();
		uncheckAnimator.setInterpolator(new DecelerateInterpolator());
		uncheckAnimator.play(scaleXAnimator).with(scaleYAnimator).with(frontStarRotateOut).with(backStarRotateOut)
				.with(sAlphaAnimator).with(gAlphaAnimator);
		uncheckAnimator.addListener(animatorListener);
	}

	/**
	 * Swaps the normal and reverse images between the back and front views, and swaps the two star
	 * drawables between them. Only the checked state rotates the back star to -72 degrees with a
	 * bounce. Without animation the duration is 0, so the star is set at its final angle at once.
	 */
	public void updateState(boolean isChecked, boolean needAnim) {
		checked = isChecked;
		if (!checked) {
			backImageView.setImageResource(R.drawable.btn_collect_reverse_n);
			frontImageView.setImageResource(R.drawable.btn_collect_nor_n);
			backStar.setImageDrawable(uncheckedStarDrawable);
			frontStar.setImageDrawable(checkedStarDrawable);
		} else {
			backImageView.setImageResource(R.drawable.btn_collect_nor_n);
			frontImageView.setImageResource(R.drawable.btn_collect_reverse_n);
			backStar.setImageDrawable(checkedStarDrawable);
			frontStar.setImageDrawable(uncheckedStarDrawable);
			ObjectAnimator bounceAnim = ObjectAnimator.ofFloat(backStar,
					"rotation", 0, -72);
			if (!needAnim) {
				bounceAnim.setDuration(0);
			} else {
				bounceAnim.setDuration(500);
			}
			bounceAnim.setInterpolator(new BounceInterpolator());
			bounceAnim.start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * The order matters. Views are bound before the animators that target them, and the star
	 * drawables are loaded before the first updateState uses them.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.inject(this);
		initAnimators();
		checkedStarDrawable = getResources().getDrawable(R.drawable.ic_star_checked);
		uncheckedStarDrawable = getResources().getDrawable(R.drawable.ic_star_unchecked);
		frontImageView.setVisibility(View.INVISIBLE);
		frontStar.setVisibility(View.INVISIBLE);
		updateState(false, false);
		backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle(true);
			}
		});
		
		// On press the matching pressed image replaces the normal one, and on release the normal
		// image comes back. Returning false leaves the event unconsumed, so the click listener
		// still runs toggle.
		backImageView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (checked) {
						backImageView.setImageResource(R.drawable.btn_collect_nor_s);
					} else {
						backImageView
								.setImageResource(R.drawable.btn_collect_reverse_s);
					}
					break;
				case MotionEvent.ACTION_UP:
					if (checked) {
						backImageView.setImageResource(R.drawable.btn_collect_nor_n);
					} else {
						backImageView
								.setImageResource(R.drawable.btn_collect_reverse_n);
					}
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	public void setCollectOnclickLinster(CollectOnclickLinster listener) {
		clickListener = listener;
	}
	
	/**
	 * Receives onCheck or onUncheck when a toggle starts with notification enabled.
	 */
	public static interface CollectOnclickLinster{
		public void onCheck();
		public void onUncheck();
	}
}
