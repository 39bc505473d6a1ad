/*
 * Moves an HTML content bundle through an Android Parcel. The bundle has a uid, an attribute
 * Bundle, a media type, text fields, two image lists, a bundle URL and a list of category strings.
 * The media type is carried by constant name and the lists are carried with writeList. CREATOR
 * reads the ten values in the order writeToParcel writes them.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_HtmlBundle extends $AutoValue_HtmlBundle {

    public static final Parcelable.Creator<AutoValue_HtmlBundle> CREATOR =
        new Parcelable.Creator<AutoValue_HtmlBundle>() {
        @Override
        public AutoValue_HtmlBundle createFromParcel(Parcel parcel) {
            return new AutoValue_HtmlBundle(
                    parcel.readString(),
                    parcel.readBundle(HtmlBundle.class.getClassLoader()),
                    Enum.valueOf(MediaType.class, parcel.readString()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.<Image>readArrayList(HtmlBundle.class.getClassLoader()),
                    parcel.<Image>readArrayList(HtmlBundle.class.getClassLoader()),
                    parcel.readString(),
                    parcel.<String>readArrayList(HtmlBundle.class.getClassLoader()));
        }

        @Override
        public AutoValue_HtmlBundle[] newArray(int size) {
            return new AutoValue_HtmlBundle[size];
        }
    };

    AutoValue_HtmlBundle(String uid, Bundle attributes, MediaType type,
        String title, String subtitle, String description,
        List<Image> galleryImages, List<Image> titleImages,
        String htmlBundleUrl, List<String> categories) {
        super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages,
                htmlBundleUrl, categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid());
        dest.writeBundle(attributes());
        // name() needs a non-null type, and the string written here is the key read back through
        // Enum.valueOf.
        dest.writeString(type().name());
        dest.writeString(title());
        dest.writeString(subtitle());
        dest.writeString(description());
        dest.writeList(galleryImages());
        dest.writeList(titleImages());
        dest.writeString(htmlBundleUrl());
        dest.writeList(categories());
    }

}
