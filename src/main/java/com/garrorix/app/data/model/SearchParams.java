/*
 * Gathers restaurant search filters, set field by field or read from an Android Bundle, and turns
 * them into the query map for a search request. city_id, latitude, longitude, sort_type and count
 * are always sent. The other filters are sent only when they are set and inside their accepted
 * ranges, so defaults of 0 or null drop out.
 */
package com.garrorix.app.data.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.garrorix.app.data.model.enums.RestaurantSortType;
import com.garrorix.app.data.model.enums.TagType;

import java.util.HashMap;
import java.util.Map;

public class SearchParams {

  public int searchType;

  public int cityId;
  public double latitude;
  public double longitude;
  public RestaurantSortType sortType = RestaurantSortType.SORT_BY_DEFAULT;
  public int count = 20;
  public int cursor;
  public String query;
  public TagType tagType;
  public int areaId;
  public int categoryId;
  public float radius;

  public SearchParams() {}

  public SearchParams(Bundle bundle) {
    if (bundle != null) {
      // Absent keys read as 0, and as 0.0 for the coordinates.
      searchType = bundle.getInt("flag_search_type");

      cityId = bundle.getInt("EXTRA_CHOICE_BUSINESS_CITY_ID", 0);
      latitude = bundle.getDouble("extra_latitude");
      longitude = bundle.getDouble("extra_longitude");

      if (cityId < 100 && cityId > 500) {
        throw new IllegalArgumentException("Illegal city id param: " + cityId);
      }

      // Out-of-range coordinates are reset to 0 rather than rejected, so a latitude of 95.0
      // becomes 0.
      if (latitude < -90.0 || latitude > 90.0) {
        latitude = 0;
      }

      if (longitude < -180 || longitude > 180) {
        longitude = 0;
      }

      TagType tag = (TagType) bundle.getSerializable("extra_tag");

      // Only a tag that is present replaces the field; otherwise tagType stays null.
      if (tag != null) {
        tagType = tag;
      }

      areaId = getIntParam(bundle, "businesscircleF_id");
      categoryId = getIntParam(bundle, "food_category_id");
      query = bundle.getString("extra_query_key");
    }
  }

  /**
   * Paging follows the cursor argument, not the cursor field, and a value of -1 or lower leaves it
   * out. For example, areaId 0, categoryId 12 and radius 0 produce category_id=12 but no area_id
   * or radius entry.
   */
  public Map<String, String> toParamMap(int cursor) {
    Map<String, String> map = new HashMap<>();
    map.put("city_id", String.valueOf(cityId)); // 是
    map.put("latitude", String.valueOf(latitude)); // 是
    map.put("longitude", String.valueOf(longitude)); // 是
    map.put("sort_type", String.valueOf(sortType.getIndex())); // 是
    if (cursor > -1) {
      map.put("cursor", cursor + ""); // 否
    }
    if (!TextUtils.isEmpty(query)) {
      map.put("word", query + ""); // 否
    }
    if (tagType != null) {
      map.put(
          "tag_type", String.valueOf(tagType.getIndex())); // 否
    }
    if (areaId >= 100 && areaId <= 5000) {
      map.put("area_id", areaId + ""); // 否 商圈ID
    }
    if (categoryId >= 1 && categoryId <= 600) {
      map.put("category_id", categoryId + ""); // 否 类目 ID
    }
    if (radius >= 50 && radius <= 5000) {
      map.put("radius", String.valueOf(radius)); // 否  范围半径
    }
    map.put("count", String.valueOf(count)); // 是 默认为 20
    return map;
  }

  /**
   * Both a missing key and a stored -1 become 0, which toParamMap then leaves out.
   */
  private int getIntParam(Bundle bundle, String key) {
    int value = bundle.getInt(key, -1);
    if (value == -1) {
      value = 0;
    }
    return value;
  }

  @Override
  public String toString() {
    return "SearchParamsNew{" +
        "cityId=" + cityId +
        ", latitude=" + latitude +
        ", longitude=" + longitude +
        ", sortType=" + sortType.getIndex() +
        ", count=" + count +
        ", cursor=" + cursor +
        ", word='" + query + '\'' +
        ", tagType=" + tagType +
        ", areaId=" + areaId +
        ", categoryId=" + categoryId +
        ", radius=" + radius +
        '}';
  }
}
