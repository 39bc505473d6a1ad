/*
 * Immutable value holding a media URI, a media type and a list of pre-roll uids, built through the
 * nested Builder. The builder's setters reject null at once, and build() checks that all three
 * properties were set before creating the value, so an instance never holds a null field.
 * toBuilder() seeds a fresh builder from an existing item so one property can be swapped while the
 * others are copied. equals and hashCode both use all three properties.
 */
package com.valnovia.android.entertainment.player.analytics;

import android.net.Uri;

import com.valnovia.android.entertainment.onboard.client.entity.MediaType;

import java.util.List;

final class AutoValue_MediaCacheItem extends MediaCacheItem {

  private final Uri uri;
  private final MediaType type;
  private final List<String> preRollUids;

  private AutoValue_MediaCacheItem(
      Uri uri,
      MediaType type,
      List<String> preRollUids) {
    this.uri = uri;
    this.type = type;
    this.preRollUids = preRollUids;
  }

  @Override
  public Uri uri() {
    return uri;
  }

  @Override
  public MediaType type() {
    return type;
  }

  @Override
  public List<String> preRollUids() {
    return preRollUids;
  }

  @Override
  public String toString() {
    return "MediaCacheItem{"
        + "uri=" + uri + ", "
        + "type=" + type + ", "
        + "preRollUids=" + preRollUids
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MediaCacheItem, not only this class, and compares through the accessors.
    if (o instanceof MediaCacheItem) {
      MediaCacheItem that = (MediaCacheItem) o;
      return this.uri.equals(that.uri())
          && this.type.equals(that.type())
          && this.preRollUids.equals(that.preRollUids());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn by multiplying by 1000003 and then XORing in the field's hash, so
    // field order changes the result; for example the first step gives 1 * 1000003 = 1000003
    // before uri's hash is mixed in.
    int h = 1;
    h *= 1000003;
    h ^= uri.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= preRollUids.hashCode();
    return h;
  }

  @Override
  public MediaCacheItem.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends MediaCacheItem.Builder {
    private Uri uri;
    private MediaType type;
    private List<String> preRollUids;
    /**
     * Starts with every property null, so build() fails unless each setter is called first.
     */
    Builder() {
    }
    private Builder(MediaCacheItem source) {
      this.uri = source.uri();
      this.type = source.type();
      this.preRollUids = source.preRollUids();
    }
    @Override
    public MediaCacheItem build() {
      // Collects the name of each unset property so one exception lists them all, e.g. unset uri
      // and type give "Missing required properties: uri type".
      String missing = "";
      if (this.uri == null) {
        missing += " uri";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.preRollUids == null) {
        missing += " preRollUids";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MediaCacheItem(
          this.uri,
          this.type,
          this.preRollUids);
    }
    @Override
    public MediaCacheItem.Builder preRollUids(List<String> preRollUids) {
      if (preRollUids == null) {
        throw new NullPointerException("Null preRollUids");
      }
      this.preRollUids = preRollUids;
      return this;
    }
    @Override
    public MediaCacheItem.Builder type(MediaType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public MediaCacheItem.Builder uri(Uri uri) {
      if (uri == null) {
        throw new NullPointerException("Null uri");
      }
      this.uri = uri;
      return this;
    }
  }
}
