/*
 * Picks the group-buying tags and, when there are two or more, puts a generated summary tag in
 * front so BaseTagFragment shows it as the expandable header; the group icon marks the header and
 * single row.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;

import java.util.List;

public class GroupTagFragment extends BaseTagFragment {

    @Override
    protected List<GarrorixRestaurantTag> filterTags(List<GarrorixRestaurantTag> tags) {
        // A null input stays null, which bindTags treats like an empty list.
        if (tags == null) {
            return null;
        }

        List<GarrorixRestaurantTag> groupTags = GarrorixCollections.newArrayList();

        if (GarrorixCollections.isNotEmpty(tags)) {
            for (GarrorixRestaurantTag tag : tags) {
                // Each element is dereferenced, so the list must not hold null.
                if (tag.isGroup()) {
                    groupTags.add(tag);
                }
            }

            if (groupTags.size() > 1) {
                GarrorixRestaurantTag groupHead = new GarrorixRestaurantTag();
                // Name and content both carry the count; two group tags give a head starting with
                // 2 and a three-item list.
                groupHead.setContent(groupTags.size() + " 个团购正在进行");
                groupHead.setTagName(groupTags.size() + " 个团购正在进行");
                groupTags.add(0, groupHead);
            }
        }
        return groupTags;
    }

    @Override
    protected int getIconResource() {
        return R.drawable.shape_tag_group_icon;
    }
}
