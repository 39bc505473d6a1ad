/*
 * Holds a non-null list of Parcelable elements as the only property of an Items value, and bases
 * toString, equals and hashCode on that list.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class $AutoValue_Items<T extends Parcelable> extends Items<T> {

  private final List<T> items;

  $AutoValue_Items(
      List<T> items) {
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  /**
   * All the items.
   */
  @SerializedName("items")
  @Override
  public List<T> items() {
    return items;
  }

  @Override
  public String toString() {
    return "Items{" +
        "items=" + items +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Items is accepted whatever its element type, since the type argument is erased at
    // runtime; equality then rests on List.equals.
    if (o instanceof Items) {
      Items<?> that = (Items<?>) o;
      return this.items.equals(that.items());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For an empty list this gives 1000003 ^ 1 = 1000002.
    h ^= items.hashCode();
    return h;
  }

}
