/*
 * Builds the request for forecast weather and turns the service's reply into ForecastWeatherV1
 * objects for the caller's listener. toParcelable adds the icao when one is set. onResponse uses
 * the reference in the response bundle to read the reply text through IfeFileProvider and parses
 * it. It then posts either the list or WEATHER_ERROR_BAD_RESPONSE to handler.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Asks the live-text-news service for ForecastWeather entries; icao limits them to one airport. */
class ForecastWeatherRequest extends RequestBase<WeatherV1.ForecastWeatherRequestListener> {
    private final WeatherController controller;
    String icao;

    ForecastWeatherRequest(WeatherController controller, WeatherV1.ForecastWeatherRequestListener listener) {
        super(controller, RequestType.REQUEST_LTN_FORECAST_WEATHER, listener);
        this.controller = controller;
    }

    @Override
    protected LtnRequestParcelable toParcelable() {
        Bundle params = new Bundle();
        // Null and "" are treated alike: the bundle then carries no "icao" key.
        if (icao != null && !icao.isEmpty()) {
            params.putString("icao", icao);
        }
        return new LtnRequestParcelable(requestType, params);
    }

    @Override
    void onResponse(Bundle bundle) {
        final List<ForecastWeatherV1> list = new ArrayList<>();
        try {
            String ref = bundle.getString("KEY_RESPONSE_JSON_STRING");
            String json = IfeFileProvider.getResponseString(controller.getContentResolver(), ref).trim();
            // Accepts either a top-level array or an object whose "weather" member is the array.
            // If that member is missing, array is null, so the loop adds nothing and an empty list
            // is delivered.
            JSONArray array = json.startsWith("[") ? new JSONArray(json) : new JSONObject(json).optJSONArray("weather");
            for (int i = 0; array != null && i < array.length(); i++) {
                list.add(ForecastWeatherV1.fromJson(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            // Any exception during reading or parsing, including one from
            // ForecastWeatherV1.fromJson, drops the entries gathered so far and reports only the
            // error.
            if (handler != null) handler.post(new ErrorNotifier(this, WeatherV1.Error.WEATHER_ERROR_BAD_RESPONSE));
            return;
        }
        if (handler != null) {
            // With a null handler neither the list nor an error reaches the listener.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onForecastWeatherReceived(list);
                }
            });
        }
    }
}
