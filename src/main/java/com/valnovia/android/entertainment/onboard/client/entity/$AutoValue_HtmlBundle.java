/*
 * Maps HtmlBundle values to and from a JSON object with ten keys, using a Gson TypeAdapter nested
 * in an abstract base whose constructor hands all ten properties unchanged to its superclass.
 * write always emits every key in the same order, from uid to categories, using null for absent
 * values. read accepts the keys in any order, hands each recognised value to an HtmlBundle.Builder
 * and returns build(). Each distinct property type gets one delegate adapter, resolved lazily from
 * the Gson instance, cached in a volatile field and shared by write and read. Five properties
 * share the string delegate and two share the image-list delegate; Bundle, MediaType and the
 * string list get one each.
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

abstract class $AutoValue_HtmlBundle extends $$AutoValue_HtmlBundle {

  $AutoValue_HtmlBundle(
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
    super(uid, attributes, type, title, subtitle, description, galleryImages, titleImages, htmlBundleUrl, categories);
  }

  /**
   * Holds the Gson instance only to resolve delegates; no per-object state is kept between calls,
   * only the cached delegates.
   */
  static final class GsonTypeAdapter extends TypeAdapter<HtmlBundle> {

    private final Gson gson;
    /**
     * Shared by uid, title, subtitle, description and htmlBundleUrl; whichever of them is handled
     * first resolves it.
     */
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Whatever adapter the Gson instance supplies for android.os.Bundle; the JSON form of
     * attributes depends on it.
     */
    private volatile TypeAdapter<Bundle> bundle_adapter;
    private volatile TypeAdapter<MediaType> mediaType_adapter;
    /**
     * One adapter serves both galleryImages and titleImages, since both are List<Image>.
     */
    private volatile TypeAdapter<List<Image>> list__image_adapter;
    private volatile TypeAdapter<List<String>> list__string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, HtmlBundle object) throws IOException {
      // A null HtmlBundle becomes a bare JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // Every property follows the same pattern, so the key set never varies with the data. An
      // absent value is written as explicit null. Otherwise the cached delegate is fetched,
      // resolved once if needed, and writes the value.
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> uid_adapter = this.string_adapter;
        if (uid_adapter == null) {
          this.string_adapter = uid_adapter = gson.getAdapter(String.class);
        }
        uid_adapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("attributes");
      if (object.attributes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Bundle> attributes_adapter = this.bundle_adapter;
        if (attributes_adapter == null) {
          this.bundle_adapter = attributes_adapter = gson.getAdapter(Bundle.class);
        }
        attributes_adapter.write(jsonWriter, object.attributes());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MediaType> type_adapter = this.mediaType_adapter;
        if (type_adapter == null) {
          this.mediaType_adapter = type_adapter = gson.getAdapter(MediaType.class);
        }
        type_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> title_adapter = this.string_adapter;
        if (title_adapter == null) {
          this.string_adapter = title_adapter = gson.getAdapter(String.class);
        }
        title_adapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("subtitle");
      if (object.subtitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> subtitle_adapter = this.string_adapter;
        if (subtitle_adapter == null) {
          this.string_adapter = subtitle_adapter = gson.getAdapter(String.class);
        }
        subtitle_adapter.write(jsonWriter, object.subtitle());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> description_adapter = this.string_adapter;
        if (description_adapter == null) {
          this.string_adapter = description_adapter = gson.getAdapter(String.class);
        }
        description_adapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("galleryImages");
      if (object.galleryImages() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Image>> galleryImages_adapter = this.list__image_adapter;
        if (galleryImages_adapter == null) {
          // TypeToken.getParameterized builds the generic type List<Image>, so Gson picks a
          // collection adapter that handles each element as an Image; plain List.class would lose
          // the element type. The cast is unchecked because getAdapter on a TypeToken<?> returns
          // TypeAdapter<?>.
          this.list__image_adapter = galleryImages_adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
        }
        galleryImages_adapter.write(jsonWriter, object.galleryImages());
      }
      jsonWriter.name("titleImages");
      if (object.titleImages() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Image>> titleImages_adapter = this.list__image_adapter;
        if (titleImages_adapter == null) {
          this.list__image_adapter = titleImages_adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
        }
        titleImages_adapter.write(jsonWriter, object.titleImages());
      }
      jsonWriter.name("htmlBundleUrl");
      if (object.htmlBundleUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> htmlBundleUrl_adapter = this.string_adapter;
        if (htmlBundleUrl_adapter == null) {
          this.string_adapter = htmlBundleUrl_adapter = gson.getAdapter(String.class);
        }
        htmlBundleUrl_adapter.write(jsonWriter, object.htmlBundleUrl());
      }
      jsonWriter.name("categories");
      if (object.categories() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> categories_adapter = this.list__string_adapter;
        if (categories_adapter == null) {
          // Built the same way for List<String>, and cached apart from the List<Image> adapter
          // because the element types differ.
          this.list__string_adapter = categories_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        categories_adapter.write(jsonWriter, object.categories());
      }
      jsonWriter.endObject();
    }

    @Override
    public HtmlBundle read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed so the reader stays positioned correctly, and read
      // returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      HtmlBundle.Builder builder = HtmlBundle.builder();
      // Loops over each name/value pair until the closing brace. A repeated key calls the same
      // builder setter again.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and ignored, so {"title": null} leaves title unset on the
        // builder, the same as omitting the key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively; "Title" would fall through to default and
        // be skipped.
        switch (_name) {
          case "uid": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.uid(adapter.read(jsonReader));
            break;
          }
          case "attributes": {
            TypeAdapter<Bundle> adapter = this.bundle_adapter;
            if (adapter == null) {
              this.bundle_adapter = adapter = gson.getAdapter(Bundle.class);
            }
            builder.attributes(adapter.read(jsonReader));
            break;
          }
          case "type": {
            TypeAdapter<MediaType> adapter = this.mediaType_adapter;
            if (adapter == null) {
              this.mediaType_adapter = adapter = gson.getAdapter(MediaType.class);
            }
            // type is decoded by whatever MediaType adapter Gson resolves, so its JSON form is
            // defined there, not here.
            builder.type(adapter.read(jsonReader));
            break;
          }
          case "title": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.title(adapter.read(jsonReader));
            break;
          }
          case "subtitle": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.subtitle(adapter.read(jsonReader));
            break;
          }
          case "description": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.description(adapter.read(jsonReader));
            break;
          }
          case "galleryImages": {
            TypeAdapter<List<Image>> adapter = this.list__image_adapter;
            if (adapter == null) {
              this.list__image_adapter = adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
            }
            builder.galleryImages(adapter.read(jsonReader));
            break;
          }
          case "titleImages": {
            TypeAdapter<List<Image>> adapter = this.list__image_adapter;
            if (adapter == null) {
              this.list__image_adapter = adapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
            }
            builder.titleImages(adapter.read(jsonReader));
            break;
          }
          case "htmlBundleUrl": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.htmlBundleUrl(adapter.read(jsonReader));
            break;
          }
          case "categories": {
            TypeAdapter<List<String>> adapter = this.list__string_adapter;
            if (adapter == null) {
              this.list__string_adapter = adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            builder.categories(adapter.read(jsonReader));
            break;
          }
          // skipValue discards the whole value of an unrecognised key, nested structures included,
          // which keeps the reader aligned for the next name.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // The loop ends only when hasNext sees the closing brace, which endObject then consumes.
      jsonReader.endObject();
      // Whether missing properties are allowed is decided by build(), not by this parser.
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns the fixed label TypeAdapter(HtmlBundle) for logs and debugging.
      return "TypeAdapter(" + "HtmlBundle" + ")";
    }
  }
}
