/*
 * Passes ten Ad properties straight to the parent constructor and supplies a Gson TypeAdapter that
 * converts Ad to and from a JSON object. The adapter asks the shared Gson instance for a
 * sub-adapter per property type the first time one is needed, caches it, and reuses it for every
 * later field of that type. Writing emits the keys in a fixed order; reading walks the object's
 * keys in any order, hands each value to Ad's builder and finishes with build().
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

/**
 * Passes the values on to the parent with a nested Gson adapter that writes and reads its JSON fields.
 */
abstract class $AutoValue_Ad extends $$AutoValue_Ad {

  $AutoValue_Ad(
      String uid,
      Bundle attributes,
      MediaType type,
      String title,
      String subtitle,
      String description,
      List<Image> galleryImages,
      List<Image> titleImages,
      String targetUrl,
      List<AdCategory> categories) {
    super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, targetUrl, categories);
  }

  /**
   * Holds no per-call state apart from the lazily filled adapter cache, so one instance can serve
   * repeated reads and writes.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Ad> {

    private final Gson gson;
    /**
     * Volatile so a sub-adapter stored by one thread is visible to others; each starts null and is
     * filled on first use.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Bundle> bundle_adapter;
    private volatile TypeAdapter<MediaType> mediatype_adapter;
    private volatile TypeAdapter<List<Image>> list_image_adapter;
    private volatile TypeAdapter<List<AdCategory>> list_adcategory_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<String> string_adapter() {
      // Reads the field once into a local so the null check and the return see the same value; if
      // two threads race, both may fetch from Gson and the later store wins.
      TypeAdapter<String> adapter = this.string_adapter;
      if (adapter == null) {
        this.string_adapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<Bundle> bundle_adapter() {
      TypeAdapter<Bundle> adapter = this.bundle_adapter;
      if (adapter == null) {
        this.bundle_adapter = adapter = gson.getAdapter(Bundle.class);
      }
      return adapter;
    }

    private TypeAdapter<MediaType> mediatype_adapter() {
      TypeAdapter<MediaType> adapter = this.mediatype_adapter;
      if (adapter == null) {
        this.mediatype_adapter = adapter = gson.getAdapter(MediaType.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<Image>> list_image_adapter() {
      TypeAdapter<List<Image>> adapter = this.list_image_adapter;
      if (adapter == null) {
        // The anonymous TypeToken subclass keeps the List<Image> type argument at runtime, so Gson
        // can pick an adapter for the list elements.
        this.list_image_adapter = adapter = (TypeAdapter<List<Image>>) gson.getAdapter(new TypeToken<List<Image>>() { });
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<AdCategory>> list_adcategory_adapter() {
      TypeAdapter<List<AdCategory>> adapter = this.list_adcategory_adapter;
      if (adapter == null) {
        this.list_adcategory_adapter = adapter = (TypeAdapter<List<AdCategory>>) gson.getAdapter(new TypeToken<List<AdCategory>>() { });
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Ad object) throws IOException {
      // A null Ad becomes a bare JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each key is named before its value, and absent values are written as JSON null, whose
      // presence in the output then follows the writer's null-serialisation setting; galleryImages
      // and titleImages share one cached list adapter.
      jsonWriter.name("uid");
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.uid());
      }
      jsonWriter.name("attributes");
      if (object.attributes() == null) {
        jsonWriter.nullValue();
      } else {
        bundle_adapter().write(jsonWriter, object.attributes());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        mediatype_adapter().write(jsonWriter, object.type());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.title());
      }
      jsonWriter.name("subtitle");
      if (object.subtitle() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.subtitle());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.description());
      }
      jsonWriter.name("galleryImages");
      if (object.galleryImages() == null) {
        jsonWriter.nullValue();
      } else {
        list_image_adapter().write(jsonWriter, object.galleryImages());
      }
      jsonWriter.name("titleImages");
      if (object.titleImages() == null) {
        jsonWriter.nullValue();
      } else {
        list_image_adapter().write(jsonWriter, object.titleImages());
      }
      jsonWriter.name("targetUrl");
      if (object.targetUrl() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.targetUrl());
      }
      jsonWriter.name("categories");
      if (object.categories() == null) {
        jsonWriter.nullValue();
      } else {
        list_adcategory_adapter().write(jsonWriter, object.categories());
      }
      jsonWriter.endObject();
    }

    @Override
    public Ad read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads as a null Ad, consuming the token so the reader
      // stays in step.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Ad.Builder builder = Ad.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the property left unset on the builder, so an explicit null
        // and a missing key end the same way.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid": {
            builder.uid(string_adapter().read(jsonReader));
            break;
          }
          case "attributes": {
            builder.attributes(bundle_adapter().read(jsonReader));
            break;
          }
          case "type": {
            builder.type(mediatype_adapter().read(jsonReader));
            break;
          }
          case "title": {
            builder.title(string_adapter().read(jsonReader));
            break;
          }
          case "subtitle": {
            builder.subtitle(string_adapter().read(jsonReader));
            break;
          }
          case "description": {
            builder.description(string_adapter().read(jsonReader));
            break;
          }
          case "galleryImages": {
            builder.galleryImages(list_image_adapter().read(jsonReader));
            break;
          }
          case "titleImages": {
            builder.titleImages(list_image_adapter().read(jsonReader));
            break;
          }
          case "targetUrl": {
            builder.targetUrl(string_adapter().read(jsonReader));
            break;
          }
          case "categories": {
            builder.categories(list_adcategory_adapter().read(jsonReader));
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Which properties must be present is decided by Ad's builder, not by this loop.
      return builder.build();
    }

    @Override
    public String toString() {
      // Names the adapted type when the adapter is printed.
      return "TypeAdapter(" + "Ad" + ")";
    }
  }
}
