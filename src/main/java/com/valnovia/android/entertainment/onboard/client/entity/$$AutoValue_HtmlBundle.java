/*
 * Holds an HTML bundle entry in final fields: identity, an attributes Bundle, media type, display
 * text, two image lists, a bundle URL string and a category list, all ten required to be non-null.
 * Builder setters reject null as they are called. build() checks that all ten were set before
 * calling the AutoValue_HtmlBundle constructor, which repeats the null checks. equals, hashCode
 * and toString cover the same ten properties in the same order, so a property change must be made
 * in each of them and in the builder.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Fields, accessors, equals/hashCode/toString and builder of HtmlBundle.
 */
abstract class $$AutoValue_HtmlBundle extends HtmlBundle {

  private final String uid;
  private final Bundle attributes;
  private final MediaType type;
  private final String title;
  private final String subtitle;
  private final String description;
  /**
   * Lists are kept as the caller's objects, not copies, so later changes to them alter this
   * value's equality and hash.
   */
  private final List<Image> galleryImages;
  private final List<Image> titleImages;
  /**
   * Any non-null string is accepted; the URL is not parsed or validated here.
   */
  private final String htmlBundleUrl;
  private final List<String> categories;

  /**
   * Checks run in parameter order and stop at the first null, so only that property is named in
   * the exception.
   */
  $$AutoValue_HtmlBundle(
      String uid,
      Bundle attributes,
      MediaType type,
      String title,
      String subtitle,
      String description,
      List<Image> galleryImages,
      List<Image> titleImages,
      String htmlBundleUrl,
      List<String> categories) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (galleryImages == null) {
      throw new NullPointerException("Null galleryImages");
    }
    this.galleryImages = galleryImages;
    if (titleImages == null) {
      throw new NullPointerException("Null titleImages");
    }
    this.titleImages = titleImages;
    if (htmlBundleUrl == null) {
      throw new NullPointerException("Null htmlBundleUrl");
    }
    this.htmlBundleUrl = htmlBundleUrl;
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
  }

  /**
   * Every serialized name below is the same as its accessor name.
   */
  @Override
  @SerializedName("uid")
  public String uid() {
    return uid;
  }

  @Override
  @SerializedName("attributes")
  public Bundle attributes() {
    return attributes;
  }

  @Override
  @SerializedName("type")
  public MediaType type() {
    return type;
  }

  @Override
  @SerializedName("title")
  public String title() {
    return title;
  }

  @Override
  @SerializedName("subtitle")
  public String subtitle() {
    return subtitle;
  }

  @Override
  @SerializedName("description")
  public String description() {
    return description;
  }

  @Override
  @SerializedName("galleryImages")
  public List<Image> galleryImages() {
    return galleryImages;
  }

  @Override
  @SerializedName("titleImages")
  public List<Image> titleImages() {
    return titleImages;
  }

  @Override
  @SerializedName("htmlBundleUrl")
  public String htmlBundleUrl() {
    return htmlBundleUrl;
  }

  @Override
  @SerializedName("categories")
  public List<String> categories() {
    return categories;
  }

  /**
   * The attributes Bundle and both image lists are printed through their own toString, so the text
   * can be long.
   */
  @Override
  public String toString() {
    return "HtmlBundle{"
        + "uid=" + uid + ", "
        + "attributes=" + attributes + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "description=" + description + ", "
        + "galleryImages=" + galleryImages + ", "
        + "titleImages=" + titleImages + ", "
        + "htmlBundleUrl=" + htmlBundleUrl + ", "
        + "categories=" + categories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HtmlBundle) {
      HtmlBundle that = (HtmlBundle) o;
      // Reads the other side through HtmlBundle accessors and stops at the first property that
      // differs; all ten must match.
      return this.uid.equals(that.uid())
          && this.attributes.equals(that.attributes())
          && this.type.equals(that.type())
          && this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.description.equals(that.description())
          && this.galleryImages.equals(that.galleryImages())
          && this.titleImages.equals(that.titleImages())
          && this.htmlBundleUrl.equals(that.htmlBundleUrl())
          && this.categories.equals(that.categories());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in equals order, multiplies by 1000003 and XORs in its
    // hash, letting int overflow wrap; properties that are equal give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= attributes.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= galleryImages.hashCode();
    h$ *= 1000003;
    h$ ^= titleImages.hashCode();
    h$ *= 1000003;
    h$ ^= htmlBundleUrl.hashCode();
    h$ *= 1000003;
    h$ ^= categories.hashCode();
    return h$;
  }

  /**
   * Each setter returns this builder, so calls can be chained in any order before build().
   */
  static class Builder extends HtmlBundle.Builder {
    private String uid;
    private Bundle attributes;
    private MediaType type;
    private String title;
    private String subtitle;
    private String description;
    private List<Image> galleryImages;
    private List<Image> titleImages;
    private String htmlBundleUrl;
    private List<String> categories;

    /**
     * All fields start null, so build() fails until every one of the ten setters has been called.
     */
    Builder() {
    }

    @Override
    Builder uid(String uid) {
      // Null is refused as soon as it is passed, so the stack trace points at the caller rather
      // than at build(); a repeated call overwrites the earlier value.
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    /**
     * The Bundle is stored as the same object, not copied.
     */
    @Override
    Builder attributes(Bundle attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }

    @Override
    Builder type(MediaType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    Builder galleryImages(List<Image> galleryImages) {
      // An empty image list passes; only null fails.
      if (galleryImages == null) {
        throw new NullPointerException("Null galleryImages");
      }
      this.galleryImages = galleryImages;
      return this;
    }

    @Override
    Builder titleImages(List<Image> titleImages) {
      if (titleImages == null) {
        throw new NullPointerException("Null titleImages");
      }
      this.titleImages = titleImages;
      return this;
    }

    @Override
    Builder htmlBundleUrl(String htmlBundleUrl) {
      // An empty string passes this check; only null is refused.
      if (htmlBundleUrl == null) {
        throw new NullPointerException("Null htmlBundleUrl");
      }
      this.htmlBundleUrl = htmlBundleUrl;
      return this;
    }

    @Override
    Builder categories(List<String> categories) {
      if (categories == null) {
        throw new NullPointerException("Null categories");
      }
      this.categories = categories;
      return this;
    }

    @Override
    HtmlBundle build() {
      // Names of unset properties collect in declaration order, each after a space; with only
      // title and htmlBundleUrl unset, the message is 'Missing required properties: title
      // htmlBundleUrl'.
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.attributes == null) {
        missing += " attributes";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.galleryImages == null) {
        missing += " galleryImages";
      }
      if (this.titleImages == null) {
        missing += " titleImages";
      }
      if (this.htmlBundleUrl == null) {
        missing += " htmlBundleUrl";
      }
      if (this.categories == null) {
        missing += " categories";
      }
      // The exception comes only after all ten tests, so one call reports every gap.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builder state is not reset, so another build() yields a second equal value sharing the
      // same list and Bundle objects.
      return new AutoValue_HtmlBundle(
          this.uid,
          this.attributes,
          this.type,
          this.title,
          this.subtitle,
          this.description,
          this.galleryImages,
          this.titleImages,
          this.htmlBundleUrl,
          this.categories);
    }
  }
}
