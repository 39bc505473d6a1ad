/*
 * Turns a JSON string into a FlightStatus for Gson: only the exact text ACTIVE counts as active,
 * and every other string, empty or not, is terminated.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valnovia.android.entertainment.onboard.client.entity.FlightStatus;

import java.lang.reflect.Type;

public class FlightStatusDeserializer implements JsonDeserializer<FlightStatus> {

  @Override
  public FlightStatus deserialize(JsonElement json, Type type, JsonDeserializationContext context)
      throws JsonParseException {
    // Objects and arrays are rejected here, but a number or boolean primitive passes and is read
    // through its text form.
    if (!json.isJsonPrimitive()) {
      throw new JsonParseException("Expected JSONPrimitive");
    }
    String flightStatus = json.getAsString();
    if (TextUtils.isEmpty(flightStatus)) {
      return FlightStatus.TERMINATED;
    }
    // Matching is case-sensitive, so "active" or "Active" ends as TERMINATED.
    switch (flightStatus) {
      case "ACTIVE":
        return FlightStatus.ACTIVE;
      case "TERMINATED":
        // intentional fallthrough
      default:
        return FlightStatus.TERMINATED;
    }
  }
}
