/*
 * Base for ad logger requests. Subclasses supply the parcelable sent to the service and handle the
 * response Bundle, and executeAsync routes the request back through the controller that created
 * it.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;

import android.os.Bundle;

import java.lang.ref.WeakReference;

abstract class RequestBase<ListenerType extends AdvertisementLogger.Listener> {
  /**
   * Weak, so a request does not keep its controller alive; once the controller is collected,
   * executeAsync does nothing.
   */
  private WeakReference<AdLoggerController> controllerRef;
  private String contentType;

  RequestBase(AdLoggerController controller) {
    this.controllerRef = new WeakReference<AdLoggerController>(controller);
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public String getContentType() {
    return contentType;
  }

  abstract void onResponse(Bundle responseBundle);

  abstract AdLoggerRequestParcelable toParcelable();

  public void executeAsync() {
    AdLoggerController controller = controllerRef.get();
    if (controller != null) {
      controller.dispatchRequest(this);
    }
  }

}
