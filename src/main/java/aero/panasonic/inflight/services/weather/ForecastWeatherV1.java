/*
 * Holds one forecast entry parsed from a JSON object by the package-private fromJson factory, with
 * a read-only getter for each field. Parsing never fails on a missing key: numbers and strings
 * fall back to defaults that callers can recognise as absent.
 */
package aero.panasonic.inflight.services.weather;

import org.json.JSONObject;

public final class ForecastWeatherV1 {
  private String condition;
  private int conditionCode;
  private int currentTemp;
  private int highTemp;
  private String icon;
  private int lowTemp;
  private String timestamp;

  /**
   * Reads each key with a default. For {"high_temp":30} the result is highTemp 30, lowTemp and
   * currentTemp Integer.MIN_VALUE, conditionCode 0, and icon, condition and timestamp "". A null
   * json throws NullPointerException.
   */
  static ForecastWeatherV1 fromJson(JSONObject json) {
    ForecastWeatherV1 weather = new ForecastWeatherV1();
    // All three temperatures use Integer.MIN_VALUE as the "not supplied" marker, so a genuine 0
    // degrees is still told apart from a missing value.
    weather.highTemp = json.optInt("high_temp", Integer.MIN_VALUE);
    weather.lowTemp = json.optInt("low_temp", Integer.MIN_VALUE);
    weather.currentTemp = json.optInt("current_temp", Integer.MIN_VALUE);
    weather.icon = json.optString("icon");
    weather.condition = json.optString("condition");
    weather.conditionCode = json.optInt("condition_code", 0);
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

  public final int getHighTemp() {
    return highTemp;
  }

  public final String getIcon() {
    return icon;
  }

  public final int getLowTemp() {
    return lowTemp;
  }

  public final String getTimestamp() {
    return timestamp;
  }

  @Override
  public final String toString() {
    // The text follows parse order, not field declaration order, and includes every field.
    StringBuilder sb = new StringBuilder(ForecastWeatherV1.class.getSimpleName())
                           .append("{")
                           .append("highTemp=")
                           .append(getHighTemp())
                           .append(", lowTemp=")
                           .append(getLowTemp())
                           .append(", currentTemp=")
                           .append(getCurrentTemp())
                           .append(", icon=")
                           .append(getIcon())
                           .append(", condition=")
                           .append(getCondition())
                           .append(", conditionCode=")
                           .append(getConditionCode())
                           .append(", timestamp=")
                           .append(getTimestamp())
                           .append("}");
    return sb.toString();
  }
}
