/*
 * Maps Category to and from a JSON object with the keys uid, title, subtitle, subcategories,
 * titleImages and attributes, written in that order. The nested GsonTypeAdapter keeps one delegate
 * per value type, fetched lazily and shared by every field of that type, and uses them in both
 * write and read. Writing emits an explicit null for each field whose accessor returns null.
 * Reading starts from Category.builder(), sets only the keys that arrive with a non-null value,
 * skips unknown keys and then calls build(). Nested categories go through a List<Category> adapter
 * obtained from gson on first use.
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
abstract class $AutoValue_Category extends $$AutoValue_Category {

  $AutoValue_Category(
      String uid,
      String title,
      String subtitle,
      List<Category> subcategories,
      List<Image> titleImages,
      Bundle attributes) {
    super(uid, title, subtitle, subcategories, titleImages, attributes);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Category> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Delegate for the subcategories list. Because it is fetched only when first needed,
     * constructing this adapter makes no getAdapter call, including none for the self-referencing
     * List<Category>.
     */
    private volatile TypeAdapter<List<Category>> list_category_adapter;
    private volatile TypeAdapter<List<Image>> list_image_adapter;
    private volatile TypeAdapter<Bundle> bundle_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<String> string_adapter() {
      // Copies the volatile field into a local once and, if it is null, fetches from gson and
      // stores the result; concurrent first calls may each fetch, and whichever store lands last
      // is kept.
      TypeAdapter<String> adapter = this.string_adapter;
      if (adapter == null) {
        this.string_adapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<Category>> list_category_adapter() {
      TypeAdapter<List<Category>> adapter = this.list_category_adapter;
      if (adapter == null) {
        this.list_category_adapter = adapter = (TypeAdapter<List<Category>>) gson.getAdapter(new TypeToken<List<Category>>() { });
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<Image>> list_image_adapter() {
      TypeAdapter<List<Image>> adapter = this.list_image_adapter;
      if (adapter == null) {
        this.list_image_adapter = adapter = (TypeAdapter<List<Image>>) gson.getAdapter(new TypeToken<List<Image>>() { });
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

    @Override
    public void write(JsonWriter jsonWriter, Category object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // Each of the six fields is written as its name followed by either null or its delegate's
      // output, so every Category produces the same set of keys whatever its values.
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.uid());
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
      jsonWriter.name("subcategories");
      if (object.subcategories() == null) {
        jsonWriter.nullValue();
      } else {
        list_category_adapter().write(jsonWriter, object.subcategories());
      }
      jsonWriter.name("titleImages");
      if (object.titleImages() == null) {
        jsonWriter.nullValue();
      } else {
        list_image_adapter().write(jsonWriter, object.titleImages());
      }
      jsonWriter.name("attributes");
      if (object.attributes() == null) {
        jsonWriter.nullValue();
      } else {
        bundle_adapter().write(jsonWriter, object.attributes());
      }
      jsonWriter.endObject();
    }

    @Override
    public Category read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Category.Builder builder = Category.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its key ignored, which leaves that builder property
        // untouched exactly as if the key had been missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, its setter is called twice and the builder receives the later
        // value last.
        switch (_name) {
          case "uid": {
            builder.uid(string_adapter().read(jsonReader));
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
          case "subcategories": {
            builder.subcategories(list_category_adapter().read(jsonReader));
            break;
          }
          case "titleImages": {
            builder.titleImages(list_image_adapter().read(jsonReader));
            break;
          }
          case "attributes": {
            builder.attributes(bundle_adapter().read(jsonReader));
            break;
          }
          // The whole value of an unrecognized key is skipped, including nested objects and
          // arrays, so extra fields in the input do not break parsing and the loop resumes at the
          // next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Category" + ")";
    }
  }
}
