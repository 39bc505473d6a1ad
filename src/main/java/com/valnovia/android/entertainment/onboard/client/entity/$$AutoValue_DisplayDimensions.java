/*
 * Holds a display width and height as two ints with value semantics. It is built either directly
 * or through a Builder that must receive both values before build().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DisplayDimensions extends DisplayDimensions {

  private final int displayWidth;

  private final int displayHeight;

  /**
   * No range check is made, so zero or negative sizes are stored as given.
   */
  $$AutoValue_DisplayDimensions(
      int displayWidth,
      int displayHeight) {
    this.displayWidth = displayWidth;
    this.displayHeight = displayHeight;
  }

  @SerializedName("displayWidth")
  @Override
  public int displayWidth() {
    return displayWidth;
  }

  @SerializedName("displayHeight")
  @Override
  public int displayHeight() {
    return displayHeight;
  }

  @Override
  public String toString() {
    return "DisplayDimensions{"
        + "displayWidth=" + displayWidth + ", "
        + "displayHeight=" + displayHeight
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DisplayDimensions) {
      DisplayDimensions that = (DisplayDimensions) o;
      return (this.displayWidth == that.displayWidth())
          && (this.displayHeight == that.displayHeight());
    }
    return false;
  }

  /**
   * Worked example for width 2 and height 3: 1*1000003 is 1000003, and XOR 2 gives 1000001.
   * Multiplying by 1000003 wraps to -723379965, and XOR 3 gives -723379968. Swapping to width 3
   * and height 2 gives -724379966, so the field order matters.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= displayWidth;
    h$ *= 1000003;
    h$ ^= displayHeight;
    return h$;
  }

  static class Builder extends DisplayDimensions.Builder {

    /**
     * Integer so that null marks an unset dimension. A width of 0 still counts as set.
     */
    private Integer displayWidth;

    private Integer displayHeight;

    Builder() {
    }

    @Override
    DisplayDimensions.Builder displayWidth(int displayWidth) {
      this.displayWidth = displayWidth;
      return this;
    }

    @Override
    DisplayDimensions.Builder displayHeight(int displayHeight) {
      this.displayHeight = displayHeight;
      return this;
    }

    /**
     * Throws listing each dimension never given, for example " displayHeight". Once both are
     * present, the Integers unbox without risk of a null.
     */
    @Override
    DisplayDimensions build() {
      String missing = "";
      if (this.displayWidth == null) {
        missing += " displayWidth";
      }
      if (this.displayHeight == null) {
        missing += " displayHeight";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DisplayDimensions(
          this.displayWidth,
          this.displayHeight);
    }

  }

}
