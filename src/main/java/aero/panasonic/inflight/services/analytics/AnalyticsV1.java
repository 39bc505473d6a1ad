/*
 * Gives apps their entry point. initService checks compatibility through InFlight, and only when
 * the check passes does it build an instance. The private constructor then picks a seatback
 * controller or the data-service controller. On the data-service path, the callback receives the
 * new instance through onInitServiceComplete; the seatback controller instead gets the instance
 * and the callback. Each public method forwards to the chosen controller, and finalize calls its
 * cleanup.
 */
package aero.panasonic.inflight.services.analytics;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

public class AnalyticsV1 {
    private static final String TAG = AnalyticsV1.class.getSimpleName();
    /**
     * Passed to the compatibility check as this service's version.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    private AnalyticsControllerBase controller;
    private Context context;

    /**
     * Each value carries the int sent in application-state requests.
     */
    public enum State {
        START(1),
        STOP(0);
        private int mState;

        State(int state) {
            this.mState = state;
        }

        public final int getState() {
            return mState;
        }
    }

    // private ctor prevents creation of new objects
    private AnalyticsV1(Context ctx, IInFlightCallback callback) {
        this.context = ctx;
        if (isSeatbackDevice()) {
            // The seatback controller receives this instance and the callback for its own
            // completion handling.
            controller = new SeatAnalyticsController(this, ctx.getApplicationContext(), callback);
        } else {
            controller = new AnalyticsController(ctx.getApplicationContext());
            if (callback != null) {
                callback.onInitServiceComplete(this, InFlightServices.ANALYTICS_V1_SERVICE.getServiceName());
            }
        }
    }

    public static void initService(Context ctx, IInFlightCallback callback, InFlight inflightIn) {
        Log.v(TAG, "initService()");

        // check compatibility
        InFlight inflight = (inflightIn == null) ? new InFlight() : inflightIn;
        String serviceName = InFlightServices.ANALYTICS_V1_SERVICE.getServiceName();
        String serviceVersion = SDK_VERSION;

        // A failed check returns without creating an instance.
        if (!inflight.checkCompatibility(ctx, serviceName, serviceVersion, callback)) {
            return;
        }
        // initialize
        new AnalyticsV1(ctx, callback);
    }

    private static boolean isSeatbackDevice() {
        return ServiceUtil.isOnSeatback();
    }

    // Set application name
    public void setAppName(String app_name) {
        controller.setAppName(app_name);
    }

    // Set app version
    public void setAppVersion(String version) {
        controller.setAppVersion(version);
    }

    // Application start/stop
    public void applicationStart() {
        controller.applicationStateChange(State.START);
    }

    public void applicationStop() {
        int appNameLabelRes = context.getApplicationInfo().labelRes;
        controller.applicationStateChange(State.STOP);
    }

    // Change language
    public void languageChange(String language) {
        // Passing null as the source makes the controller use its recorded language.
        controller.languageChange(null, language);
    }

    // Switch screen to target screen
    public void screenChange(String from_screen, String to_screen) {
        controller.screenChange(from_screen, to_screen);
    }

    // Switch screen to target screen, with additional parameters
    public void screenChange(String from_screen, String to_screen, String param1, String param2, String param3) {
        controller.screenChange(from_screen, to_screen, param1, param2, param3);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        if (controller != null) {
            // Cleanup also runs when the instance is garbage-collected, releasing the controller's
            // binding and listeners.
            controller.cleanup();
        }
    }
}
