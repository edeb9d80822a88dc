/*
 * Picks the media tags and, when there are two or more, puts a generated summary tag in front so
 * BaseTagFragment shows it as the expandable header; the media icon marks the header and single
 * row.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;

import java.util.List;

public class MediaTagFragment extends BaseTagFragment {

    @Override
    protected List<GarrorixRestaurantTag> filterTags(List<GarrorixRestaurantTag> tags) {
        // A null input stays null, which bindTags treats like an empty list.
        if (tags == null) {
            return null;
        }

        List<GarrorixRestaurantTag> mediaTags = GarrorixCollections.newArrayList();

        if (GarrorixCollections.isNotEmpty(tags)) {
            for (GarrorixRestaurantTag tag : tags) {
                // Each element is dereferenced, so the list must not hold null.
                if (tag.isMedia()) {
                    mediaTags.add(tag);
                }
            }

            if (mediaTags.size() > 1) {
                GarrorixRestaurantTag celebHead = new GarrorixRestaurantTag();
                // Name and content both carry the count; four media tags give a head starting with
                // 4 and a five-item list.
                celebHead.setTagName(mediaTags.size() + " 家媒体曾经推荐");
                celebHead.setContent(mediaTags.size() + " 家媒体曾经推荐");

                mediaTags.add(0, celebHead);
            }
        }
        return mediaTags;
    }

    @Override
    protected int getIconResource() {
        return R.drawable.shape_tag_media_icon;
    }
}
