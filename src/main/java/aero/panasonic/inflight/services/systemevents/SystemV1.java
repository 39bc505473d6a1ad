package aero.panasonic.inflight.services.systemevents;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Provides system event information such as decompression and P/A events.
 *
 * System V1 allows the client to subscribe to obtain information about system events of the aircraft.
 */
public class SystemV1
{
    /**
     * Passed to checkCompatibility in initService.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    private Context context = null;
    private static volatile Object lock = new Object() ;

    private SystemEventsController eventsController = null;

    /**
     * Public constructor.
     * @param context
     */
    public SystemV1(Context context, String serviceInstanceId) {
        Handler workHandler = new Handler(Looper.getMainLooper());

        this.context = context;
        this.eventsController = null;
        // Creating the controller starts the bind. Status getters return -1 or false until the
        // bind completes.
        this.eventsController = new SystemEventsController(this.context, serviceInstanceId);
    }

    /**
     * Initialize SystemV1 service component instance asynchronously.
     *
     * This method will make callback onInitServiceComplete once the SystemV1 initialize complete.
     *
     * @param context
     *          The callers context.
     * @param serviceInstanceId
     *          The serviceInstanceId this component is using.
     * @param initCallback
     *          The callback to notify the service client for initialize complete.
     */
    public static void initService(Context context, String serviceInstanceId, IInFlightCallback initCallback, InFlight initializer)
    {
        String initServiceName = InFlightServices.SYSTEM_V1_SERVICE.getServiceName();

        // A supplied initializer takes the place of a default InFlight for the compatibility
        // check.
        InFlight in = (initializer != null) ?  initializer : new InFlight();

        boolean isCompatible = in.checkCompatibility(context, initServiceName, SystemV1.SDK_VERSION, initCallback);
        // When incompatible, no SystemV1 is created and onInitServiceComplete is not called here.
        // The callback was handed to checkCompatibility.
        if(!isCompatible){
            return;
        }

        // The application context keeps the service binding from being tied to the lifetime of the
        // caller's activity.
        SystemV1 svc = new SystemV1(context.getApplicationContext(), serviceInstanceId);

        if(initCallback != null){
            initCallback.onInitServiceComplete(svc, initServiceName);
        }
    }

    /**
     * Subscribe to a list of system events.
     * @param events
     */
    public void subscribe(List<SystemV1Events> events)
    {
        eventsController.subscribe(events);
    }

    /**
     * Unsubscribe from a list of system events.
     * @param event
     */
    public void unSubscribe(List<SystemV1Events> event)
    {
        eventsController.unSubscribe(event);
    }

    /**
     * <p> Get the Preamble Announcement (PA) status.
     * <p> PA is when the aircraft crew makes a general announcement over the PA system.
     *
     * @return PA status
     */
    public int getPaStatus() {
        // Raw value from the service, or -1 if it is unbound or the call failed. Pedestal and
        // seatback callers read it differently below.
        return eventsController.getPaStatus();
    }

    /**
     * Represents the status of the PA (preamble announcement).
     *
     */
    public enum PaStatus
    {
        /**
         * The status of the PA is on.
         */
        PA_STATUS_ON,

        /**
         * The status of the PA is off.
         */
        PA_STATUS_OFF,

        /**
         * The status of the PA is unknown.
         */
        PA_STATUS_UNKNOWN ;

        /**
         * Examples: -1 gives UNKNOWN, 0 gives OFF, and any positive value, such as 5, gives ON.
         */
        static PaStatus getPaStatus(int status){
            if( status < 0 ) {
                return PA_STATUS_UNKNOWN;
            }
            else if( status == 0 ) {
                return PA_STATUS_OFF;
            }
            else {
                return PA_STATUS_ON;
            }
        }
    }

