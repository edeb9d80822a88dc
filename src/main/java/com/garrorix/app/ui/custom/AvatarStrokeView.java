/*
 * Avatar view that draws a circular ring over the avatar, colored by whether the user is verified.
 * setGarrorixUser passes the avatar URL and user id to the parent view, then picks the ring's
 * width and color. onDraw paints the parent's content first and the ring on top. Until a user is
 * set, the ring uses a 2 dp width and the grey color.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.api.model.GarrorixUser;

public class AvatarStrokeView extends AvatarView {

    private final Paint strokePaint;
    private float strokeWidth;
    private int strokeColorRes;

    public AvatarStrokeView(Context context) {
        super(context);
        strokePaint = new Paint();
        // Converts 2 dp to pixels with the app's density; at density 3 this is 6 px.
        strokeWidth = 2.0f * GarrorixApp.get(getContext()).getDensity();
        strokeColorRes = R.color.avatar_stroke_gery;
    }

    public AvatarStrokeView(Context context, AttributeSet attrs) {
        super(context,attrs, 0);
        strokePaint = new Paint();
        strokeWidth = 2.0f * GarrorixApp.get(getContext()).getDensity();
        strokeColorRes = R.color.avatar_stroke_gery;
    }

    public AvatarStrokeView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);
        strokePaint = new Paint();
        strokeWidth = 2.0f * GarrorixApp.get(getContext()).getDensity();
        strokeColorRes = R.color.avatar_stroke_gery;
    }

    public void setGarrorixUser(GarrorixUser mainUser) {
        super.setAvatar(mainUser.getAvatarUrl(), mainUser.getUserId());
        // Verified users get a green ring and everyone else a grey one, both 2 dp wide.
        if (mainUser.isVerify()) {
            setStroke(2, R.color.avatar_stroke_green);
            return;
        }
        setStroke(2, R.color.avatar_stroke_gery);
    }

    private void setStroke(int widthDp, int colorRes) {
        // The dp width becomes pixels here, and invalidate makes the new ring show on the next
        // draw.
        this.strokeWidth = (widthDp * GarrorixApp.get(getContext()).getDensity());
        this.strokeColorRes = colorRes;
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of zero skips the ring entirely.
        if (this.strokeWidth != 0.0F) {
            strokePaint.setColor(getResources().getColor(strokeColorRes));
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(this.strokeWidth);
            float f = canvas.getWidth() / 2.0F;
            // The center is taken from half the canvas width on both axes, so the ring fits a
            // square view. The radius is pulled in by half the stroke so the whole stroke stays
            // inside the edge; width 100 px with a 6 px stroke gives radius 47.
            canvas.drawCircle(f, f, f - this.strokeWidth / 2.0F,strokePaint);
        }

    }
}
