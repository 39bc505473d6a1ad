/*
 * Holds one current-weather record read from a JSON object by the package-private fromJson
 * factory, and exposes it read-only through getters and toString. Every field is filled once in
 * fromJson and never changed after that. Missing keys do not fail the parse: they fall back to
 * defaults that callers can test for.
 */
package aero.panasonic.inflight.services.weather;

import org.json.JSONObject;

public final class CurrentWeatherV1 {
  private String condition;
  private int conditionCode;
  private int currentTemp;
  /**
   * No getter reads this field; it shows up only in toString.
   */
  private String forecastWeatherUrl;
  private String icaoCode;
  private String icon;
  private String name;
  private String regionId;
  private String regionName;
  private String timestamp;

  /**
   * Every key is optional: a missing string key gives the empty string, a missing condition_code
   * gives 0, and a missing current_temp gives Integer.MIN_VALUE. For example {"condition":"Sunny"}
   * yields condition "Sunny", conditionCode 0, currentTemp Integer.MIN_VALUE and every other
   * string "". A null json throws NullPointerException on the first opt call.
   */
  static CurrentWeatherV1 fromJson(final JSONObject json) {
    CurrentWeatherV1 weather = new CurrentWeatherV1();
    weather.condition = json.optString("condition");
    weather.conditionCode = json.optInt("condition_code", 0);
    // Integer.MIN_VALUE stands for "no temperature", so it stays apart from a real 0 degrees.
    // Callers should compare against it before they display the value.
    weather.currentTemp = json.optInt("current_temp", Integer.MIN_VALUE);
    weather.forecastWeatherUrl = json.optString("forecast_weather_url");
    weather.icaoCode = json.optString("icao_code");
    weather.icon = json.optString("icon");
    weather.name = json.optString("name");
    weather.regionName = json.optString("region_name");
    weather.regionId = json.optString("region_id");
    weather.timestamp = json.optString("timestamp");
    return weather;
  }

  public final String getCondition() {
    return condition;
  }

  public final int getConditionCode() {
    return conditionCode;
  }

  public final int getCurrentTemp() {
    return currentTemp;
  }

  public final String getIcaoCode() {
    return icaoCode;
  }

  public final String getIcon() {
    return icon;
  }

  public final String getName() {
    return name;
  }

  public final String getRegionId() {
    return regionId;
  }

  public final String getRegionName() {
    return regionName;
  }

  public final String getTimestamp() {
    return timestamp;
  }

  @Override
  public final String toString() {
    // Lists the fields in a fixed order, reading them through the getters. The exception is
    // forecastWeatherUrl, which has no getter and is read directly.
    StringBuilder sb = new StringBuilder(CurrentWeatherV1.class.getSimpleName())
                           .append("{")
                           .append("condition=")
                           .append(getCondition())
                           .append(", conditionCode=")
                           .append(getConditionCode())
                           .append(", currentTemp=")
                           .append(getCurrentTemp())
                           .append(", forecastWeatherUrl")
                           .append(forecastWeatherUrl)
                           .append(", icaoCode=")
                           .append(getIcaoCode())
                           .append(", icon=")
                           .append(getIcon())
                           .append(", name=")
                           .append(getName())
                           .append(", regionName=")
                           .append(getRegionName())
                           .append(", regionId=")
                           .append(getRegionId())
                           .append(", timestamp=")
                           .append(getTimestamp())
                           .append("}");
    return sb.toString();
  }
}
