/*
 * Gson deserializer for hot-search entries whose content field changes shape with the entry's
 * type. After binding the flat fields, it reads the raw content element. It stores that element
 * either as a string or as a restaurant, category or area model.
 */
package com.garrorix.app.data.api;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.garrorix.app.data.api.model.AreaInfo;
import com.garrorix.app.data.api.model.CategoryInfo;
import com.garrorix.app.data.api.model.RestaurantInfo;
import com.garrorix.app.data.api.model.SearchHot;

import java.lang.reflect.Type;

public class SearchHotDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        return deserializeSearchHot(jsonElement, type, context);
    }


    public SearchHot deserializeSearchHot(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        Gson gson = new Gson();
        // A plain Gson is used so this deserializer is not called again for SearchHot.
        SearchHot searchHot = gson.fromJson(jsonElement, type);

        // content field in json
        JsonElement contentJson = jsonElement.getAsJsonObject().get("content");

        int searchHotType = searchHot.getType();
        switch (searchHotType) {
            // Type 1 treats content as a plain string; types 2, 3 and 4 parse it as
            // RestaurantInfo, CategoryInfo and AreaInfo respectively.
            case 1:
                searchHot.setContent(contentJson.getAsString());
                break;

            case 2:
                RestaurantInfo restaurantInfo = gson.fromJson(contentJson, RestaurantInfo.class);
                searchHot.setRestaurantInfo(restaurantInfo);
                break;

            case 3:
                CategoryInfo categoryInfo = gson.fromJson(contentJson, CategoryInfo.class);
                searchHot.setCategoryInfo(categoryInfo);
                break;

            case 4:
                AreaInfo areaInfo = gson.fromJson(contentJson, AreaInfo.class);
                searchHot.setAreaInfo(areaInfo);
                break;

            // Any other type leaves only the flat fields set, with no content stored.
            default:
                break;
        }

        return searchHot;
    }

}
