/*
 * Converts Info values, seven string properties, to and from a flat JSON object, using a Gson
 * TypeAdapter nested in an abstract base whose constructor passes them unchanged to its
 * superclass. write emits the keys from dateTime to apiVersion in a fixed order, with explicit
 * nulls for absent values. read accepts them in any order into an Info.Builder and then returns
 * build(). Every property is a string, so both directions share a single String adapter that is
 * fetched lazily.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Info extends $$AutoValue_Info {

  /**
   * The arguments go to the superclass in this exact order. Since all seven are Strings, swapping
   * two of them would still compile and silently mix the values.
   */
  $AutoValue_Info(
      String dateTime,
      String serverId,
      String serverVersion,
      String serverBuildDate,
      String aircraftId,
      String snapshotId,
      String apiVersion) {
    super(dateTime, serverId, serverVersion, serverBuildDate, aircraftId, snapshotId, apiVersion);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Info> {

    private final Gson gson;
    /**
     * The only delegate this adapter needs. It is resolved once by whichever of write or read runs
     * first, and is volatile so other threads see it once set.
     */
    private volatile TypeAdapter<String> string_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Info object) throws IOException {
      // A null Info is written as JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("dateTime");
      // Each key is written even when its value is null, so a reader of this output always sees
      // all seven names, for example {"dateTime": null, ...}.
      if (object.dateTime() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field into a local means the check and the write use one value, even if
        // another thread sets the field in between.
        TypeAdapter<String> dateTime_adapter = this.string_adapter;
        if (dateTime_adapter == null) {
          this.string_adapter = dateTime_adapter = gson.getAdapter(String.class);
        }
        dateTime_adapter.write(jsonWriter, object.dateTime());
      }
      jsonWriter.name("serverId");
      if (object.serverId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> serverId_adapter = this.string_adapter;
        if (serverId_adapter == null) {
          this.string_adapter = serverId_adapter = gson.getAdapter(String.class);
        }
        serverId_adapter.write(jsonWriter, object.serverId());
      }
      jsonWriter.name("serverVersion");
      if (object.serverVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> serverVersion_adapter = this.string_adapter;
        if (serverVersion_adapter == null) {
          this.string_adapter = serverVersion_adapter = gson.getAdapter(String.class);
        }
        serverVersion_adapter.write(jsonWriter, object.serverVersion());
      }
      jsonWriter.name("serverBuildDate");
      if (object.serverBuildDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> serverBuildDate_adapter = this.string_adapter;
        if (serverBuildDate_adapter == null) {
          this.string_adapter = serverBuildDate_adapter = gson.getAdapter(String.class);
        }
        serverBuildDate_adapter.write(jsonWriter, object.serverBuildDate());
      }
      jsonWriter.name("aircraftId");
      if (object.aircraftId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> aircraftId_adapter = this.string_adapter;
        if (aircraftId_adapter == null) {
          this.string_adapter = aircraftId_adapter = gson.getAdapter(String.class);
        }
        aircraftId_adapter.write(jsonWriter, object.aircraftId());
      }
      jsonWriter.name("snapshotId");
      if (object.snapshotId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> snapshotId_adapter = this.string_adapter;
        if (snapshotId_adapter == null) {
          this.string_adapter = snapshotId_adapter = gson.getAdapter(String.class);
        }
        snapshotId_adapter.write(jsonWriter, object.snapshotId());
      }
      jsonWriter.name("apiVersion");
      if (object.apiVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> apiVersion_adapter = this.string_adapter;
        if (apiVersion_adapter == null) {
          this.string_adapter = apiVersion_adapter = gson.getAdapter(String.class);
        }
        apiVersion_adapter.write(jsonWriter, object.apiVersion());
      }
      jsonWriter.endObject();
    }

    @Override
    public Info read(JsonReader jsonReader) throws IOException {
      // A top-level null is consumed and returned as a null Info.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Info.Builder builder = Info.builder();
      while (jsonReader.hasNext()) {
        // Each pass consumes one name and then exactly one value: a null, a string read through
        // the adapter, or a skipped unknown value. This keeps the reader aligned for the next
        // name.
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The cases run in the reverse of write's key order. The order does not matter here
        // because each key is matched by its exact name.
        switch (_name) {
          case "apiVersion": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            // The String delegate reads the value as text. With Gson's built-in String adapter, a
            // JSON number such as 3 arrives as "3".
            builder.apiVersion(adapter.read(jsonReader));
            break;
          }
          case "snapshotId": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.snapshotId(adapter.read(jsonReader));
            break;
          }
          case "aircraftId": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.aircraftId(adapter.read(jsonReader));
            break;
          }
          case "serverBuildDate": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.serverBuildDate(adapter.read(jsonReader));
            break;
          }
          case "serverVersion": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.serverVersion(adapter.read(jsonReader));
            break;
          }
          case "serverId": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.serverId(adapter.read(jsonReader));
            break;
          }
          case "dateTime": {
            TypeAdapter<String> adapter = this.string_adapter;
            if (adapter == null) {
              this.string_adapter = adapter = gson.getAdapter(String.class);
            }
            builder.dateTime(adapter.read(jsonReader));
            break;
          }
          // Keys other than the seven are skipped, so input carrying extra fields still parses.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Properties that were absent or null in the JSON were never set on the builder, and build()
      // decides how that is handled.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Info" + ")";
    }
  }
}
