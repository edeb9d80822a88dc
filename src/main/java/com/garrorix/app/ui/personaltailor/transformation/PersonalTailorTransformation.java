/*
 * Picasso transformation that redraws a bitmap with rounded corners. It paints a same-sized
 * ARGB_8888 copy as a round rect through a clamped BitmapShader, recycles the source, and keys the
 * cache on radius and margin.
 */
package com.garrorix.app.ui.personaltailor.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * 个人定制显示的逻辑
 */
public class PersonalTailorTransformation implements Transformation {

    private final int radius;
    private final int margin;

    public PersonalTailorTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // 左上为(0,0), 看图的底部, 所以高度需要加上底边的边距
        canvas.drawRoundRect(
                new RectF(0, 0, source.getWidth(), source.getHeight() + margin),
                radius,
                radius,
                paint);

        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
