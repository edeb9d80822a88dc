/*
 * Holds three long totals and a label, and moves them across Android Parcels. writeToParcel and
 * the Parcel constructor must write and read the fields in the same order, and CREATOR is the
 * static hook Android uses to rebuild instances and arrays.
 */
package com.garrorix.app.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 用户的总数统计信息
 *
 */

public class StatisticData implements Parcelable {
    private long firstValue;
    private long secondValue;
    private long thirdValue;
    private String label;

    /**
     * createFromParcel and newArray are the Parcelable.Creator methods Android calls; each just
     * delegates to the helper above it.
     */
    public static final Creator<StatisticData> CREATOR = new Creator<StatisticData>() {
        public StatisticData createStatisticData(Parcel parcel) {
            return new StatisticData(parcel);
        }

        public StatisticData[] newStatisticDataArray(int size) {
            return new StatisticData[size];
        }

        public StatisticData createFromParcel(Parcel parcel) {
            return createStatisticData(parcel);
        }

        public StatisticData[] newArray(int size) {
            return newStatisticDataArray(size);
        }
    };

    /**
     * Returns 0 because nothing written into the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Order is firstValue, secondValue, thirdValue, label; the flags argument is ignored. Changing
     * this order without changing the constructor below shifts every value on read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(firstValue);
        parcel.writeLong(secondValue);
        parcel.writeLong(thirdValue);
        parcel.writeString(label);
    }

    public StatisticData(long firstValue, long secondValue, long thirdValue, String label) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.label = label;
    }

    /**
     * Reads in the same order writeToParcel writes; label comes back null if it was null when
     * written.
     */
    StatisticData(Parcel parcel) {
        firstValue = parcel.readLong();
        secondValue = parcel.readLong();
        thirdValue = parcel.readLong();
        label = parcel.readString();
    }

    public long getFirstValue() {
        return firstValue;
    }

    public long getThirdValue() {
        return thirdValue;
    }

    public long getSecondValue() {
        return secondValue;
    }

    public String getLabel() {
        return label;
    }
}
