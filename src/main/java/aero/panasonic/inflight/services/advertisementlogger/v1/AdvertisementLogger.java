package aero.panasonic.inflight.services.advertisementlogger.v1;

import android.content.Context;

/**
 * One instance per process, wrapping a single controller.
 */
public class AdvertisementLogger {
  private AdLoggerController controller;
  private static AdvertisementLogger instance;

  private AdvertisementLogger(Context context) {
    controller = new AdLoggerController(context);
  }

  /**
   * returns instance of AdvertisementLogger Singleton
   *
   * @param context Client's application's context
   * @return Instance of AdvertisementLogger
   */
  static synchronized public AdvertisementLogger getInstance(Context context) {
    if (instance == null) {
      // Only the first caller's context is used. The controller keeps its application context, and
      // later contexts are ignored.
      instance = new AdvertisementLogger(context);
    }
    return instance;
  }

  public interface Listener {
    void onSuccess();

    void onError(Error error);
  }

  /**
   * logImpression passes the ad item to the controller to be logged
   * @param item AdvertisementItem contains data about adId and zone path
   */
  public void logImpression(AdvertisementItem item) {
    controller.logImpression(item);
  }

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    controller.onStop();
    controller = null;
    // Clearing the instance makes the next getInstance build a fresh logger and controller.
    instance = null;
  }
}
