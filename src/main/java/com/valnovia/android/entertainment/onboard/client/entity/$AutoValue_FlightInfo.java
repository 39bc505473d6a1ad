/*
 * Converts FlightInfo values to and from JSON objects through Gson's streaming API. The nested
 * GsonTypeAdapter writes fourteen properties in a fixed key order and reads them back in any order
 * into a FlightInfo.Builder. Adapters for the property types are fetched from the Gson instance
 * passed to it the first time each is needed, then cached in volatile fields shared by write and
 * read. As a result, any adapters that Gson instance has registered for FlightStatus or Point
 * decide how those nested values look. JSON nulls and unknown keys are skipped when reading.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Abstract layer between FlightInfo's value implementation and its superclass; it adds no state of
 * its own and only hosts the JSON adapter.
 */
abstract class $AutoValue_FlightInfo extends $$AutoValue_FlightInfo {

  /**
   * Passes every property unchanged and in the same order to the superclass constructor, so the
   * argument order here must match that constructor exactly.
   */
  $AutoValue_FlightInfo(
      FlightStatus flightStatus,
      String flightId,
      String aircraftId,
      String flightNumber,
      String originIata,
      String originIcao,
      String originName,
      Point originPoint,
      String destinationIata,
      String destinationIcao,
      String destinationName,
      Point destinationPoint,
      int flightDurationInMinutes,
      List<Point> routePoints) {
    super(
        flightStatus,
        flightId,
        aircraftId,
        flightNumber,
        originIata,
        originIcao,
        originName,
        originPoint,
        destinationIata,
        destinationIcao,
        destinationName,
        destinationPoint,
        flightDurationInMinutes,
        routePoints);
  }

  /**
   * One instance can serve many write and read calls; its only mutable state is the five lazily
   * filled adapter caches below.
   */
  static final class GsonTypeAdapter extends TypeAdapter<FlightInfo> {
    /**
     * Source of every nested adapter, so type adapters registered on this Gson instance for
     * FlightStatus or Point shape the nested JSON.
     */
    private final Gson gson;

    /**
     * Each cache starts null and is filled on first use; volatile makes a filled adapter visible
     * to other threads, and a race only means getAdapter is called twice. One string_adapter
     * serves all seven String properties.
     */
    private volatile TypeAdapter flightStatus_adapter;
    private volatile TypeAdapter string_adapter;
    private volatile TypeAdapter point_adapter;
    private volatile TypeAdapter int__adapter;
    private volatile TypeAdapter list__point_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits one JSON object whose keys always appear in the order below, whatever order the input
     * was read in; a null FlightInfo becomes a bare JSON null instead of an object.
     */
    @Override
    public void write(JsonWriter jsonWriter, FlightInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written even when its value is null, so the object shape stays fixed; the
      // JSON keys match the accessor names except the first.
      jsonWriter.beginObject();
      
      // The key is "status", not "flightStatus", and read uses the same key, so renaming one side
      // breaks round trips.
      jsonWriter.name("status");
      // A null property still gets its key followed by nullValue; whether that pair reaches the
      // output depends on the writer's serializeNulls setting.
      if (object.flightStatus() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the write use the
        // same adapter reference.
        TypeAdapter flightStatus_adapter = this.flightStatus_adapter;
        if (flightStatus_adapter == null) {
          flightStatus_adapter = gson.getAdapter(FlightStatus.class);
          this.flightStatus_adapter = flightStatus_adapter;
        }
        flightStatus_adapter.write(jsonWriter, object.flightStatus());
      }
      
      jsonWriter.name("flightId");
      if (object.flightId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.flightId());
      }
      
      jsonWriter.name("aircraftId");
      if (object.aircraftId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.aircraftId());
      }
      
