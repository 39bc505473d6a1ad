/*
 * Converts FlightProgress snapshots to and from JSON objects through Gson's streaming API. These
 * snapshots hold a position, numeric readings, two boolean flags, two time strings and a list of
 * tracked points. The nested GsonTypeAdapter writes sixteen properties in a fixed key order and
 * reads them back in any order into a FlightProgress.Builder. Adapters for the property types come
 * lazily from the Gson instance given to the adapter and are cached in volatile fields shared by
 * write and read. Primitive properties are always written. Reference properties may be written as
 * null, and when reading, nulls and unknown keys are skipped.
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
 * Abstract layer between FlightProgress's value implementation and its superclass; it keeps no
 * state itself and only hosts the JSON adapter.
 */
abstract class $AutoValue_FlightProgress extends $$AutoValue_FlightProgress {

  /**
   * Forwards all sixteen properties unchanged, in the same order, to the superclass constructor,
   * so the two parameter lists must stay aligned.
   */
  $AutoValue_FlightProgress(
      Point position,
      double altitude,
      double heading,
      double airSpeed,
      double groundSpeed,
      double airTemperature,
      int distanceToDest,
      int distanceFromDeparture,
      int timeToDestInMinutes,
      int timeInAirInMinutes,
      double progress,
      boolean doorOpen,
      boolean weightOffWheels,
      String takeOffTime,
      String eta,
      List<Point> trackedRoutePoints) {
    super(
        position,
        altitude,
        heading,
        airSpeed,
        groundSpeed,
        airTemperature,
        distanceToDest,
        distanceFromDeparture,
        timeToDestInMinutes,
        timeInAirInMinutes,
        progress,
        doorOpen,
        weightOffWheels,
        takeOffTime,
        eta,
        trackedRoutePoints);
  }

  /**
   * Reusable across many calls; its only mutable state is the six adapter caches, each filled on
   * first use.
   */
  static final class GsonTypeAdapter extends TypeAdapter<FlightProgress> {
    /**
     * Supplies every nested adapter, so adapters registered on this Gson instance for Point affect
     * both position and the tracked point list.
     */
    private final Gson gson;

