/*
 * Collects the photo list, title flag and start index for the gallery Intent, and build() writes
 * them as extras. The list is added only when set and the index only when it isn't -1, while the
 * title flag is always written.
 */
package com.garrorix.app.ui.photos;

import android.content.Context;
import android.content.Intent;

import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.utils.Strings;

import java.util.ArrayList;

public class Intents$PhotoViewIntentBuilder {

    private final Intent intent;
    private ArrayList<RestaurantPhoto> photos;
    private boolean hadTitle;
    private String imageUrl = null;
    private int imageIndex = -1;

    public Intents$PhotoViewIntentBuilder(Context context, Class<?> clazz) {
        intent = new Intent(context, clazz);
    }

    public Intents$PhotoViewIntentBuilder setPhotos(ArrayList<RestaurantPhoto> photos) {
        this.photos = photos;
        return this;
    }

    public Intents$PhotoViewIntentBuilder setImageUrl(String imageUrl) {
        // Replaces any list from setPhotos with a one-photo list built from this URL; whichever of
        // the two setters runs last wins.
        this.imageUrl = Strings.defaultIfEmpty(imageUrl, "");
        photos = new ArrayList<>();
        RestaurantPhoto photo = new RestaurantPhoto();
        photo.setImageUrl(this.imageUrl);

        photos.add(photo);
        return this;
    }

    public Intents$PhotoViewIntentBuilder setHadTitle(boolean hadTitle) {
        this.hadTitle = hadTitle;
        return this;
    }


    public Intents$PhotoViewIntentBuilder setImageIndex(int index) {
        this.imageIndex = index;
        return this;
    }

    public Intent build() {
        if (photos != null) {
            intent.putExtra(Intents.EXTRA_IMAGE_LIST, photos);
        }
        // -1 is the unset marker, so the gallery falls back to index 0 through getIntExtra's
        // default.
        if (imageIndex != -1) {
            intent.putExtra(Intents.EXTRA_IMAGE_INDEX, imageIndex);
        }
        intent.putExtra(Intents.EXTRA_HAS_TITLE, hadTitle);
        return intent;
    }
}
