/*
 * Parcels one image variant as a URL string followed by a width and a height as ints. CREATOR
 * reads the three values back in that order.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ImageVariant extends $AutoValue_ImageVariant {

    public static final Parcelable.Creator<AutoValue_ImageVariant> CREATOR =
        new Parcelable.Creator<AutoValue_ImageVariant>() {
        @Override
        public AutoValue_ImageVariant createFromParcel(Parcel parcel) {
            // The reads are positional, so the first int is the width and the second the height.
            // Swapping the writes below would transpose the dimensions, for example turning
            // 1280×720 into 720×1280.
            return new AutoValue_ImageVariant(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt());
        }

        @Override
        public AutoValue_ImageVariant[] newArray(int size) {
            return new AutoValue_ImageVariant[size];
        }
    };

    AutoValue_ImageVariant(String url, int width, int height) {
        super(url, width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay URL, width, height to match the reads in CREATOR.
        dest.writeString(url());
        dest.writeInt(width());
        dest.writeInt(height());
    }

}
