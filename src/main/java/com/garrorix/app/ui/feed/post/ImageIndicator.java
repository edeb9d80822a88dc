/*
 * Round badge that switches between a selected state showing a number and an unselected icon, and
 * repaints a circle background orange or gray to match. The constructor paints gray before any
 * children exist. onFinishInflate inflates view_image_indicator into this view and binds the two
 * fields, so setChecked and setUnchecked work only after inflation.
 */
package com.garrorix.app.ui.feed.post;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.BetterViewAnimator;
import com.garrorix.app.utils.Utils;

public class ImageIndicator extends BetterViewAnimator {

  @InjectView(R.id.tv_selected) TextView checkedTextView;
  @InjectView(R.id.iv_unselected) ImageView unCheckedImageView;

  public ImageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setCircleBackground(R.color.gray_1);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // With attachToRoot set to true, the layout's children are added directly to this animator,
    // which setDisplayedChildId then chooses between by id.
    LayoutInflater.from(getContext()).inflate(R.layout.view_image_indicator, this, true);
    ButterKnife.inject(this);
  }

  public void setChecked(int order) {
    // order is shown as plain text, so 3 displays as "3".
    checkedTextView.setText(String.valueOf(order));
    setDisplayedChildId(R.id.tv_selected);
    setCircleBackground(R.color.orange_1);
  }

  public void setUnchecked() {
    setDisplayedChildId(R.id.iv_unselected);
    setCircleBackground(R.color.gray_1);
  }

  /**
   * color is a color resource id, not an ARGB value, and it is resolved through getResources.
   */
  @SuppressLint("NewApi") private void setCircleBackground(int color) {
    int perferredColor = getResources().getColor(color);
    ShapeDrawable circle = createCircle(perferredColor);
    // setBackground is available from Jelly Bean on, and older versions use setBackgroundDrawable.
    if (Utils.isAtLeastJellyBean()) {
      setBackground(circle);
    } else {
      setBackgroundDrawable(circle);
    }
  }

  private static ShapeDrawable createCircle(int color) {
    // A new oval drawable is made on each call, and it stretches to the view's bounds.
    final ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
    shapeDrawable.getPaint().setColor(color);
    return shapeDrawable;
  }
}
