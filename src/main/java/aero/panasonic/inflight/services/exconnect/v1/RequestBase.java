/*
 * Shared base for ExConnect requests. executeAsync binds a Handler to the calling thread's looper,
 * or to the main looper if that thread has none, and then passes the request to its controller.
 * Subclasses handle replies in onBundleReceived. Results and errors are posted as Runnables to
 * that handler, so listeners run on its looper thread. checkError and fromDataError turn server
 * JSON codes and data-service error ids into ExConnect.Error values.
 */
package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

abstract class RequestBase<ListenerType extends ExConnect.Listener> {

  private Handler handler;

  /**
   * Held weakly so a pending request does not keep the controller alive; executeAsync does nothing
   * once it has been collected.
   */
  private WeakReference<ExConnectController> controllerRef;
  private RequestType requestType;
  ListenerType listener;

  RequestBase(ExConnectController controller, RequestType type, ListenerType cbListener) {
    controllerRef = new WeakReference<>(controller);
    requestType = type;
    listener = cbListener;
  }

  final RequestType getRequestType() {
    return requestType;
  }

  final ListenerType getListener() {
    return listener;
  }

  protected abstract ExConnectRequestParcelable toParcelable();

  public void executeAsync() {
    // The handler is only created on the first execute, so post and notifyError drop their
    // runnables if called before executeAsync.
    if (handler == null) {
      handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    ExConnectController controller = controllerRef.get();
    if (controller != null) {
      controller.execute(this);
    }
  }

  abstract void onBundleReceived(Bundle bundle);

  final void post(Runnable runnable) {
    if (handler != null) {
      handler.post(runnable);
    }
  }

  final void notifyError(ExConnect.Error error) {

    Runnable r = new ErrorRunnable(this, error);
    if (handler != null) {
      handler.post(r);
    }
  }

  protected boolean checkError(JSONObject response) {


    if (response.has("error") || response.has("code")) {

      // A numeric "error" key wins; only when it is missing or non-numeric does "code" supply the
      // value, e.g. {"code":503} gives 503.
      int errorCode = response.optInt("error", -1);
      if (errorCode == -1) {
        errorCode = response.optInt("code");
      }

      // Only 401 and server-side 5xx codes are reported to the listener
      if (errorCode == 401) {

        Runnable r = new ErrorRunnable(this, ExConnect.Error.EXCONNECT_ERROR_CAPTCHA);
        if (handler != null) {
          handler.post(r);
        }

      } else if (errorCode == 500 ||
          errorCode == 502 ||
          errorCode == 503 ||
          errorCode == 504) {

        Runnable r = new ErrorRunnable(this, ExConnect.Error.EXCONNECT_ERROR_INTERNAL_ERROR);
        if (handler != null) {
          handler.post(r);
        }
      }

      // Returns true for any error or code key, even for codes like 404 that post nothing to the
      // listener.
      return true;
    }
    return false;
  }

  static ExConnect.Error fromDataError(int error) {

    switch (DataError.getDataErrorById(error)) {

      case DATA_ERROR_NETWORK_ERROR:
      case DATA_ERROR_TIMEOUT:
      case DATA_ERROR_NO_CONNECTION_ERROR:
        return ExConnect.Error.EXCONNECT_ERROR_CONNECTION_ERROR;

      case DATA_ERROR_REQUIRED_FIELD_MISSING: {
        return ExConnect.Error.EXCONNECT_ERROR_BAD_REQUEST;
      }
      default:
        return ExConnect.Error.EXCONNECT_ERROR_UNKNOWN;
    }

  }
}
