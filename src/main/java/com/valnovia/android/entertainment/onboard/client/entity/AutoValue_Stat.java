/*
 * Parcels a usage record as an item id and two enum values, an item type and a usage type. The
 * enums are stored as their constant names and turned back into constants with Enum.valueOf in
 * CREATOR.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Stat extends $AutoValue_Stat {

    public static final Parcelable.Creator<AutoValue_Stat> CREATOR = new Parcelable.Creator<AutoValue_Stat>() {
        @Override
        public AutoValue_Stat createFromParcel(Parcel parcel) {
            // The three reads follow writeToParcel's order: id, item type, usage type. A stored
            // name with no matching constant makes Enum.valueOf throw IllegalArgumentException.
            return new AutoValue_Stat(
                    parcel.readString(),
                    Enum.valueOf(ItemType.class, parcel.readString()),
                    Enum.valueOf(UsageType.class, parcel.readString()));
        }

        @Override
        public AutoValue_Stat[] newArray(int size) {
            return new AutoValue_Stat[size];
        }
    };

    AutoValue_Stat(String itemId, ItemType itemType,
        UsageType usageType) {
        super(itemId, itemType, usageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId());
        // name() needs non-null enum values, and each name written here is looked up again by
        // Enum.valueOf on read.
        dest.writeString(itemType().name());
        dest.writeString(usageType().name());
    }

}
