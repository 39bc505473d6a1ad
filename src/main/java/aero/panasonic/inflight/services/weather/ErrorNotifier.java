/*
 * Runnable that, when run, passes its fixed error to the request's listener, and does nothing if
 * the request has no listener.
 */
package aero.panasonic.inflight.services.weather;

final class ErrorNotifier implements Runnable {
  private RequestBase request;
  private WeatherV1.Error error;

  ErrorNotifier(final RequestBase request, final WeatherV1.Error error) {
    this.request = request;
    this.error = error;
  }

  @Override
  public final void run() {
    if (request.listener != null) {
      request.listener.onWeatherError(error);
    }
  }
}
