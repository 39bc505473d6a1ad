/*
 * Concrete Category that can travel in an Android Parcel. It writes uid, title, subtitle, the
 * subcategory list, the title images and the attributes bundle, and reads them back in that order.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Category
  extends $AutoValue_Category
{
  public static final Parcelable.Creator<AutoValue_Category> CREATOR;

  AutoValue_Category(final String uid, final String title, final String subtitle, final List<Category> subcategories, final List<Image> titleImages, final Bundle attributes)
  {
    super(uid, title, subtitle, subcategories, titleImages, attributes);
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(final Parcel dest, final int flags)
  {
    dest.writeString(uid());
    dest.writeString(title());
    dest.writeString(subtitle());
    // Subcategories are Category values themselves, so a tree of categories is written
    // recursively, one nested level per list.
    dest.writeList(subcategories());
    dest.writeList(titleImages());
    dest.writeBundle(attributes());
  }

  static
  {
    CREATOR = new Parcelable.Creator<AutoValue_Category>()
    {
      public AutoValue_Category createFromParcel(final Parcel in)
      {
        // The list and bundle reads are given Category's class loader so that nested categories
        // and images can be recreated.
        return new AutoValue_Category(in.readString(), in.readString(), in.readString(), in.readArrayList(Category.class.getClassLoader()), in.readArrayList(Category.class.getClassLoader()), in.readBundle(Category.class.getClassLoader()));
      }

      public AutoValue_Category[] newArray(final int size)
      {
        return new AutoValue_Category[size];
      }
    };
  }
}
