/*
 * Holds an immutable request value made of a token string, a list of bytes and a kid string. Both
 * the constructor and the Builder setters reject null for each field, so every built instance has
 * all three fields set. The accessors carry the JSON names "token", "drm_info" and "kid". equals
 * and hashCode cover all three fields. The nested Builder gathers the fields one at a time and
 * hands them to the concrete AutoValue_WidevineRequestBody subclass.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_WidevineRequestBody extends WidevineRequestBody {
  private final String token;
  /**
   * The list reference is stored as given, so later changes made through the caller's list also
   * show in drmInfo(), equals, hashCode and toString.
   */
  private final List<Byte> drmInfo;
  private final String kid;

  $AutoValue_WidevineRequestBody(
      String token,
      List<Byte> drmInfo,
      String kid) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (drmInfo == null) {
      throw new NullPointerException("Null drmInfo");
    }
    this.drmInfo = drmInfo;
    if (kid == null) {
      throw new NullPointerException("Null kid");
    }
    this.kid = kid;
  }

  @SerializedName("token")
  @Override
  public String token() {
    return token;
  }

  @SerializedName("drm_info")
  @Override
  public List<Byte> drmInfo() {
    return drmInfo;
  }

  @SerializedName("kid")
  @Override
  public String kid() {
    return kid;
  }

  @Override
  public String toString() {
    return "WidevineRequestBody{"
        + "token=" + token + ", "
        + "drmInfo=" + drmInfo + ", "
        + "kid=" + kid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WidevineRequestBody) {
      WidevineRequestBody that = (WidevineRequestBody) o;
      // Reads the other side through its accessors, so any WidevineRequestBody with equal token,
      // drmInfo and kid counts as equal, not only this class.
      return (this.token.equals(that.token()))
           && (this.drmInfo.equals(that.drmInfo()))
           && (this.kid.equals(that.kid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running value is multiplied by 1000003 and then XORed with each field's hash in a fixed
    // order (token, drmInfo, kid), so the same values in different fields give different hashes;
    // the int arithmetic is allowed to overflow.
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    h ^= drmInfo.hashCode();
    h *= 1000003;
    h ^= kid.hashCode();
    return h;
  }

  static class Builder extends WidevineRequestBody.Builder {
    private String token;
    private List<Byte> drmInfo;
    private String kid;
    @Override
    public WidevineRequestBody.Builder token(String token) {
      if (token == null) {
        throw new NullPointerException("Null token");
      }
      this.token = token;
      return this;
    }
    @Override
    public WidevineRequestBody.Builder drmInfo(List<Byte> drmInfo) {
      if (drmInfo == null) {
        throw new NullPointerException("Null drmInfo");
      }
      this.drmInfo = drmInfo;
      return this;
    }
    @Override
    public WidevineRequestBody.Builder kid(String kid) {
      if (kid == null) {
        throw new NullPointerException("Null kid");
      }
      this.kid = kid;
      return this;
    }
    @Override
    public WidevineRequestBody build() {
      // Each unset field adds its name with a leading space; with only token set, the message
      // reads "Missing required properties: drmInfo kid".
      String missing = "";
      if (this.token == null) {
        missing += " token";
      }
      if (this.drmInfo == null) {
        missing += " drmInfo";
      }
      if (this.kid == null) {
        missing += " kid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WidevineRequestBody(
          this.token,
          this.drmInfo,
          this.kid);
    }
  }

}
