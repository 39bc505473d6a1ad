/*
 * Parcels one page of search results as a list of Media items followed by an int named next.
 * CREATOR reads them back in that order.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SearchResult extends $AutoValue_SearchResult {

    public static final Parcelable.Creator<AutoValue_SearchResult> CREATOR =
        new Parcelable.Creator<AutoValue_SearchResult>() {
        @Override
        public AutoValue_SearchResult createFromParcel(Parcel parcel) {
            // Items are rebuilt with the SearchResult class loader so that the Media elements
            // written by writeList can be found. A null list reads back as null.
            return new AutoValue_SearchResult(
                    parcel.<Media>readArrayList(SearchResult.class.getClassLoader()),
                    parcel.readInt());
        }

        @Override
        public AutoValue_SearchResult[] newArray(int size) {
            return new AutoValue_SearchResult[size];
        }
    };

    AutoValue_SearchResult(List<Media> items, int next) {
        super(items, next);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(items());
        // next is written after the list and read after it too. The two values must keep this
        // order because a Parcel is read strictly in sequence.
        dest.writeInt(next());
    }

}
