/*
 * Converts VideoGroup values to and from JSON objects with Gson, as an abstract layer over
 * $$AutoValue_VideoGroup that passes all twelve constructor values up unchanged. The nested
 * adapter's write emits every field under a fixed key, in a fixed order, and writes JSON null for
 * null references. Its read accepts the keys in any order and feeds them into a VideoGroup.Builder
 * before building. Both directions share lazily filled adapter caches, one per distinct field
 * type, so uid, title, subtitle and description all reuse the single String adapter.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_VideoGroup extends $$AutoValue_VideoGroup {

  /**
   * The parameter order here must match the superclass constructor exactly, since every argument
   * is passed straight through by position.
   */
  $AutoValue_VideoGroup(
      String uid,
      Bundle attributes,
      MediaType type,
      String title,
      String subtitle,
      String description,
      List<Image> galleryImages,
      List<Image> titleImages,
      List<String> genres,
      List<String> categories,
      int reviewRating,
      List<VideoItem> items) {
    super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, genres, categories, reviewRating, items);
  }

  /** Gson adapter for {@link VideoGroup}; sub-adapters are looked up lazily and cached. */
  static final class GsonTypeAdapter extends TypeAdapter<VideoGroup> {
    /**
     * Sub-adapters are obtained from this instance, so any adapters registered on it, for example
     * for Bundle or MediaType, are the ones used for the nested values.
     */
    private final Gson gson;
    /**
     * Each cache starts null and is filled on first use by either write or read. If two threads
     * race, both may call getAdapter and one store overwrites the other; either adapter then
     * serves later calls.
     */
    private volatile TypeAdapter stringAdapter;
    private volatile TypeAdapter bundleAdapter;
    private volatile TypeAdapter mediaTypeAdapter;
    private volatile TypeAdapter listImageAdapter;
    private volatile TypeAdapter listStringAdapter;
    private volatile TypeAdapter intAdapter;
    private volatile TypeAdapter listVideoItemAdapter;
    /**
     * No adapter is fetched here, so building this object does no lookups; they happen on the
     * first write or read that needs each type.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, VideoGroup instance) throws IOException {
      // A null group becomes a JSON null rather than an empty object, which read turns back into
      // null.
      if (instance == null)  {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("uid");
      if (instance.uid() == null) {
        out.nullValue();
      } else {
        // The volatile field is copied into a local once, so the null test and the write use the
        // same reference. The chained assignment fills both the cache and the local in one step.
        TypeAdapter uidAdapter = this.stringAdapter;
        if (uidAdapter == null) {
          this.stringAdapter = uidAdapter = gson.getAdapter(String.class);
        }
        uidAdapter.write(out, instance.uid());
      }
      out.name("attributes");
      if (instance.attributes() == null) {
        out.nullValue();
      } else {
        TypeAdapter attributesAdapter = this.bundleAdapter;
        if (attributesAdapter == null) {
          this.bundleAdapter = attributesAdapter = gson.getAdapter(Bundle.class);
        }
        attributesAdapter.write(out, instance.attributes());
      }
      out.name("type");
      if (instance.type() == null) {
        out.nullValue();
      } else {
        TypeAdapter typeAdapter = this.mediaTypeAdapter;
        if (typeAdapter == null) {
          this.mediaTypeAdapter = typeAdapter = gson.getAdapter(MediaType.class);
        }
        typeAdapter.write(out, instance.type());
      }
      out.name("title");
      if (instance.title() == null) {
        out.nullValue();
      } else {
        TypeAdapter titleAdapter = this.stringAdapter;
        if (titleAdapter == null) {
          this.stringAdapter = titleAdapter = gson.getAdapter(String.class);
        }
        titleAdapter.write(out, instance.title());
      }
      out.name("subtitle");
      if (instance.subtitle() == null) {
        out.nullValue();
      } else {
        TypeAdapter subtitleAdapter = this.stringAdapter;
        if (subtitleAdapter == null) {
          this.stringAdapter = subtitleAdapter = gson.getAdapter(String.class);
        }
        subtitleAdapter.write(out, instance.subtitle());
      }
      out.name("description");
      if (instance.description() == null) {
        out.nullValue();
      } else {
        TypeAdapter descriptionAdapter = this.stringAdapter;
        if (descriptionAdapter == null) {
          this.stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
        }
        descriptionAdapter.write(out, instance.description());
      }
      out.name("galleryImages");
      if (instance.galleryImages() == null) {
        out.nullValue();
      } else {
        TypeAdapter galleryImagesAdapter = this.listImageAdapter;
        if (galleryImagesAdapter == null) {
          // A parameterized token for List of Image is built so Gson picks its element adapter for
          // Image; a plain List.class would lose the element type.
          this.listImageAdapter = galleryImagesAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
        }
        galleryImagesAdapter.write(out, instance.galleryImages());
      }
      out.name("titleImages");
      if (instance.titleImages() == null) {
        out.nullValue();
      } else {
        // This shares the cache with galleryImages, so whichever of the two lists is non-null
        // first fills it for both.
        TypeAdapter titleImagesAdapter = this.listImageAdapter;
        if (titleImagesAdapter == null) {
          this.listImageAdapter = titleImagesAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
        }
        titleImagesAdapter.write(out, instance.titleImages());
      }
      out.name("genres");
      if (instance.genres() == null) {
        out.nullValue();
      } else {
        TypeAdapter genresAdapter = this.listStringAdapter;
        if (genresAdapter == null) {
          this.listStringAdapter = genresAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        genresAdapter.write(out, instance.genres());
      }
      out.name("categories");
      if (instance.categories() == null) {
        out.nullValue();
      } else {
        TypeAdapter categoriesAdapter = this.listStringAdapter;
        if (categoriesAdapter == null) {
          this.listStringAdapter = categoriesAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        categoriesAdapter.write(out, instance.categories());
      }
      out.name("reviewRating");
      // reviewRating is a primitive int, so there is no null branch and the key is always written,
      // even for 0.
      TypeAdapter reviewRatingAdapter = this.intAdapter;
      if (reviewRatingAdapter == null) {
        this.intAdapter = reviewRatingAdapter = gson.getAdapter(Integer.class);
      }
      // The int is boxed to Integer to match the Integer adapter looked up above.
      reviewRatingAdapter.write(out, instance.reviewRating());
      out.name("items");
      if (instance.items() == null) {
        out.nullValue();
      } else {
        TypeAdapter itemsAdapter = this.listVideoItemAdapter;
        if (itemsAdapter == null) {
          this.listVideoItemAdapter = itemsAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, VideoItem.class));
        }
        itemsAdapter.write(out, instance.items());
      }
      out.endObject();
    }
    @Override
    public VideoGroup read(JsonReader in) throws IOException {
      // A top-level JSON null is consumed with nextNull before returning, so the reader is left
      // positioned after the value.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Keys that never appear leave the builder's value for that property untouched.
      VideoGroup.Builder result = VideoGroup.builder();
      while (in.hasNext()) {
        String name = in.nextName();
        // An explicit null is consumed by nextNull and sets nothing, so it acts like a missing
        // key. For example, {"uid":"a","title":null} sets only uid.
        if (in.peek() != JsonToken.NULL) {
          // Keys are matched exactly and case-sensitively. If a key repeats, its setter is called
          // again, so the later value replaces the earlier one.
          switch (name) {
            case "uid":
              TypeAdapter uidAdapter = this.stringAdapter;
              if (uidAdapter == null) {
                this.stringAdapter = uidAdapter = gson.getAdapter(String.class);
              }
              result.uid((String) uidAdapter.read(in));
              break;
            case "attributes":
              TypeAdapter attributesAdapter = this.bundleAdapter;
              if (attributesAdapter == null) {
                this.bundleAdapter = attributesAdapter = gson.getAdapter(Bundle.class);
              }
              result.attributes((Bundle) attributesAdapter.read(in));
              break;
            case "type":
              TypeAdapter typeAdapter = this.mediaTypeAdapter;
              if (typeAdapter == null) {
                this.mediaTypeAdapter = typeAdapter = gson.getAdapter(MediaType.class);
              }
              result.type((MediaType) typeAdapter.read(in));
              break;
            case "title":
              TypeAdapter titleAdapter = this.stringAdapter;
              if (titleAdapter == null) {
                this.stringAdapter = titleAdapter = gson.getAdapter(String.class);
              }
              result.title((String) titleAdapter.read(in));
              break;
            case "subtitle":
              TypeAdapter subtitleAdapter = this.stringAdapter;
              if (subtitleAdapter == null) {
                this.stringAdapter = subtitleAdapter = gson.getAdapter(String.class);
              }
              result.subtitle((String) subtitleAdapter.read(in));
              break;
            case "description":
              TypeAdapter descriptionAdapter = this.stringAdapter;
              if (descriptionAdapter == null) {
                this.stringAdapter = descriptionAdapter = gson.getAdapter(String.class);
              }
              result.description((String) descriptionAdapter.read(in));
              break;
            case "galleryImages":
              TypeAdapter galleryImagesAdapter = this.listImageAdapter;
              if (galleryImagesAdapter == null) {
                this.listImageAdapter = galleryImagesAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
              }
              // The unchecked cast relies on the list adapter built from the List-of-Image token
              // above.
              result.galleryImages((List<Image>) galleryImagesAdapter.read(in));
              break;
            case "titleImages":
              TypeAdapter titleImagesAdapter = this.listImageAdapter;
              if (titleImagesAdapter == null) {
                this.listImageAdapter = titleImagesAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
              }
              result.titleImages((List<Image>) titleImagesAdapter.read(in));
              break;
            case "genres":
              TypeAdapter genresAdapter = this.listStringAdapter;
              if (genresAdapter == null) {
                this.listStringAdapter = genresAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              }
              result.genres((List<String>) genresAdapter.read(in));
              break;
            case "categories":
              TypeAdapter categoriesAdapter = this.listStringAdapter;
              if (categoriesAdapter == null) {
                this.listStringAdapter = categoriesAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              }
              result.categories((List<String>) categoriesAdapter.read(in));
              break;
            case "reviewRating":
              TypeAdapter reviewRatingAdapter = this.intAdapter;
              if (reviewRatingAdapter == null) {
                this.intAdapter = reviewRatingAdapter = gson.getAdapter(Integer.class);
              }
              // The Integer adapter reads a numeric token; any other token makes it throw, which
              // aborts the whole read.
              result.reviewRating((Integer) reviewRatingAdapter.read(in));
              break;
            case "items":
              TypeAdapter itemsAdapter = this.listVideoItemAdapter;
              if (itemsAdapter == null) {
                this.listVideoItemAdapter = itemsAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, VideoItem.class));
              }
              result.items((List<VideoItem>) itemsAdapter.read(in));
              break;
            default:
              // Unrecognized keys have their entire value skipped, including nested arrays or
              // objects, so the reader stays in step with the next name.
              in.skipValue();
          }
        } else {
          // A null value must be consumed even for an unknown key, or the next nextName call would
          // find the null token instead of a name.
          in.nextNull();
        }
      }
      // endObject succeeds because the loop above has consumed every name and value in the object.
      in.endObject();
      // The builder's build step decides whether the properties set so far are enough to make a
      // VideoGroup.
      return result.build();
    }
    @Override
    public String toString() {
      // The text is fixed and does not depend on any cached adapter or on the Gson instance.
      return new StringBuilder()
        .append("TypeAdapter(").append("VideoGroup").append(")")
        .toString();
    }
  }
}
