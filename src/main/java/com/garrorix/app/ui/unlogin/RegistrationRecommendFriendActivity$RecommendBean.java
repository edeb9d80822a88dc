/*
 * Holds one option's title and its picture, which is scaled once at construction to the full
 * screen width.
 */
package com.garrorix.app.ui.unlogin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.garrorix.app.GarrorixApp;

class RegistrationRecommendFriendActivity$RecommendBean {

    RegistrationRecommendFriendActivity$RecommendBean(String title, int resId, Context context) {
        this.title = title;
        // The resource must be a BitmapDrawable or the cast throws.
        android.graphics.Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(resId)).getBitmap();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float target = GarrorixApp.get(context).getScreenSize().x;
        // Height keeps the aspect ratio: a 720x360 picture on a 1080-wide screen becomes 1080x540.
        image = Bitmap.createScaledBitmap(bitmap, (int) target, (int) (height * target / width), true);
    }
    String title;
    Bitmap image;

    public String getTitle() {
        return title;
    }

    public Bitmap getImage() {
        return image;
    }

}
