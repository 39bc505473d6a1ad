/*
 * Runnable that RequestBase posts to its handler to hand a fixed ExConnect.Error to the request's
 * listener.
 */
package aero.panasonic.inflight.services.exconnect.v1;

final class ErrorRunnable implements Runnable {

  private RequestBase request;
  private ExConnect.Error error;

  ErrorRunnable(RequestBase request, ExConnect.Error error) {

    this.request = request;
    this.error = error;
  }

  @Override
  public final void run() {
    // Nothing happens when the listener is null.
    if (request.getListener() != null) {
      request.getListener().onExConnectError(error);
    }
  }
}
