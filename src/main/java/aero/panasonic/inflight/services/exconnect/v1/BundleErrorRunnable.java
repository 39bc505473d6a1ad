/*
 * Delivers a bundled error code to a request's listener as an ExConnect.Error, mapped through
 * RequestBase.fromDataError.
 */
package aero.panasonic.inflight.services.exconnect.v1;

import android.os.Bundle;

final class BundleErrorRunnable implements Runnable {

  private RequestBase request;
  private Bundle bundle;

  BundleErrorRunnable(RequestBase request, Bundle bundle) {

    this.request = request;
    this.bundle = bundle;
  }

  @Override
  public final void run() {
    // Skipped silently when the listener is null.
    if (request.getListener() != null) {
      request.getListener().onExConnectError(
          RequestBase.fromDataError(bundle.getInt("KEY_ERROR_CODE"))
      );
    }
  }
}
