/*
 * Parcels a pre-roll clip: a uid, a title, a nested video URL object, a flag blocking fast-forward
 * and an int for when skipping is allowed. CREATOR reads the five values in the order
 * writeToParcel writes them.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PreRoll extends $AutoValue_PreRoll {

    public static final Parcelable.Creator<AutoValue_PreRoll> CREATOR = new Parcelable.Creator<AutoValue_PreRoll>() {
        @Override
        public AutoValue_PreRoll createFromParcel(Parcel parcel) {
            return new AutoValue_PreRoll(
                    parcel.readString(),
                    parcel.readString(),
                    (VideoUrl) parcel.readParcelable(PreRoll.class.getClassLoader()),
                    parcel.readInt() == 1,
                    parcel.readInt());
        }

        @Override
        public AutoValue_PreRoll[] newArray(int size) {
            return new AutoValue_PreRoll[size];
        }
    };

    AutoValue_PreRoll(
            String uid, String title, VideoUrl video,
            boolean blockFastForward, int skippableAfter) {
        super(uid, title, video, blockFastForward, skippableAfter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid());
        dest.writeString(title());
        dest.writeParcelable(video(), flags);
        // true is encoded as 1 and false as 0 to match the == 1 test in CREATOR.
        dest.writeInt(blockFastForward() ? 1 : 0);
        dest.writeInt(skippableAfter());
    }

}
