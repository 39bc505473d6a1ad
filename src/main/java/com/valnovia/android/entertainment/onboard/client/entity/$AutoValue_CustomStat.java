/*
 * Converts CustomStat to and from a JSON object holding key, value and itemId. key and itemId are
 * strings, and value is handled by whatever adapter gson supplies for Bundle. The nested
 * GsonTypeAdapter writes every field, using JSON null where an accessor returns null. Reading
 * collects the fields into local variables and then calls the AutoValue_CustomStat constructor
 * directly instead of going through a builder.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Passes the values on to the parent with a nested Gson adapter that writes and reads its JSON fields.
 */
abstract class $AutoValue_CustomStat extends $$AutoValue_CustomStat {

  $AutoValue_CustomStat(
      String key,
      Bundle value,
      String itemId) {
    super(key, value, itemId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<CustomStat> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Shared delegate for the value field, fetched from gson the first time bundle_adapter() runs.
     */
    private volatile TypeAdapter<Bundle> bundle_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    private TypeAdapter<String> string_adapter() {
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

    @Override
    public void write(JsonWriter jsonWriter, CustomStat object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("key");
      if (object.key() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.key());
      }
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        bundle_adapter().write(jsonWriter, object.value());
      }
      jsonWriter.name("itemId");
      if (object.itemId() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.itemId());
      }
      jsonWriter.endObject();
    }

    @Override
    public CustomStat read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start at null, so a key that is missing or null in the input passes null to the
      // constructor as it is; for {"key":"k"} the constructor receives ("k", null, null).
      String key = null;
      Bundle value = null;
      String itemId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "key": {
            // If the same key appears twice, the later value overwrites this local.
            key = string_adapter().read(jsonReader);
            break;
          }
          case "value": {
            value = bundle_adapter().read(jsonReader);
            break;
          }
          case "itemId": {
            itemId = string_adapter().read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes the entire value of an unknown key, so the loop resumes at the
            // next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Runs only after endObject, so the reader is already past this object when the instance is
      // returned.
      return new AutoValue_CustomStat(key, value, itemId);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "CustomStat" + ")";
    }
  }
}
