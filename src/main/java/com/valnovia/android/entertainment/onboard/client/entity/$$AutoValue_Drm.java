/*
 * Carries four licence and certificate URL strings, all required and non-null, and gives them
 * value semantics: two instances are equal exactly when all four strings match. Values arrive
 * through the constructor or through the package-private Builder. The Builder's setters reject
 * null at once, and its build() reports every URL left unset before creating an AutoValue_Drm.
 * Nothing here parses or checks the form of a URL, so any non-null string is accepted.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Drm extends Drm {

  private final String fairplayCertificateUrl;

  private final String fairplayLicenseUrl;

  private final String widevineLicenseUrl;

  private final String playReadyLicenseUrl;

  /**
   * Checks run in parameter order, so when both FairPlay URLs are null the exception names only
   * fairplayCertificateUrl.
   */
  $$AutoValue_Drm(
      String fairplayCertificateUrl,
      String fairplayLicenseUrl,
      String widevineLicenseUrl,
      String playReadyLicenseUrl) {
    if (fairplayCertificateUrl == null) {
      throw new NullPointerException("Null fairplayCertificateUrl");
    }
    this.fairplayCertificateUrl = fairplayCertificateUrl;
    if (fairplayLicenseUrl == null) {
      throw new NullPointerException("Null fairplayLicenseUrl");
    }
    this.fairplayLicenseUrl = fairplayLicenseUrl;
    if (widevineLicenseUrl == null) {
      throw new NullPointerException("Null widevineLicenseUrl");
    }
    this.widevineLicenseUrl = widevineLicenseUrl;
    if (playReadyLicenseUrl == null) {
      throw new NullPointerException("Null playReadyLicenseUrl");
    }
    this.playReadyLicenseUrl = playReadyLicenseUrl;
  }

  @SerializedName("fairplayCertificateUrl")
  @Override
  public String fairplayCertificateUrl() {
    return fairplayCertificateUrl;
  }

  @SerializedName("fairplayLicenseUrl")
  @Override
  public String fairplayLicenseUrl() {
    return fairplayLicenseUrl;
  }

  @SerializedName("widevineLicenseUrl")
  @Override
  public String widevineLicenseUrl() {
    return widevineLicenseUrl;
  }

  @SerializedName("playReadyLicenseUrl")
  @Override
  public String playReadyLicenseUrl() {
    return playReadyLicenseUrl;
  }

  /**
   * Prints all four URL strings as they are, in declaration order.
   */
  @Override
  public String toString() {
    return "Drm{"
        + "fairplayCertificateUrl=" + fairplayCertificateUrl + ", "
        + "fairplayLicenseUrl=" + fairplayLicenseUrl + ", "
        + "widevineLicenseUrl=" + widevineLicenseUrl + ", "
        + "playReadyLicenseUrl=" + playReadyLicenseUrl
        + "}";
  }

  /**
   * Compares the four strings with String.equals, so case and every character count. Any Drm whose
   * four strings match is equal, whatever its concrete class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Drm) {
      Drm that = (Drm) o;
      return (this.fairplayCertificateUrl.equals(that.fairplayCertificateUrl()))
          && (this.fairplayLicenseUrl.equals(that.fairplayLicenseUrl()))
          && (this.widevineLicenseUrl.equals(that.widevineLicenseUrl()))
          && (this.playReadyLicenseUrl.equals(that.playReadyLicenseUrl()));
    }
    return false;
  }

  /**
   * Folds the four string hashes with multiply-by-1000003 then XOR, in the same order as equals.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fairplayCertificateUrl.hashCode();
    h$ *= 1000003;
    h$ ^= fairplayLicenseUrl.hashCode();
    h$ *= 1000003;
    h$ ^= widevineLicenseUrl.hashCode();
    h$ *= 1000003;
    h$ ^= playReadyLicenseUrl.hashCode();
    return h$;
  }

  /**
   * Each setter returns this for chaining and replaces any earlier value. Because of the null
   * checks, build() sees null only for setters that were never called.
   */
  static class Builder extends Drm.Builder {

    private String fairplayCertificateUrl;

    private String fairplayLicenseUrl;

    private String widevineLicenseUrl;

    private String playReadyLicenseUrl;

    Builder() {
    }

    @Override
    Drm.Builder fairplayCertificateUrl(String fairplayCertificateUrl) {
      if (fairplayCertificateUrl == null) {
        throw new NullPointerException("Null fairplayCertificateUrl");
      }
      this.fairplayCertificateUrl = fairplayCertificateUrl;
      return this;
    }

    @Override
    Drm.Builder fairplayLicenseUrl(String fairplayLicenseUrl) {
      if (fairplayLicenseUrl == null) {
        throw new NullPointerException("Null fairplayLicenseUrl");
      }
      this.fairplayLicenseUrl = fairplayLicenseUrl;
      return this;
    }

    @Override
    Drm.Builder widevineLicenseUrl(String widevineLicenseUrl) {
      if (widevineLicenseUrl == null) {
        throw new NullPointerException("Null widevineLicenseUrl");
      }
      this.widevineLicenseUrl = widevineLicenseUrl;
      return this;
    }

    @Override
    Drm.Builder playReadyLicenseUrl(String playReadyLicenseUrl) {
      if (playReadyLicenseUrl == null) {
        throw new NullPointerException("Null playReadyLicenseUrl");
      }
      this.playReadyLicenseUrl = playReadyLicenseUrl;
      return this;
    }

    /**
     * Collects every missing URL before throwing. For example, if only the two FairPlay setters
     * were skipped, the message is "Missing required properties: fairplayCertificateUrl
     * fairplayLicenseUrl".
     */
    @Override
    Drm build() {
      String missing = "";
      if (this.fairplayCertificateUrl == null) {
        missing += " fairplayCertificateUrl";
      }
      if (this.fairplayLicenseUrl == null) {
        missing += " fairplayLicenseUrl";
      }
      if (this.widevineLicenseUrl == null) {
        missing += " widevineLicenseUrl";
      }
      if (this.playReadyLicenseUrl == null) {
        missing += " playReadyLicenseUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Drm(
          this.fairplayCertificateUrl,
          this.fairplayLicenseUrl,
          this.widevineLicenseUrl,
          this.playReadyLicenseUrl);
    }

  }

}
