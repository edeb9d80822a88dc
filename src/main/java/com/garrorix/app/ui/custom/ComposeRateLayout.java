/*
 * A three-level rating control made of three RateButtonWrapper children. The current level is
 * never stored; getRateLevel reads it back from which buttons report pressed. A tap on a child
 * calls onStateChanged, which sets the buttons for that level, and setLevel does the same from
 * code. Both then report the level that is read back to the registered listener. The children are
 * looked up after inflation, and their state and listeners are set when the layout is attached to
 * a window.
 */
package com.garrorix.app.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garrorix.app.R;

public class ComposeRateLayout extends FrameLayout implements RateButtonWrapper$OnStateChangeListener {

	private RateButtonWrapper levelOneButton;
	private RateButtonWrapper levelTwoButton;
	private RateButtonWrapper levelThreeButton;

	private onLevelChangedListener levelChangedListener;

	public ComposeRateLayout(Context context) {
		this(context, null);
	}

	public ComposeRateLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@TargetApi(11)
	public ComposeRateLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnLevelChangedListener(onLevelChangedListener listener) {
		levelChangedListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The layout must contain these three ids. Otherwise the fields stay null and the first
		// access fails.
		levelOneButton = (RateButtonWrapper) findViewById(R.id.level_one);
		levelTwoButton = (RateButtonWrapper) findViewById(R.id.level_two);
		levelThreeButton = (RateButtonWrapper) findViewById(R.id.level_three);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Reads the level from the children's current pressed state before resetting them. Level
		// one is always set on, and two and three are set on only when the level reached them.
		int level = getRateLevel();
		levelOneButton.setStateAndText(true, "");
		levelTwoButton.setStateAndText(level >= 2, "");
		levelThreeButton.setStateAndText(level == 3, "");

		levelOneButton.setOnStateListener(this);
		levelTwoButton.setOnStateListener(this);
		levelThreeButton.setOnStateListener(this);
	}

	/**
	 * Levels outside 1 to 3 are ignored entirely, and the listener is not called.
	 */
	public void setLevel(int level) {
		if (level > 0 && level <= 3) {
			if (level == 1) {
				levelOneButton.setState(true);
				levelTwoButton.setState(false);
				levelThreeButton.setState(false);
			} else if (level == 2) {
				levelTwoButton.setState(true);
				levelThreeButton.setState(false);
			} else {
				levelThreeButton.setState(true);
			}

			if (levelChangedListener != null) {
				levelChangedListener.onLevelChanged(getRateLevel());
			}
		}
	}

	/**
	 * The highest pressed button wins. If button three reports pressed, the level is 3 whatever
	 * buttons one and two report, and with none pressed it is 1.
	 */
	public int getRateLevel() {
		int level = 1;

		if (levelThreeButton.isPressed()) {
			level = 3;
		} else if (levelTwoButton.isPressed()) {
			level = 2;
		} else {
			level = 1;
		}

		return level;
	}

	@Override
	public void onStateChanged(View view) {
		// Any view that is neither level one nor level two takes the last branch and is treated as
		// level three.
		RateButtonWrapper wrapper = (RateButtonWrapper) view;
		if (wrapper == levelTwoButton) {
			// 点了二级选中
			levelTwoButton.setState(true);
			levelThreeButton.setState(false);
		} else if (wrapper == levelOneButton) {
			// 点了一级选中
			levelOneButton.setState(true);
			levelTwoButton.setState(false);
			levelThreeButton.setState(false);
		} else {
			// 点了三级选中
			levelOneButton.setState(true);
			levelTwoButton.setState(true);
			levelThreeButton.setState(true);
		}

		// The listener receives the level read back from the buttons, not the button that was
		// tapped.
		if (levelChangedListener != null) {
			levelChangedListener.onLevelChanged(getRateLevel());
		}
	}

	public interface onLevelChangedListener {

		/**
		 * 级别改变
		 * 
		 * @param level 当前级别
		 */
		void onLevelChanged(int level);
	}

}
