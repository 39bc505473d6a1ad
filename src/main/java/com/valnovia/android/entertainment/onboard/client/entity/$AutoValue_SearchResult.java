/*
 * Converts SearchResult values (a list of Media items plus an int next) to and from JSON objects
 * with the keys items and next, using the nested Gson TypeAdapter. The outer abstract class only
 * passes both properties to its superclass. Delegate adapters for List<Media> and Integer are
 * fetched from the held Gson the first time they are needed and cached in volatile fields that
 * write and read share. Reading fills a SearchResult.Builder and ends with build().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_SearchResult extends $$AutoValue_SearchResult {
  $AutoValue_SearchResult(List<Media> items, int next) {
    super(items, next);
  }
  static final class GsonTypeAdapter extends TypeAdapter<SearchResult> {
    private final Gson gson;
    /**
     * The list adapter comes from a parameterized type token, so Gson encodes each element with
     * whatever adapter it has for Media.
     */
    private volatile TypeAdapter<List<Media>> listMediaAdapter;
    private volatile TypeAdapter<Integer> intAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final SearchResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("items");
      if (object.items() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Media>> listTypeAdapter = this.listMediaAdapter;
        if (listTypeAdapter == null) {
          // getAdapter returns a wildcard-typed adapter; the unchecked cast holds because the
          // token describes exactly List<Media>.
          this.listMediaAdapter = listTypeAdapter = (TypeAdapter<List<Media>>) gson.getAdapter(TypeToken.getParameterized(List.class, Media.class));
        }
        listTypeAdapter.write(jsonWriter, object.items());
      }
      jsonWriter.name("next");
      // next is a primitive int, so it is always written. For example, a result with two items and
      // next 20 becomes {items: [.., ..], next: 20}.
      TypeAdapter<Integer> intTypeAdapter = this.intAdapter;
      if (intTypeAdapter == null) {
        this.intAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
      }
      intTypeAdapter.write(jsonWriter, object.next());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SearchResult read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SearchResult.Builder builder = SearchResult.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are skipped, so items: null leaves items unset in the builder, the same as a
        // missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "items": {
            TypeAdapter<List<Media>> listTypeAdapter = this.listMediaAdapter;
            if (listTypeAdapter == null) {
              this.listMediaAdapter = listTypeAdapter = (TypeAdapter<List<Media>>) gson.getAdapter(TypeToken.getParameterized(List.class, Media.class));
            }
            builder.items(listTypeAdapter.read(jsonReader));
            break;
          }
          case "next": {
            TypeAdapter<Integer> intTypeAdapter = this.intAdapter;
            if (intTypeAdapter == null) {
              this.intAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
            }
            // Nulls were filtered out above, so the Integer passed to builder.next here is never
            // null.
            builder.next(intTypeAdapter.read(jsonReader));
            break;
          }
          default: {
            // The whole value of any other key is skipped.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // build() sees only the properties that appeared with non-null values; the builder decides
      // what happens when items or next is missing.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SearchResult" + ")";
    }
  }
}