      jsonWriter.name("flightNumber");
      if (object.flightNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.flightNumber());
      }
      
      jsonWriter.name("originIata");
      if (object.originIata() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.originIata());
      }
      
      jsonWriter.name("originIcao");
      if (object.originIcao() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.originIcao());
      }
      
      jsonWriter.name("originName");
      if (object.originName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.originName());
      }
      
      jsonWriter.name("originPoint");
      if (object.originPoint() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter point_adapter = this.point_adapter;
        if (point_adapter == null) {
          point_adapter = gson.getAdapter(Point.class);
          this.point_adapter = point_adapter;
        }
        point_adapter.write(jsonWriter, object.originPoint());
      }
      
      jsonWriter.name("destinationIata");
      if (object.destinationIata() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.destinationIata());
      }
      
      jsonWriter.name("destinationIcao");
      if (object.destinationIcao() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.destinationIcao());
      }
      
      jsonWriter.name("destinationName");
      if (object.destinationName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.destinationName());
      }
      
      jsonWriter.name("destinationPoint");
      if (object.destinationPoint() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter point_adapter = this.point_adapter;
        if (point_adapter == null) {
          point_adapter = gson.getAdapter(Point.class);
          this.point_adapter = point_adapter;
        }
        point_adapter.write(jsonWriter, object.destinationPoint());
      }
      
      // No null check here because the duration is a primitive int; it is boxed to Integer, so a
      // value such as 95 is written as the number 95.
      jsonWriter.name("flightDurationInMinutes");
      TypeAdapter int__adapter = this.int__adapter;
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter;
      }
      int__adapter.write(jsonWriter, object.flightDurationInMinutes());
      
      // A null list is written as JSON null, while an empty list becomes an empty array.
      jsonWriter.name("routePoints");
      if (object.routePoints() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter list__point_adapter = this.list__point_adapter;
        if (list__point_adapter == null) {
          // The parameterized token asks Gson for a List<Point> adapter, which writes each element
          // through the Point adapter in list order.
          list__point_adapter = gson.getAdapter(TypeToken.getParameterized(List.class, Point.class));
          this.list__point_adapter = list__point_adapter;
        }
        list__point_adapter.write(jsonWriter, object.routePoints());
      }
      
      jsonWriter.endObject();
    }

    /**
     * Builds a FlightInfo from one JSON object, accepting keys in any order. For
     * {"status":null,"flightId":"X","extra":[1,2]} the null status is consumed and skipped,
     * flightId is set to "X", and the whole extra array is skipped.
     */
    @Override
    public FlightInfo read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null FlightInfo rather than an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Properties are collected in a builder, so a key missing from the JSON leaves that property
      // as the builder starts it.
      FlightInfo.Builder builder = FlightInfo.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its setter is never called, so an explicit null behaves the
        // same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key that appears twice calls its setter twice, so the later value is the one passed to
        // the builder.
        switch (_name) {
          // Matches the "status" key used by write, not the accessor name.
          case "status": {
            TypeAdapter flightStatus_adapter = this.flightStatus_adapter;
            if (flightStatus_adapter == null) {
              flightStatus_adapter = gson.getAdapter(FlightStatus.class);
              this.flightStatus_adapter = flightStatus_adapter;
            }
            builder.flightStatus((FlightStatus) flightStatus_adapter.read(jsonReader));
            break;
          }
          case "flightId": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.flightId((String) string_adapter.read(jsonReader));
            break;
          }
          case "aircraftId": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.aircraftId((String) string_adapter.read(jsonReader));
            break;
          }
          case "flightNumber": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.flightNumber((String) string_adapter.read(jsonReader));
            break;
          }
          case "originIata": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.originIata((String) string_adapter.read(jsonReader));
            break;
          }
          case "originIcao": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.originIcao((String) string_adapter.read(jsonReader));
            break;
          }
          case "originName": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.originName((String) string_adapter.read(jsonReader));
            break;
          }
          case "originPoint": {
            TypeAdapter point_adapter = this.point_adapter;
            if (point_adapter == null) {
              point_adapter = gson.getAdapter(Point.class);
              this.point_adapter = point_adapter;
            }
            builder.originPoint((Point) point_adapter.read(jsonReader));
            break;
          }
          case "destinationIata": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.destinationIata((String) string_adapter.read(jsonReader));
            break;
          }
          case "destinationIcao": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.destinationIcao((String) string_adapter.read(jsonReader));
            break;
          }
          case "destinationName": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.destinationName((String) string_adapter.read(jsonReader));
            break;
          }
          case "destinationPoint": {
            TypeAdapter point_adapter = this.point_adapter;
            if (point_adapter == null) {
              point_adapter = gson.getAdapter(Point.class);
              this.point_adapter = point_adapter;
            }
            builder.destinationPoint((Point) point_adapter.read(jsonReader));
            break;
          }
          case "flightDurationInMinutes": {
            TypeAdapter int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            // Reads through Gson's Integer adapter, so a non-integral number such as 12.5 fails
            // rather than being rounded.
            builder.flightDurationInMinutes((Integer) int__adapter.read(jsonReader));
            break;
          }
          case "routePoints": {
            TypeAdapter list__point_adapter = this.list__point_adapter;
            if (list__point_adapter == null) {
              list__point_adapter = gson.getAdapter(TypeToken.getParameterized(List.class, Point.class));
              this.list__point_adapter = list__point_adapter;
            }
            // The List<Point> adapter returns the parsed list, and the raw cast hands it to the
            // builder without further checks on element types.
            builder.routePoints((List) list__point_adapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped together with their whole value, including nested objects or
          // arrays, so new server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any validation of required properties happens in build(), after the closing brace has been
      // consumed.
      return builder.build();
    }

    /**
     * Produces the fixed text "TypeAdapter(FlightInfo)", which is independent of any data.
     */
    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("FlightInfo")
          .append(")")
          .toString();
    }
  }
}
