/*
 * Picks the celebrity tags and, when there are two or more, puts a generated summary tag in front
 * so BaseTagFragment shows it as the expandable header; the celebrity icon marks the header and
 * single row.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;

import java.util.List;

public class MotherFuckerTagFragment extends BaseTagFragment {

    @Override
    protected List<GarrorixRestaurantTag> filterTags(List<GarrorixRestaurantTag> tags) {
        // A null input stays null, which bindTags treats like an empty list.
        if (tags == null) {
            return null;
        }

        List<GarrorixRestaurantTag> celebTags = GarrorixCollections.newArrayList();

        if (GarrorixCollections.isNotEmpty(tags)) {
            for (GarrorixRestaurantTag tag : tags) {
                // Each element is dereferenced, so the list must not hold null.
                if (tag.isCelebrity()) {
                    celebTags.add(tag);
                }
            }

            if (celebTags.size() > 1) {
                GarrorixRestaurantTag celebHead = new GarrorixRestaurantTag();
                // Name and content both carry the count; five celebrity tags give a head starting
                // with 5 and a six-item list.
                celebHead.setTagName(celebTags.size() + " 条名人推荐");
                celebHead.setContent(celebTags.size() + " 条名人推荐");

                celebTags.add(0, celebHead);
            }
        }
        return celebTags;
    }

    @Override
    protected int getIconResource() {
        return R.drawable.shape_tag_celeb_icon;
    }
}
