/*
 * Carries four URL strings for content protection (a FairPlay certificate and licence, a Widevine
 * licence and a PlayReady licence) through an Android Parcel. CREATOR rebuilds an instance by
 * reading the strings back in the order writeToParcel writes them.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Drm extends $AutoValue_Drm {

    public static final Parcelable.Creator<AutoValue_Drm> CREATOR = new Parcelable.Creator<AutoValue_Drm>() {
        @Override
        public AutoValue_Drm createFromParcel(Parcel parcel) {
            // Each readString fills the constructor argument at the same position, so reordering
            // these reads or the writes below swaps URLs without any error. A null URL survives
            // the round trip as null.
            return new AutoValue_Drm(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public AutoValue_Drm[] newArray(int size) {
            return new AutoValue_Drm[size];
        }
    };

    AutoValue_Drm(String fairplayCertificateUrl, String fairplayLicenseUrl,
        String widevineLicenseUrl, String playReadyLicenseUrl) {
        super(fairplayCertificateUrl, fairplayLicenseUrl, widevineLicenseUrl, playReadyLicenseUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay certificate, FairPlay, Widevine, PlayReady to match the reads
        // in CREATOR.
        dest.writeString(fairplayCertificateUrl());
        dest.writeString(fairplayLicenseUrl());
        dest.writeString(widevineLicenseUrl());
        dest.writeString(playReadyLicenseUrl());
    }

}
