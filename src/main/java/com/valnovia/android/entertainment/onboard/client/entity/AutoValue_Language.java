/*
 * Parcels a language as its code and display name, two strings read back through CREATOR in the
 * order writeToParcel writes them.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Language extends $AutoValue_Language {

    public static final Parcelable.Creator<AutoValue_Language> CREATOR = new Parcelable.Creator<AutoValue_Language>() {
        @Override
        public AutoValue_Language createFromParcel(Parcel parcel) {
            // The code is read before the name, matching writeToParcel. Both are strings, so
            // swapping one side would go unnoticed and mislabel the language.
            return new AutoValue_Language(
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public AutoValue_Language[] newArray(int size) {
            return new AutoValue_Language[size];
        }
    };

    AutoValue_Language(String code, String name) {
        super(code, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code());
        dest.writeString(name());
    }

}