    /**
     * Volatile caches: a filled adapter becomes visible to other threads, and a race only costs an
     * extra getAdapter call. One cache per type serves all properties of that type, for example
     * six doubles share double__adapter.
     */
    private volatile TypeAdapter point_adapter;
    private volatile TypeAdapter double__adapter;
    private volatile TypeAdapter int__adapter;
    private volatile TypeAdapter boolean__adapter;
    private volatile TypeAdapter string_adapter;
    private volatile TypeAdapter list__point_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes one JSON object whose keys always come out in the order below; a null FlightProgress
     * becomes a bare JSON null.
     */
    @Override
    public void write(JsonWriter jsonWriter, FlightProgress object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      
      // Only position, takeOffTime, eta and trackedRoutePoints can be null; the primitive
      // properties further down have no null branch.
      jsonWriter.name("position");
      if (object.position() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter point_adapter = this.point_adapter;
        if (point_adapter == null) {
          point_adapter = gson.getAdapter(Point.class);
          this.point_adapter = point_adapter;
        }
        point_adapter.write(jsonWriter, object.position());
      }
      
      jsonWriter.name("altitude");
      // The double is boxed and written through Gson's Double adapter; NaN or infinite values are
      // rejected unless the Gson instance allows special floating-point values.
      TypeAdapter double__adapter = this.double__adapter;
      if (double__adapter == null) {
        double__adapter = gson.getAdapter(Double.class);
        this.double__adapter = double__adapter;
      }
      double__adapter.write(jsonWriter, object.altitude());
      
      jsonWriter.name("heading");
      // The numbered locals all re-read the same shared cache field, so after the first double is
      // written, each later double reuses that adapter.
      TypeAdapter double__adapter1 = this.double__adapter;
      if (double__adapter1 == null) {
        double__adapter1 = gson.getAdapter(Double.class);
        this.double__adapter = double__adapter1;
      }
      double__adapter1.write(jsonWriter, object.heading());
      
      jsonWriter.name("airSpeed");
      TypeAdapter double__adapter2 = this.double__adapter;
      if (double__adapter2 == null) {
        double__adapter2 = gson.getAdapter(Double.class);
        this.double__adapter = double__adapter2;
      }
      double__adapter2.write(jsonWriter, object.airSpeed());
      
      jsonWriter.name("groundSpeed");
      TypeAdapter double__adapter3 = this.double__adapter;
      if (double__adapter3 == null) {
        double__adapter3 = gson.getAdapter(Double.class);
        this.double__adapter = double__adapter3;
      }
      double__adapter3.write(jsonWriter, object.groundSpeed());
      
      jsonWriter.name("airTemperature");
      TypeAdapter double__adapter4 = this.double__adapter;
      if (double__adapter4 == null) {
        double__adapter4 = gson.getAdapter(Double.class);
        this.double__adapter = double__adapter4;
      }
      double__adapter4.write(jsonWriter, object.airTemperature());
      
      // Distances and times are ints, written as whole numbers; 420 is written as 420 with no
      // decimal point.
      jsonWriter.name("distanceToDest");
      TypeAdapter int__adapter = this.int__adapter;
      if (int__adapter == null) {
        int__adapter = gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter;
      }
      int__adapter.write(jsonWriter, object.distanceToDest());
      
      jsonWriter.name("distanceFromDeparture");
      TypeAdapter int__adapter1 = this.int__adapter;
      if (int__adapter1 == null) {
        int__adapter1 = gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter1;
      }
      int__adapter1.write(jsonWriter, object.distanceFromDeparture());
      
      jsonWriter.name("timeToDestInMinutes");
      TypeAdapter int__adapter2 = this.int__adapter;
      if (int__adapter2 == null) {
        int__adapter2 = gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter2;
      }
      int__adapter2.write(jsonWriter, object.timeToDestInMinutes());
      
      jsonWriter.name("timeInAirInMinutes");
      TypeAdapter int__adapter3 = this.int__adapter;
      if (int__adapter3 == null) {
        int__adapter3 = gson.getAdapter(Integer.class);
        this.int__adapter = int__adapter3;
      }
      int__adapter3.write(jsonWriter, object.timeInAirInMinutes());
      
      // Progress is written as whatever double the accessor returns; no range such as 0 to 1 is
      // enforced here.
      jsonWriter.name("progress");
      TypeAdapter double__adapter5 = this.double__adapter;
      if (double__adapter5 == null) {
        double__adapter5 = gson.getAdapter(Double.class);
        this.double__adapter = double__adapter5;
      }
      double__adapter5.write(jsonWriter, object.progress());
      
      // Both flags are primitive booleans, so they are always written as true or false, never
      // null.
      jsonWriter.name("doorOpen");
      TypeAdapter boolean__adapter = this.boolean__adapter;
      if (boolean__adapter == null) {
        boolean__adapter = gson.getAdapter(Boolean.class);
        this.boolean__adapter = boolean__adapter;
      }
      boolean__adapter.write(jsonWriter, object.doorOpen());
      
      jsonWriter.name("weightOffWheels");
      TypeAdapter boolean__adapter1 = this.boolean__adapter;
      if (boolean__adapter1 == null) {
        boolean__adapter1 = gson.getAdapter(Boolean.class);
        this.boolean__adapter = boolean__adapter1;
      }
      boolean__adapter1.write(jsonWriter, object.weightOffWheels());
      
      // Takeoff time and eta are handled as plain strings; no date parsing or formatting happens
      // in this adapter.
      jsonWriter.name("takeOffTime");
      // A null string still gets its key and nullValue; the writer's serializeNulls setting
      // decides whether the pair is emitted.
      if (object.takeOffTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.takeOffTime());
      }
      
      jsonWriter.name("eta");
      if (object.eta() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.eta());
      }
      
      // Null becomes JSON null, an empty list becomes an empty array, and each element otherwise
      // goes through the Point adapter in list order.
      jsonWriter.name("trackedRoutePoints");
      if (object.trackedRoutePoints() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter list__point_adapter = this.list__point_adapter;
        if (list__point_adapter == null) {
          list__point_adapter = gson.getAdapter(TypeToken.getParameterized(List.class, Point.class));
          this.list__point_adapter = list__point_adapter;
        }
        list__point_adapter.write(jsonWriter, object.trackedRoutePoints());
      }
      
