/*
 * Parcels an image as one original variant plus a Bundle of extra variants, reading both back
 * through CREATOR in the same order.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Image extends $AutoValue_Image {

    public static final Parcelable.Creator<AutoValue_Image> CREATOR = new Parcelable.Creator<AutoValue_Image>() {
        @Override
        public AutoValue_Image createFromParcel(Parcel parcel) {
            return new AutoValue_Image(
                    (ImageVariant) parcel.readParcelable(Image.class.getClassLoader()),
                    parcel.readBundle(Image.class.getClassLoader()));
        }

        @Override
        public AutoValue_Image[] newArray(int size) {
            return new AutoValue_Image[size];
        }
    };

    AutoValue_Image(ImageVariant original, Bundle extraVariants) {
        super(original, extraVariants);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(original(), flags);
        // The extra-variant Bundle follows the original and must stay second, matching the read
        // order above.
        dest.writeBundle(extraVariants());
    }

}
