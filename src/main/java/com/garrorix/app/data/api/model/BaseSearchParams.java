/*
 * Carries the common search settings (radius, position, sort order) across Android Parcel
 * boundaries. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: an int, two doubles, then the serialized sort type. CREATOR rebuilds instances only
 * through that constructor.
 */
package com.garrorix.app.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrorix.app.data.model.enums.RestaurantSortType;

public class BaseSearchParams implements Parcelable {

    //以下通用参数区
    protected int radius;
    protected double latitude;
    protected double longitude;
    /**
     * The default matters only before a Parcel is read; the Parcel constructor overwrites it with
     * whatever was written, null included.
     */
    protected RestaurantSortType sortType = RestaurantSortType.SORT_BY_DEFAULT;

    public static final Creator<BaseSearchParams> CREATOR
            = new Creator<BaseSearchParams>() {

        @Override
        public BaseSearchParams createFromParcel(Parcel in) {
            return parseFromParcel(in);
        }

        @Override
        public BaseSearchParams[] newArray(int size) {
            return newParamsArray(size);
        }

        public BaseSearchParams parseFromParcel(Parcel in) {
            return new BaseSearchParams(in);
        }

        // 返回一个数组，这里返回一个BaseSearchParams的数组就可以了
        public BaseSearchParams[] newParamsArray(int size) {
            return new BaseSearchParams[size];
        }
    };

    public BaseSearchParams(Parcel in) {
        radius = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // This cast expects the RestaurantSortType written last in writeToParcel; reordering any
        // of these reads shifts every later value.
        sortType = (RestaurantSortType) in.readSerializable();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 所有成员变量都需要写入到Parcel对象中
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(radius);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeSerializable(sortType);
    }
}