    /**
     * <p> Get the Preamble Announcement (PA) status on the pedestal, not available on the seatback.
     * <p> PA is when the aircraft crew makes a general announcement over the PA system.
     *
     */
    public PaStatus getPedPaStatus() {
        // Seatback callers get an exception instead of a value.
        if ( ServiceUtil.isOnSeatback() ) {
            throw new UnsupportedOperationException("Ped PA status is not supported in the seatback environment, please use getZonalPaStatus() instead");
        }
        return PaStatus.getPaStatus(getPaStatus());
    }

    /**
     * Holds the zonal PA status for each location:
     * * Audio,
     * * Video,
     * * Video Announcement,
     * * Other
     *
     * @see #getZonalPaStatus().
     */
    public static class ZonalPaStatus {

        /**
         * Bit 0 is audio, bit 1 video, bit 2 video announcement, bit 3 other. For example, 5
         * (binary 0101) gives audio ON, video OFF, video announcement ON, other OFF. Any negative
         * value makes every getter return UNKNOWN.
         */
        private int bits;

        ZonalPaStatus(int bits) {
            this.bits = bits;
        }

        /**
         * Get the audio PA status
         *
         * @return {@link PaStatus#PA_STATUS_UNKNOWN} if PA status could not
         *         be determined. {@link PaStatus#PA_STATUS_ON} if audio PA
         *         is toggled on, {@link PaStatus#PA_STATUS_OFF} otherwise.
         */
        public PaStatus getAudioPaStatus() {
            if ( this.bits < 0 )
                return PaStatus.PA_STATUS_UNKNOWN;

            return (this.bits & 1) != 0 ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF;
        }

        /**
         * Get the video PA status
         *
         * @return {@link PaStatus#PA_STATUS_UNKNOWN} if PA status could not
         *         be determined. {@link PaStatus#PA_STATUS_ON} if video PA
         *         is toggled on, {@link PaStatus#PA_STATUS_OFF} otherwise.
         */
        public PaStatus getVideoPaStatus() {
            if ( this.bits < 0 )
                return PaStatus.PA_STATUS_UNKNOWN;

            return (this.bits & 2) != 0 ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF;
        }

        /**
         * Get the video announcement PA status
         *
         * @return {@link PaStatus#PA_STATUS_UNKNOWN} if PA status could not
         *         be determined. {@link PaStatus#PA_STATUS_ON} if video
         *         announcement PA is toggled on, {@link PaStatus#PA_STATUS_OFF}
         *         otherwise.
         */
        public PaStatus getVideoAnnouncementPaStatus() {
            if ( this.bits < 0 )
                return PaStatus.PA_STATUS_UNKNOWN;

            return (this.bits & 4) != 0 ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF;
        }

        /**
         * Get the other PA status
         *
         * @return {@link PaStatus#PA_STATUS_UNKNOWN} if PA status could not
         *         be determined. {@link PaStatus#PA_STATUS_ON} if other PA
         *         is toggled on, {@link PaStatus#PA_STATUS_OFF} otherwise.
         */
        public PaStatus getOtherPaStatus() {
            if ( this.bits < 0 )
                return PaStatus.PA_STATUS_UNKNOWN;

            return (this.bits & 8) != 0 ? PaStatus.PA_STATUS_ON : PaStatus.PA_STATUS_OFF;
        }
    }


    /**
     * <p> Get the zonal Preamble Announcement (PA) status.
     * <p> PA is when the aircraft crew makes a general announcement over the PA system.
     *
     * @return "Zonal PA" status
     */
    public ZonalPaStatus getZonalPaStatus() {
        // Only seatback callers get a value. Elsewhere this throws.
        if ( !ServiceUtil.isOnSeatback() ) {
            throw new UnsupportedOperationException("Zonal PA status is not supported in the non-seatback environment, please use getPedPaStatus() instead");
        }
        // The same raw value as getPaStatus, read as bit flags. The unbound default of -1 reads as
        // UNKNOWN everywhere.
        return new ZonalPaStatus(getPaStatus());
    }

    /**
     * Get decompression status.
     *
     * @return true if decompression is reported, otherwise false
     */
    public boolean getDecompressionStatus() {
        return eventsController.getDecompressionStatus();
    }
}
