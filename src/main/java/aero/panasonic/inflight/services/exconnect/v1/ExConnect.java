package aero.panasonic.inflight.services.exconnect.v1;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.exconnect.BuildConfig;

import android.content.Context;

public class ExConnect {

  private ExConnectController controller;

  private ExConnect(Context context) {
    controller = new ExConnectController(context);
  }

  /**
   * A null inFlight is replaced with a fresh instance. If the compatibility check fails, this
   * method returns before creating an ExConnect or calling onInitServiceComplete.
   */
  public static void initService(
          final Context context,
          final IInFlightCallback callback,
          InFlight inFlight) {

    InFlightServices inFlightService = InFlightServices.EX_CONNECT;
    String serviceName = inFlightService.getServiceName();

    if (inFlight == null) {
      inFlight = new InFlight();
    }

    // Check if the service can be initialized
    if (!inFlight.checkCompatibility(context, serviceName, BuildConfig.VERSION_NAME, callback)) {
      return;
    }

    // The application context is passed so the controller does not hold on to the caller's own
    // context, such as an Activity.
    ExConnect exConnect = new ExConnect(context.getApplicationContext());

    // Notify
    if (callback != null) {
      callback.onInitServiceComplete(exConnect, serviceName);
    }

  }

  public void setGroundConnectivityStatusChangedListener(GroundConnectivityStatusChangedListener listener) {
    controller.setGroundConnectivityStatusChangedListener(listener);
  }

  public void getGroundConnectivityStatus(GroundConnectivityStatusRequestListener listener) {
    controller.getGroundConnectivityStatus(listener);
  }

  /**
   * ExConnect Error Codes.
   */
  public enum Error {
    /**
     * Unknown Error.
     */
    EXCONNECT_ERROR_UNKNOWN(1000),
    /**
     * Bad Request.
     */
    EXCONNECT_ERROR_BAD_REQUEST(1001),
    /**
     * Service Not Found.
     */
    EXCONNECT_ERROR_SERVICE_NOT_FOUND(1002),
    /**
     * Internal Error.
     */
    EXCONNECT_ERROR_INTERNAL_ERROR(1003),
    /**
     * Bad Response.
     */
    EXCONNECT_ERROR_BAD_RESPONSE(1004),
    /**
     * Connection Error.
     */
    EXCONNECT_ERROR_CONNECTION_ERROR(1005),

    /**
     * This code sits outside the 1000-1005 range of the other errors. checkError posts it when the
     * response carries code 401.
     */
    EXCONNECT_ERROR_CAPTCHA(0);

    private int errorCode;

    Error(int errorCode) {

      this.errorCode = errorCode;

    }
  }


  public enum ExConnectEventType {
    GROUND_CONNECTIVITY_STATUS_CHANGED,
    TOTAL_COVERAGE_REMAINING_CHANGED,
    TIME_UNTIL_COVERAGE_CHANGED
  }

  /**
   * Every request listener extends this interface. onExConnectError is called through the
   * request's handler, not on the thread that parsed the response.
   */
  protected interface Listener {
    /**
     * Classes which implement ExConnect API calls listener should implement this interface
     * to receive the error callback
     * {@link #getGroundConnectivityStatus(GroundConnectivityStatusRequestListener)}.
     *
     * @param error {@link Error}
     */
    void onExConnectError(Error error);
  }

  //region Listener interfaces
  public interface GroundConnectivityStatusRequestListener extends Listener {
    /**
     * Classes which implement {@link GroundConnectivityStatus} API calls listener should implement
     * this interface to receive the
     * callback {@link #getGroundConnectivityStatus(GroundConnectivityStatusRequestListener)}.
     *
     * @param groundConnectivityStatus the retrieved {@link GroundConnectivityStatus}
     */
    void onGroundConnectivityStatusReceived(GroundConnectivityStatus groundConnectivityStatus);
  }

  public interface GroundConnectivityStatusChangedListener extends Listener {
    /**
     * <p>Classes which implement {@link GroundConnectivityStatus} changed callback should
     * implement this interface to receive the update when the ground connectivity status
     * changes.
     * </p>
     * <p>The parameter <code>eventType</code> specified the event type which has caused
     * this callback to be called.</p>
     *
     * @param eventType eventType which has changed and caused this callback to be invoked.
     */
    void onGroundConnectivityStatusChanged(ExConnectEventType eventType);
  }

  interface CheckCaptchaRequirementRequestListener extends Listener {
    /**
     * Classes which implement Captcha requirement API calls listener should implement this
     * interface to receive the callback.
     *
     * @param captchaRequirement the retrieved {@link CaptchaRequirement}
     */
    void onCheckCaptchaRequirementReceived(CaptchaRequirement captchaRequirement);
  }

  interface EnableDeviceForWhitelistListener extends Listener {
    /**
     * Classes which implement ExConnect API calls listener should implement this interface to
     * receive the whitelist enabling callback.
     */
    void onEnableDeviceForWhitelistSucceed();
  }

  interface WirelessInternetProviderRequestListener extends Listener {
    void onWirelessInternetProviderReceived(Object wirelessInternetProvider);
  }
  //endregion

}
