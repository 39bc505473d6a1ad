/*
 * Parcels a player configuration holding a single nested DRM object. The object is written with
 * writeParcelable and rebuilt through CREATOR.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PlayerConfig extends $AutoValue_PlayerConfig {

    public static final Parcelable.Creator<AutoValue_PlayerConfig> CREATOR =
        new Parcelable.Creator<AutoValue_PlayerConfig>() {
        @Override
        public AutoValue_PlayerConfig createFromParcel(Parcel parcel) {
            // The PlayerConfig class loader is used so that readParcelable can find the DRM class
            // named in the parcel. A null DRM reads back as null.
            return new AutoValue_PlayerConfig(
                    (Drm) parcel.readParcelable(PlayerConfig.class.getClassLoader()));
        }

        @Override
        public AutoValue_PlayerConfig[] newArray(int size) {
            return new AutoValue_PlayerConfig[size];
        }
    };

    AutoValue_PlayerConfig(Drm drm) {
        super(drm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(drm(), flags);
    }

}
