/*
 * Picks the credit-card tags and, when there are two or more, puts a generated summary tag in
 * front so BaseTagFragment shows it as the expandable header; the card icon marks the header and
 * single row.
 */
package com.garrorix.app.ui.restaurant.detail;

import com.garrorix.app.R;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;

import java.util.List;

public class CardTagFragment extends BaseTagFragment {

    @Override
    protected List<GarrorixRestaurantTag> filterTags(List<GarrorixRestaurantTag> tags) {
        // A null input stays null, which bindTags treats like an empty list.
        if(tags == null){
            return null;
        }

        List<GarrorixRestaurantTag> cardTags = GarrorixCollections.newArrayList();

        if (GarrorixCollections.isNotEmpty(tags)) {
            for (GarrorixRestaurantTag tag : tags) {
                // Each element is dereferenced, so the list must not hold null.
                if (tag.isCreditCard()) {
                    cardTags.add(tag);
                }
            }

            if (cardTags.size() > 1) {
                GarrorixRestaurantTag cardHead = new GarrorixRestaurantTag();
                // Name and content both carry the count; three card tags give a head starting with
                // 3 and a four-item list.
                cardHead.setContent(cardTags.size() + " 个信用卡优惠正在进行中");
                cardHead.setTagName(cardTags.size() + " 个信用卡优惠正在进行中");
                cardTags.add(0, cardHead);
            }
        }
        return cardTags;
    }

    @Override
    protected int getIconResource() {
        return R.drawable.shape_tag_card_icon;
    }

}
