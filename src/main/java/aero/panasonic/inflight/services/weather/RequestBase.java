/*
 * Base for weather requests that travel through WeatherController. executeAsync remembers the
 * caller's thread as the one for listener callbacks and hands the request to the controller. The
 * controller later fills requestId and feeds answers back through onResponse, or reports errors on
 * that handler. Subclasses supply the parcel sent to the data service and the response parsing.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

abstract class RequestBase<ListenerType extends WeatherV1.Listener> {
  /**
   * Held weakly so a pending request does not keep the controller alive. Once the controller is
   * collected, executeAsync and cancel quietly do nothing.
   */
  private WeakReference<WeatherController> controllerRef;
  /**
   * Created by the first executeAsync. The controller posts error callbacks to this handler, so
   * listeners run on the thread that started the request.
   */
  Handler handler;
  ListenerType listener;
  /**
   * Set by the controller from the data service's reply when the request is sent. It is still null
   * before that, and cancel passes it as is.
   */
  String requestId;
  RequestType requestType;

  RequestBase(WeatherController controller, RequestType requestType, ListenerType listener) {
    this.controllerRef = new WeakReference<>(controller);
    this.requestType = requestType;
    this.listener = listener;
  }

  public void executeAsync() {
    // A thread without a looper falls back to the main looper. The handler is kept, so a later
    // executeAsync from another thread still reports to the first thread.
    if (handler == null) {
      handler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
    }

    WeatherController controller = controllerRef.get();
    if (controller != null) {
      controller.sendRequest(this);
    }
  }

  public void cancel() {
    WeatherController controller = controllerRef.get();
    if (controller != null) {
      controller.cancelRequest(this);
    }
  }

  abstract void onResponse(Bundle bundle);

  protected abstract LtnRequestParcelable toParcelable();

  /**
   * Maps a data-service error id to the public error set. Timeout, network and no-connection
   * errors all become CONNECTION_ERROR, a missing token becomes INTERNAL_ERROR, and any other id
   * becomes UNKNOWN.
   */
  static WeatherV1.Error toWeatherError(int errorId) {
    DataError dataError = DataError.getDataErrorById(errorId);

    switch (dataError) {
      case DATA_ERROR_MISSING_INVALID_TOKEN:
        return WeatherV1.Error.WEATHER_ERROR_INTERNAL_ERROR;
      case DATA_ERROR_REQUIRED_FIELD_MISSING:
        return WeatherV1.Error.WEATHER_ERROR_BAD_REQUEST;
      case DATA_ERROR_SERVICE_NOT_FOUND:
        return WeatherV1.Error.WEATHER_ERROR_SERVICE_NOT_FOUND;
      case DATA_ERROR_TIMEOUT:
      case DATA_ERROR_NETWORK_ERROR:
      case DATA_ERROR_NO_CONNECTION_ERROR:
        return WeatherV1.Error.WEATHER_ERROR_CONNECTION_ERROR;
      default:
        return WeatherV1.Error.WEATHER_ERROR_UNKNOWN;
    }
  }
}
