/*
 * Public entry point for flight data. initService checks compatibility and builds an instance,
 * which creates a FlightDataController. It reports readiness or failure through IInFlightCallback,
 * so the instance only reaches callers in onInitServiceComplete. subscribe and unsubscribe pass
 * through to the controller. Callbacks are wrapped so listeners also receive this instance. Every
 * getter reads its value from the controller on each call.
 */
package aero.panasonic.inflight.services.flightdata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FlightDataV1 {
    public static final String SDK_VERSION = "04.05.00.1";

    public interface FlightDataListener {
        void onFlightDataChanged(FlightDataV1 flightDataV1, FlightDataV1Info flightDataV1Info);
    }

    public interface FlightDataReadyListener {
        void onFlightDataError(FlightDataV1 flightDataV1);

        void onFlightDataReady(FlightDataV1 flightDataV1);
    }

    /**
     * Returned by getFlightPhase as the controller supplies it.
     */
    public enum FlightPhase {
        UNKNOWN_PHASE,
        POWER_UP,
        ENGINES_START,
        TAKE_OFF_POWER,
        ACCELERATING,
        LIFT_OFF,
        CLIMB,
        CRUISING,
        DESCENDING,
        APPROACH,
        GO_AROUND,
        FLARE,
        TOUCHDOWN,
        TAXI_TO_STOP,
        ENGINES_STOP,
        MAINTENANCE
    }

    private Context context = null;
    private FlightDataController flightDataController;
    private FlightDataListener listener;
    private FlightDataReadyListener readyListener;

    /**
     * A null InFlight is replaced by a fresh one. If the compatibility check fails, nothing is
     * built. The application context is passed on, so the service does not keep a shorter-lived
     * context.
     */
    public static void initService(final Context context, final IInFlightCallback inFlightCallback, InFlight inFlight) {
        final String NAME = InFlightServices.FLIGHTDATA_V1_SERVICE.getServiceName();
        if (!(inFlight == null ? new InFlight() : inFlight).checkCompatibility(context, NAME, SDK_VERSION, inFlightCallback)) {
            return;
        }
        // The constructor is private, so this is the only way shown to get an instance.
        new FlightDataV1(context.getApplicationContext(), new FlightDataReadyListener() {
            public final void onFlightDataReady(FlightDataV1 service) {
                if (inFlightCallback != null) {
                    // NAME is passed along so the caller can tell which service finished.
                    inFlightCallback.onInitServiceComplete(service, NAME);
                }
            }

            public final void onFlightDataError(FlightDataV1 service) {
                if (inFlightCallback != null) {
                    inFlightCallback.onInitServiceFailed(NAME, InFlight.Error.ERROR_SERVICE_INTERNAL);
                }
            }
        });
    }

    private FlightDataV1(Context context, FlightDataReadyListener readyListener) {
        final FlightDataV1 flightDataV1 = this;
        this.context = context;
        this.readyListener = readyListener;
        // Turns the controller's argument-less readiness callbacks into the public ones carrying
        // this instance.
        this.flightDataController = new FlightDataController(this.context, new FlightDataController.FlightDataReadyListener() {
            public final void onFlightDataReady() {
                FlightDataV1.this.readyListener.onFlightDataReady(flightDataV1);
            }

            public final void onFlightDataError() {
                FlightDataV1.this.readyListener.onFlightDataError(flightDataV1);
            }
        });
    }

    /**
     * The listener field is replaced on each call, and the wrapper reads it when an event arrives.
     * So the most recent listener receives events from earlier subscriptions too.
     */
    public void subscribe(ArrayList<FlightDataV1Info> events, FlightDataListener listener) {
        this.listener = listener;
        final FlightDataV1 flightDataV1 = this;
        this.flightDataController.subscribe(events, new FlightDataController.FlightDataListener() {
            public final void onFlightDataChanged(FlightDataV1Info flightDataInfo) {
                FlightDataV1.this.listener.onFlightDataChanged(flightDataV1, flightDataInfo);
            }
        });
    }

    /**
     * Clears the listener only when the controller reports no events left; subscribe [A,B] then
     * unsubscribe [A] keeps it.
     */
    public void unsubscribe(ArrayList<FlightDataV1Info> events) {
        this.flightDataController.unsubscribe(events);
        List<Integer> subscribedEvents = this.flightDataController.getFlightDataEvents();
        if (subscribedEvents == null || subscribedEvents.size() == 0) {
            this.listener = null;
            this.flightDataController.clearListener();
        }
    }

    /**
     * Like every getter below, this adds no caching or conversion of its own.
     */
    public String getTailNumber() {
        return this.flightDataController.getTailNumber();
    }

    public String getDateTimeUtc() {
        return this.flightDataController.getDateTimeUtc();
    }

    public String getAirCraftType() {
        return this.flightDataController.getAirCraftType();
    }

    /**
     * Units and range come from the controller's data, not from anything here.
     */
    public int getAltitude() {
        return this.flightDataController.getAltitude();
    }

    public FlightDataCoordinate getOriginCoordinates() {
        return this.flightDataController.getOriginCoordinates();
    }

    public FlightDataCoordinate getDestinationCoordinates() {
        return this.flightDataController.getDestinationCoordinates();
    }

    public int getDistanceToOrigin() {
        return this.flightDataController.getDistanceToOrigin();
    }

    public int getDistanceToDestination() {
        return this.flightDataController.getDistanceToDestination();
    }

    public String getFlightNumber() {
        return this.flightDataController.getFlightNumber();
    }

    public FlightPhase getFlightPhase() {
        return this.flightDataController.getFlightPhase();
    }

    public String getFlightState() {
        return this.flightDataController.getFlightState();
    }

    public String getFlightId() {
        return this.flightDataController.getFlightId();
    }

    public int getDistanceCoveredPercentage() {
        return this.flightDataController.getDistanceCoveredPercentage();
    }

    public int getGroundSpeed() {
        return this.flightDataController.getGroundSpeed();
    }

    public int getHeadWindSpeed() {
        return this.flightDataController.getHeadWindSpeed();
    }

    /**
     * Mach is returned as the controller holds it, with its fraction (0.85 stays 0.85).
     */
    public double getFlightdataMach() {
        return this.flightDataController.getMach();
    }

    public int getOutsideAirTemp() {
        return this.flightDataController.getOutsideAirTemp();
    }

    public FlightDataCoordinate getCurrentCoordinates() {
        return this.flightDataController.getCurrentCoordinates();
    }

    public String getFlightdataTimeAtDestination() {
        return this.flightDataController.getFlightdataTimeAtDestination();
    }

    public String getFlightdataTimeAtOrigin() {
        return this.flightDataController.getFlightdataTimeAtOrigin();
    }

    public int getTimeToDestination() {
        return this.flightDataController.getTimeToDestination();
    }

    public int getTrueHeadingDegree() {
        return this.flightDataController.getTrueHeadingDegree();
    }

    public int getWindDirection() {
        return this.flightDataController.getWindDirection();
    }

    public int getWindSpeed() {
        return this.flightDataController.getWindSpeed();
    }

    public String getDestinationIata() {
        return this.flightDataController.getDestinationIata();
    }

    public String getDestinationIcao() {
        return this.flightDataController.getDestinationIcao();
    }

    public String getTimeAtTakeOff() {
        return this.flightDataController.getTimeAtTakeOff();
    }

    public String getEstimatedArrivalTime() {
        return this.flightDataController.getEstimatedArrivalTime();
    }

    public String getOriginIata() {
        return this.flightDataController.getOriginIata();
    }

    public String getOriginIcao() {
        return this.flightDataController.getOriginIcao();
    }

    public int getDestinationUtcOffset() {
        // Both offsets are plain ints passed through unchanged.
        return this.flightDataController.getDestinationUtcOffset();
    }

    public int getDepartureUtcOffset() {
        return this.flightDataController.getDepartureUtcOffset();
    }

    /**
     * Stops the controller, then drops the references so getters would fail afterwards.
     */
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v("FlightDataV1", "finalize()");
        if (this.flightDataController != null) {
            this.flightDataController.onStop();
        }
        this.context = null;
        this.flightDataController = null;
        this.readyListener = null;
        this.listener = null;
    }
}
