package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;

import java.util.List;

/**
 * Weather from the IFE server's live-text-news service: current weather (of every airport the
 * server knows, or of one ICAO) and the forecast of one ICAO, plus a notice when the server's
 * weather changes.
 */
public class WeatherV1 {
    public static final String SDK_VERSION = BuildConfig.VERSION;

    private final WeatherController controller;

    private WeatherV1(Context context) {
        controller = new WeatherController(context);
    }

    public static void initService(Context context, IInFlightCallback callback, InFlight inFlight) {
        String serviceName = InFlightServices.LIVE_TEXT_NEWS.getServiceName();
        InFlight sdk = inFlight == null ? new InFlight() : inFlight;
        if (!sdk.checkCompatibility(context, serviceName, SDK_VERSION, callback)) {
            return;
        }
        WeatherV1 weather = new WeatherV1(context.getApplicationContext());
        if (callback != null) {
            callback.onInitServiceComplete(weather, serviceName);
        }
    }

    /** The current weather of every airport the server has weather for. */
    public void getCurrentWeather(CurrentWeatherRequestListener listener) {
        getCurrentWeather(null, listener);
    }

    /** The current weather of one airport (ICAO code). */
    public void getCurrentWeather(String icao, CurrentWeatherRequestListener listener) {
        CurrentWeatherRequest request = new CurrentWeatherRequest(controller, listener);
        request.icao = icao;
        request.executeAsync();
    }

    /** The forecast of one airport (ICAO code): today first, then the following days. */
    public void getForecastWeather(String icao, ForecastWeatherRequestListener listener) {
        ForecastWeatherRequest request = new ForecastWeatherRequest(controller, listener);
        request.icao = icao;
        request.executeAsync();
    }

    public void setWeatherUpdateListener(WeatherUpdateListener listener) {
        controller.setWeatherUpdateListener(listener);
    }

    public enum Error {
        WEATHER_ERROR_UNKNOWN,
        WEATHER_ERROR_BAD_REQUEST,
        WEATHER_ERROR_SERVICE_NOT_FOUND,
        WEATHER_ERROR_INTERNAL_ERROR,
        WEATHER_ERROR_BAD_RESPONSE,
        WEATHER_ERROR_CONNECTION_ERROR
    }

    public interface Listener {
        void onWeatherError(Error error);
    }

    public interface CurrentWeatherRequestListener extends Listener {
        void onCurrentWeatherReceived(List<CurrentWeatherV1> weatherList);
    }

    public interface ForecastWeatherRequestListener extends Listener {
        void onForecastWeatherReceived(List<ForecastWeatherV1> weatherList);
    }

    public interface WeatherUpdateListener {
        void onWeatherUpdated();
    }
}
