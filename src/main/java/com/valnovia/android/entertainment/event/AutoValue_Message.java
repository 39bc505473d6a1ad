/*
 * Concrete Message type plus the Gson adapter that reads and writes it as a JSON object with
 * "name" and "value" keys. Reading goes through the builder, so a payload missing either key fails
 * in build() rather than producing a half-filled message. The String and Boolean adapters are
 * fetched from Gson on first use and cached in fields shared by read and write.
 */
package com.valnovia.android.entertainment.event;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_Message extends $AutoValue_Message {

  AutoValue_Message(
      String name,
      boolean value) {
    super(name, value);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Message> {

    private final Gson gson;
    /**
     * Volatile caches filled lazily; each use copies the field into a local so it is read only
     * once.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Boolean> boolean__adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Message read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object yields a null Message rather than an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Message.Builder builder$ = new $AutoValue_Message.Builder();
      while (jsonReader.hasNext()) {
        String jsonKeyName$ = jsonReader.nextName();
        // Keys with null values are skipped as if absent. For example, {"name":"a","value":null}
        // leaves value unset, and build() then throws IllegalStateException "Missing required
        // properties: value".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonKeyName$) {
          case "name":
            TypeAdapter<String> string_adapter_Z = this.string_adapter;
            if (string_adapter_Z == null) {
              string_adapter = string_adapter_Z = gson.getAdapter(String.class);
            }
            builder$.name(string_adapter_Z.read(jsonReader));
            break;
          case "value":
            TypeAdapter<Boolean> boolean__adapter_Z = this.boolean__adapter;
            if (boolean__adapter_Z == null) {
              boolean__adapter = boolean__adapter_Z = gson.getAdapter(Boolean.class);
            }
            // Unboxing is safe because null tokens were skipped above.
            builder$.value(boolean__adapter_Z.read(jsonReader));
            break;
          // Unknown keys are skipped, so {"name":"a","value":true,"x":1} still reads as name "a"
          // and value true.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return builder$.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Message object) throws IOException {
      // A null Message is written as JSON null. Otherwise both keys are always written, value as a
      // JSON boolean.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter_Z = this.string_adapter;
        if (string_adapter_Z == null) {
          string_adapter = string_adapter_Z = gson.getAdapter(String.class);
        }
        string_adapter_Z.write(jsonWriter, object.name());
      }
      jsonWriter.name("value");
      TypeAdapter<Boolean> boolean__adapter_Z = this.boolean__adapter;
      if (boolean__adapter_Z == null) {
        boolean__adapter = boolean__adapter_Z = gson.getAdapter(Boolean.class);
      }
      boolean__adapter_Z.write(jsonWriter, object.value());
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Message" + ")";
    }
  }
}
