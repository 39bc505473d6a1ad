/*
 * Concrete WidevineRequestBody together with its Gson TypeAdapter for the JSON object {"token",
 * "drm_info", "kid"}. write emits the three keys in a fixed order. read accepts the keys in any
 * order, skips unknown keys and null values, and fills a builder whose build() requires all three.
 * The String and List<Byte> adapters are fetched from Gson on first use and cached in volatile
 * fields that write and read share.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_WidevineRequestBody extends $AutoValue_WidevineRequestBody {

  AutoValue_WidevineRequestBody(
      String token,
      List<Byte> drmInfo,
      String kid) {
    super(token, drmInfo, kid);
  }

  static final class GsonTypeAdapter extends TypeAdapter<WidevineRequestBody> {

    private final Gson gson;
    /**
     * Shared by token and kid. If two threads find it unset, both may fetch and store an adapter;
     * this only repeats the lookup.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<List<Byte>> list__byte_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, /*nullable*/ WidevineRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("token");
      // The class constructor rejects null, so this branch only matters for other
      // WidevineRequestBody implementations whose accessors can return null.
      if (object.token() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.token());
      }
      jsonWriter.name("drm_info");
      if (object.drmInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Byte>> list__byte_adapter = this.list__byte_adapter;
        if (list__byte_adapter == null) {
          // getParameterized returns a wildcard TypeToken, so the adapter is cast through the raw
          // TypeAdapter. Gson writes the list as a JSON array of signed numbers; for example,
          // bytes 1 and -2 become [1,-2].
          this.list__byte_adapter = list__byte_adapter = (TypeAdapter<List<Byte>>)(TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Byte.class));
        }
        list__byte_adapter.write(jsonWriter, object.drmInfo());
      }
      jsonWriter.name("kid");
      if (object.kid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.kid());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public WidevineRequestBody read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null body instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      WidevineRequestBody.Builder builder = WidevineRequestBody.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and ignored, so
        // {"token":null,"drm_info":[],"kid":"k"} leaves token unset, and build() then throws
        // "Missing required properties: token".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "token": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            // If a key appears twice, the builder setter runs again, and the later value replaces
            // the earlier one.
            String tokenReadValue = string_adapter.read(jsonReader);
            builder.token(tokenReadValue);
            break;
          }
          case "drm_info": {
            TypeAdapter<List<Byte>> list__byte_adapter = this.list__byte_adapter;
            if (list__byte_adapter == null) {
              this.list__byte_adapter = list__byte_adapter = (TypeAdapter<List<Byte>>)(TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Byte.class));
            }
            List<Byte> drmInfoReadValue = list__byte_adapter.read(jsonReader);
            builder.drmInfo(drmInfoReadValue);
            break;
          }
          case "kid": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            String kidReadValue = string_adapter.read(jsonReader);
            builder.kid(kidReadValue);
            break;
          }
          default: {
            // Unknown keys are skipped whole, including nested objects or arrays, so extra server
            // fields do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // build() enforces that all three keys were present; for example, {"token":"a","kid":"b"}
      // fails with IllegalStateException "Missing required properties: drmInfo".
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "WidevineRequestBody" + ")";
    }
  }
}
