/*
 * Parcels a language list together with the default language, written as a string followed by the
 * list of Language entries. CREATOR reads both back in that same order.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Languages extends $AutoValue_Languages {

    public static final Parcelable.Creator<AutoValue_Languages> CREATOR = new Parcelable.Creator<AutoValue_Languages>() {
        @Override
        public AutoValue_Languages createFromParcel(Parcel parcel) {
            return new AutoValue_Languages(
                    parcel.readString(),
                    parcel.<Language>readArrayList(Languages.class.getClassLoader()));
        }

        @Override
        public AutoValue_Languages[] newArray(int size) {
            return new AutoValue_Languages[size];
        }
    };

    AutoValue_Languages(String defaultLanguage, List<Language> languages) {
        super(defaultLanguage, languages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultLanguage());
        // The list comes second and writeList writes each element with its type, so the elements
        // themselves must be parcelable.
        dest.writeList(languages());
    }

}
