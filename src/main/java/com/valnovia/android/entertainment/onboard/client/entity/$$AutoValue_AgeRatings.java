/*
 * Wraps a non-null list of AgeRating values in a holder whose equality and hash follow the list,
 * with a Builder whose build() refuses to run until the list has been set.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Fields, accessors, equals/hashCode/toString and builder of AgeRatings.
 */
abstract class $$AutoValue_AgeRatings extends AgeRatings {

  private final List<AgeRating> ageRatings;

  $$AutoValue_AgeRatings(
      List<AgeRating> ageRatings) {
    if (ageRatings == null) {
      throw new NullPointerException("Null ageRatings");
    }
    // The caller's list is kept as given rather than copied, so later changes to that list also
    // change this value's equals and hashCode results; an empty list is accepted.
    this.ageRatings = ageRatings;
  }

  @Override
  @SerializedName("ageRatings")
  public List<AgeRating> ageRatings() {
    return ageRatings;
  }

  @Override
  public String toString() {
    return "AgeRatings{"
        + "ageRatings=" + ageRatings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AgeRatings) {
      AgeRatings that = (AgeRatings) o;
      return this.ageRatings.equals(that.ageRatings());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For an empty list, whose hash is 1 under the List contract, this yields 1000003 ^ 1 =
    // 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= ageRatings.hashCode();
    return h$;
  }

  static class Builder extends AgeRatings.Builder {
    private List<AgeRating> ageRatings;

    Builder() {
    }

    @Override
    public AgeRatings.Builder ageRatings(List<AgeRating> ageRatings) {
      if (ageRatings == null) {
        throw new NullPointerException("Null ageRatings");
      }
      this.ageRatings = ageRatings;
      return this;
    }

    @Override
    public AgeRatings build() {
      String missing = "";
      // The only possible failure is an unset list, reported as 'Missing required properties:
      // ageRatings'.
      if (this.ageRatings == null) {
        missing += " ageRatings";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AgeRatings(
          this.ageRatings);
    }
  }
}
