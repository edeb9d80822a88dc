/*
 * Draws a translucent black mask over the whole view and leaves a square window uncovered,
 * outlined in white. The side of the square is the view width minus twice borderMargin, and
 * borderMargin is worked out once, in the constructor, from the size of the default display. The
 * square is centred vertically, and the mask is four rectangles placed around it.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import timber.log.Timber;

/**
 * 截取图片的边框view
 */
public class ClipView extends View {

  private Paint paint = new Paint();
  /**
   * Set once in the constructor. It is not recomputed when the view is resized or rotated.
   */
  public int borderMargin;//边框的宽度

  public ClipView(Context context) {
    this(context, null);
  }

  public ClipView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ClipView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    computeBorderMargin();
  }

  /**
   * Portrait 1080x1920 gives (1080 - 756) / 2 = 162. Landscape 1920x1080 gives (1920 - 756) / 2 =
   * 582, so a full-width view keeps a 756 px square, which is 0.7 of the shorter screen side.
   */
  private void computeBorderMargin() {
    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    float x = size.x;
    float y = size.y;
    if (x < y) {
      borderMargin = (int) ((x -  (x * 0.7f)) / 2);
      Timber.d("ClipView Borinstance..%s", Integer.toString(borderMargin));
    } else {
      borderMargin = (int) ((x -  (y * 0.7f)) / 2);
      Timber.d("ClipView Borinstance..%s", Integer.toString(borderMargin));
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int viewWidth = getWidth();
    int viewHeight = getHeight();
    // The side length of the square window. The name says height, but the window is square and the
    // value is derived from the width.
    int borderHeight = viewWidth - (borderMargin * 2);  //裁剪框的边长
    paint.setColor(0xAA000000);     //半透明颜色
    // The top, bottom, left and right rectangles together cover everything except the square,
    // without overlapping.
    canvas.drawRect(0, 0, viewWidth, (viewHeight - borderHeight) / 2, paint);  //上
    canvas.drawRect(0, (viewHeight + borderHeight) / 2, viewWidth, viewHeight, paint); //下
    canvas.drawRect(0, (viewHeight - borderHeight) / 2, borderMargin, (viewHeight + borderHeight) / 2, paint); //左
    canvas.drawRect(borderMargin + borderHeight, (viewHeight - borderHeight) / 2, viewWidth, (viewHeight + borderHeight) / 2, paint);//右

    //画白色边框
    paint.setColor(0xFFFFFFFF);
    paint.setStrokeWidth(2f);
    int hor = borderMargin;
    int ver = (viewHeight - borderHeight) / 2;
    // The outline lies on the mask edges: two horizontal lines at the top and bottom, then two
    // vertical lines at the left and right.
    canvas.drawLine(hor, ver, viewWidth - hor, ver, paint);
    ver = (viewHeight + borderHeight) / 2;
    canvas.drawLine(hor, ver, viewWidth - hor, ver, paint);
    hor = borderMargin;
    ver = (viewHeight - borderHeight) / 2;
    canvas.drawLine(hor, ver, hor, (viewHeight + borderHeight) / 2, paint);
    hor = viewWidth - borderMargin;
    ver = (viewHeight - borderHeight) / 2;
    canvas.drawLine(hor, ver, hor, (viewHeight + borderHeight) / 2, paint);
  }
}