      jsonWriter.endObject();
    }

    /**
     * Builds a FlightProgress from one JSON object with keys in any order. For
     * {"altitude":35000.5,"eta":null,"doorOpen":false,"foo":{}} altitude is set to 35000.5, eta is
     * consumed and skipped, doorOpen is set to false, and the object under foo is skipped whole.
     */
    @Override
    public FlightProgress read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null FlightProgress instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values are gathered in a builder, so any key missing from the JSON leaves its property as
      // the builder starts it.
      FlightProgress.Builder builder = FlightProgress.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null skips the setter entirely, so a null for a primitive property such as
        // altitude never reaches the builder.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key calls its setter again, so the last occurrence is what the builder
        // receives.
        switch (_name) {
          case "position": {
            TypeAdapter point_adapter = this.point_adapter;
            if (point_adapter == null) {
              point_adapter = gson.getAdapter(Point.class);
              this.point_adapter = point_adapter;
            }
            builder.position((Point) point_adapter.read(jsonReader));
            break;
          }
          case "altitude": {
            TypeAdapter double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = gson.getAdapter(Double.class);
              this.double__adapter = double__adapter;
            }
            // The Double adapter accepts any JSON number, so an integer such as 35000 also reads
            // as 35000.0.
            builder.altitude((Double) double__adapter.read(jsonReader));
            break;
          }
          case "heading": {
            TypeAdapter double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = gson.getAdapter(Double.class);
              this.double__adapter = double__adapter;
            }
            builder.heading((Double) double__adapter.read(jsonReader));
            break;
          }
          case "airSpeed": {
            TypeAdapter double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = gson.getAdapter(Double.class);
              this.double__adapter = double__adapter;
            }
            builder.airSpeed((Double) double__adapter.read(jsonReader));
            break;
          }
          case "groundSpeed": {
            TypeAdapter double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = gson.getAdapter(Double.class);
              this.double__adapter = double__adapter;
            }
            builder.groundSpeed((Double) double__adapter.read(jsonReader));
            break;
          }
          case "airTemperature": {
            TypeAdapter double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = gson.getAdapter(Double.class);
              this.double__adapter = double__adapter;
            }
            builder.airTemperature((Double) double__adapter.read(jsonReader));
            break;
          }
          case "distanceToDest": {
            TypeAdapter int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            // Gson's Integer adapter rejects non-integral numbers such as 12.5 instead of
            // truncating them.
            builder.distanceToDest((Integer) int__adapter.read(jsonReader));
            break;
          }
          case "distanceFromDeparture": {
            TypeAdapter int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            builder.distanceFromDeparture((Integer) int__adapter.read(jsonReader));
            break;
          }
          case "timeToDestInMinutes": {
            TypeAdapter int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            builder.timeToDestInMinutes((Integer) int__adapter.read(jsonReader));
            break;
          }
          case "timeInAirInMinutes": {
            TypeAdapter int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = gson.getAdapter(Integer.class);
              this.int__adapter = int__adapter;
            }
            builder.timeInAirInMinutes((Integer) int__adapter.read(jsonReader));
            break;
          }
          case "progress": {
            TypeAdapter double__adapter = this.double__adapter;
            if (double__adapter == null) {
              double__adapter = gson.getAdapter(Double.class);
              this.double__adapter = double__adapter;
            }
            builder.progress((Double) double__adapter.read(jsonReader));
            break;
          }
          case "doorOpen": {
            TypeAdapter boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = gson.getAdapter(Boolean.class);
              this.boolean__adapter = boolean__adapter;
            }
            // The value goes through Gson's Boolean adapter, then is handed to the builder as a
            // Boolean.
            builder.doorOpen((Boolean) boolean__adapter.read(jsonReader));
            break;
          }
          case "weightOffWheels": {
            TypeAdapter boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
              boolean__adapter = gson.getAdapter(Boolean.class);
              this.boolean__adapter = boolean__adapter;
            }
            builder.weightOffWheels((Boolean) boolean__adapter.read(jsonReader));
            break;
          }
          case "takeOffTime": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.takeOffTime((String) string_adapter.read(jsonReader));
            break;
          }
          case "eta": {
            TypeAdapter string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            builder.eta((String) string_adapter.read(jsonReader));
            break;
          }
          case "trackedRoutePoints": {
            TypeAdapter list__point_adapter = this.list__point_adapter;
            if (list__point_adapter == null) {
              list__point_adapter = gson.getAdapter(TypeToken.getParameterized(List.class, Point.class));
              this.list__point_adapter = list__point_adapter;
            }
            // The raw cast passes the parsed List<Point> to the builder without checking element
            // types again.
            builder.trackedRoutePoints((List) list__point_adapter.read(jsonReader));
            break;
          }
          // Unrecognised keys are skipped along with their full value, so extra fields in the feed
          // do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Checks on required properties, if any, happen in build(), after the closing brace has been
      // consumed.
      return builder.build();
    }

    /**
     * Returns the fixed text "TypeAdapter(FlightProgress)", which does not depend on any data.
     */
    @Override
    public String toString() {
      return new StringBuilder()
          .append("TypeAdapter(")
          .append("FlightProgress")
          .append(")")
          .toString();
    }
  }
}
