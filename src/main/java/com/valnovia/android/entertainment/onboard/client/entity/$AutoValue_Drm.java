/*
 * Converts Drm to and from a JSON object with four string fields: fairplayCertificateUrl,
 * fairplayLicenseUrl, widevineLicenseUrl and playReadyLicenseUrl. All four share one String
 * delegate, which the nested GsonTypeAdapter fetches from gson on first use. Writing always emits
 * all four keys, with JSON null for any null accessor. Reading starts from Drm.builder(), sets
 * only the keys that carry a non-null value, ignores everything else and finishes with build().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Passes the values on to the parent with a nested Gson adapter that writes and reads its JSON fields.
 */
abstract class $AutoValue_Drm extends $$AutoValue_Drm {

  $AutoValue_Drm(
      String fairplayCertificateUrl,
      String fairplayLicenseUrl,
      String widevineLicenseUrl,
      String playReadyLicenseUrl) {
    super(fairplayCertificateUrl, fairplayLicenseUrl, widevineLicenseUrl, playReadyLicenseUrl);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Drm> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<String> string_adapter() {
      // The volatile field is read once into a local; a null there triggers one getAdapter call
      // and a store, and racing first calls may each do both, with the later store kept.
      TypeAdapter<String> adapter = this.string_adapter;
      if (adapter == null) {
        this.string_adapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, Drm object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("fairplayCertificateUrl");
      // A null URL is written as an explicit null rather than left out, so the output always
      // contains the key.
      if (object.fairplayCertificateUrl() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.fairplayCertificateUrl());
      }
      jsonWriter.name("fairplayLicenseUrl");
      if (object.fairplayLicenseUrl() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.fairplayLicenseUrl());
      }
      jsonWriter.name("widevineLicenseUrl");
      if (object.widevineLicenseUrl() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.widevineLicenseUrl());
      }
      jsonWriter.name("playReadyLicenseUrl");
      if (object.playReadyLicenseUrl() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.playReadyLicenseUrl());
      }
      jsonWriter.endObject();
    }

    @Override
    public Drm read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Drm.Builder builder = Drm.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here and their setter is skipped, so a field sent as null ends
        // up the same as one never sent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "fairplayCertificateUrl": {
            builder.fairplayCertificateUrl(string_adapter().read(jsonReader));
            break;
          }
          case "fairplayLicenseUrl": {
            builder.fairplayLicenseUrl(string_adapter().read(jsonReader));
            break;
          }
          case "widevineLicenseUrl": {
            builder.widevineLicenseUrl(string_adapter().read(jsonReader));
            break;
          }
          case "playReadyLicenseUrl": {
            builder.playReadyLicenseUrl(string_adapter().read(jsonReader));
            break;
          }
          default: {
            // Keys outside the four above are skipped silently; a renamed or misspelled JSON key
            // therefore leaves its property unset instead of failing at this point.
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
      return "TypeAdapter(" + "Drm" + ")";
    }
  }
}
