package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Client side API of the EXTV metadata service. It allows the caller to retrieve metadata,
 * status and images of EXTV Stations.
 */
public final class ExtvMetadataV1 {

    /**
     * Set once by the private constructor; every public request method delegates to it, so usable
     * instances come only from initService.
     */
    private static final String TAG = ExtvMetadataV1.class.getSimpleName();
    private static volatile Object lock = new Object();
    private ExtvMetadataController controller = null;
    private Context context = null;

    /**
     * Passed to InFlight.checkCompatibility in initService, so changing it changes what that
     * compatibility check is given.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    public interface Listener {
        /**
         * This is the callback method used by ExtvMetadata when a metadata request has an error occurred.
         * @param error the error
         */
        void onExtvMetadataError(final Error error);
    }

    /**
     * Not public: it is used only inside initService to decide whether initialisation succeeded or
     * failed.
     */
    interface CommissioningStatusListener extends Listener {
        /**
         * 
         * @param commissioningStatus
         *            This could be 'Successful', 'Failed',
         *            'InProgress', 'Revoked', 'NotCommissioned' or 'Expired'
         */
        void onCommissioningStatusReceived(CommissioningStatus commissioningStatus);
    }

    public interface StationStatusListener extends Listener {
        /**
         * 
         * @param stationStatusInfo
         *            The Bundle object includes the status info about the station.
         */
        void onStationStatusReceived(Bundle stationStatusInfo);
    }

    public interface AvailableStationInfoListener extends Listener {
        /**
         * 
         * @param stationRawInfoList
         *            This is the list of currently available stations.
         */
        void onAvailableStationInfoReceived(List<StationInfo> stationRawInfoList);
    }

    public interface PosterImageListener extends Listener {
        /**
         * This is the callback method used by ExtvMetadata when the poster image is received.
         */
        void onPosterImageReceived(Bitmap bitmap);
    }

    public interface SynopsisImageListener extends Listener {
        /**
         * This is the callback method used by ExtvMetadata when the synopsis image is received.
         */
        void onSynopsisImageReceived(Bitmap bitmap);
    }

    public interface StationListingChangedListener extends Listener {
        /**
         * Any change in a station listing will be notified with this callback.
         */
        void onStationListingChanged();
    }

    public static class ExtvMetadataException extends Exception {
        private Error mError;

        public ExtvMetadataException(final Error e) {
            // A null error makes the switch in getErrorMessage throw NullPointerException before
            // mError is set.
            super(Error.getErrorMessage(e));
            mError = e;
        }

        /**
         * Get the extv meta data error
         *
         * @return The error
         */
        public Error getError() {
            return mError;
        }
    }

    /**
     * The position of each constant is its numeric id (see getErrorId), and
     * getExtvMetadataErrorById maps back by the same position, so inserting or reordering
     * constants changes every id after that point.
     */
    public enum Error {
        /**
         * General server side error
         */
        ERROR_SERVER_ERROR,

        /**
         * Necessary service is not present
         */
        ERROR_SERVICE_NOT_FOUND,

        /**
         * Required data is missing
         */
        ERROR_REQUIRED_FIELD_MISSING,

        /**
         * Unknown error
         */
        UNKNOWN_ERROR;

        /**
         * Get the corresponding error message for error
         *
         * @param error The error
         * @return The error message
         */
        public static String getErrorMessage(final Error error) {
            String errorMessage;
            // Switching on a null error throws NullPointerException; UNKNOWN_ERROR has no case of
            // its own and gets the default message.
            switch (error) {

                case ERROR_SERVER_ERROR:
                    errorMessage = "General server side error.";
                    break;
                case ERROR_SERVICE_NOT_FOUND:
                    errorMessage = "Service not found";
                    break;
                case ERROR_REQUIRED_FIELD_MISSING:
                    errorMessage = "Metadata request was not successful due to missing required field.";
                    break;
                default:
                    errorMessage = "Error code not found.";
                    break;
            }

            return errorMessage;
        }

        /**
         * Get the error code
         *
         * @return The error code
         */
        public final int getErrorId() {
            // With the current order: ERROR_SERVER_ERROR is 0, ERROR_SERVICE_NOT_FOUND 1,
            // ERROR_REQUIRED_FIELD_MISSING 2 and UNKNOWN_ERROR 3.
            return this.ordinal();
        }

        /**
         * Get the corresponding extv metadata error given a specific id
         *
         * @param id The error id
         * @return The extv metadata error
         */
        public static Error getExtvMetadataErrorById(final int id) {
            // An id outside 0 to 3 throws ArrayIndexOutOfBoundsException rather than returning
            // UNKNOWN_ERROR.
            return values()[id];
        }
    }

    /**
     * An enum used to represent the CommissioningStatus returned by the EXTVMetaData web service.
     */
    public enum CommissioningStatus {


        /**
         * Commissioning was successful.
         */
        SUCCESSFUL("Successful"),

        /**
         * Commissioning attempted but failed.
         */
        FAILED("Failed"),

        /**
         * Currently in the process of commissioning.
         */
        IN_PROGRESS("InProgress"),

        /**
         * Currently revoked, but used to be commissioned.
         */
        REVOKED("Revoked"),

        /**
         * Has never been commissioned.
         */
        NOT_COMMISSIONED("NotCommissioned"),

        /**
         * Commissioning no longer valid and out of date.
         */
        EXPIRED("Expired");

        /**
         * The service's spelling of the status, which differs from the constant name, e.g.
         * IN_PROGRESS holds "InProgress".
         */
        private String mStatus;

        CommissioningStatus(String status) {
            mStatus = status;
        }

        protected final String getCommissioningStatus() {
            return mStatus;
        }

        protected static CommissioningStatus getCommissioningStatus(final String status) {
            // valueOf matches the constant name such as "IN_PROGRESS", not the stored string
            // "InProgress"; an unmatched name throws IllegalArgumentException and null throws
            // NullPointerException.
            return valueOf(status);
        }
    }

    /**
     * An enum used to represent the Station Status returned by the EXTVMetaData web service.
     */
    public enum StationStatus {


        OK("OK"),

        BLOCKED("Blocked"),

        NOT_AUTHORIZED("NotAuthorized"),

        TV_BLOCKED("TVBlocked"),

        SIGNAL_LOSS("SignalLoss"),

        NOT_PRESENT("NotPresent"),

        /**
         * Invalid status, this happens when the client request invalid channel
         * id.
         */
        INVALID("Invalid");

        /**
         * Holds the service's spelling, e.g. NOT_AUTHORIZED holds "NotAuthorized".
         */
        private String mStatus;

        StationStatus(String status) {
            mStatus = status;
        }

        protected final String getStationStatus() {
            return mStatus;
        }
    }

    /**
     * An enum used to represent the Station Type returned by the EXTVMetaData web service.
     */
    public enum StationType {

        /**
         * The Station is an audio only station.
         */
        AUDIO("Audio"),

        /**
         * The Station is a video only station.
         */
        VIDEO("Video"),

        /**
         * The Station is an Audio/Video station.
         */
        AUDIO_VIDEO("Audio Video");

        /**
         * AUDIO_VIDEO holds "Audio Video" with a space, so the stored string cannot be turned back
         * into a constant with valueOf.
         */
        private String mStatus;

        StationType(String status) {
            mStatus = status;
        }

        protected final String getStationType() {
            return mStatus;
        }
    }

    /**
     * A class to encapsulate station information returned from ExtvMetadataV1 Web Service.
     */
    public static class StationInfo {

        /**
         * The lists and maps below are the caller's own objects, not copies; changes made through
         * the getters or by the caller are shared.
         */
        private int stationId;
        private String callSign;
        private boolean dynamic;
        private String mediaUri;
        private ArrayList<String> audioLang;
        private HashMap<String, String> titles;
        private HashMap<String, String> description;
        private StationType stationType;
        private ArrayList<String> posterSizeSelector;
        private ArrayList<String> synopsisSizeSelector;

        private Map<String, String> posterSizeSelectorMap;
        private Map<String, String> synopsisSizeSelectorMap;

        /**
         * Constructor for the station information class.
         *
         * @param stationId               the station Id.
         * @param callSign                the is the unique call sign of the station.
         * @param dynamic                 a flag which indicates whether the station is dynamic.
         * @param mediaUri                the media (channel) uri of the station.
         * @param audioLang               an array list of available audio languages.
         * @param titles                  a hash map containing the station title labels in the associated languages.
         * @param description             a hash map containing the station description labels in the associated languages.
         * @param stationType             Station type of the station.
         * @param metadataLoaderFileSring not stored.
         * @param posterSizeSelector      an array list containing the poster sizes.
         * @param synopsisSizeSelector    an array list containing the synopsis sizes.
         * @param posterSizeSelectorMap   a map of the poster sizes.
         * @param synopsisSizeSelectorMap a map of the synopsis sizes.
         */
        public StationInfo(
                final int stationId,
                final String callSign,
                final boolean dynamic,
                final String mediaUri,
                final ArrayList<String> audioLang,
                final HashMap<String, String> titles,
                final HashMap<String, String> description,
                final StationType stationType,
                final String metadataLoaderFileSring,
                final ArrayList<String> posterSizeSelector,
                final ArrayList<String> synopsisSizeSelector,
                final Map<String, String> posterSizeSelectorMap,
                final Map<String, String> synopsisSizeSelectorMap
        ){

            // metadataLoaderFileSring is accepted but never stored, and the collections are kept
            // by reference as given.
            this.stationId = stationId;
            this.callSign = callSign;
            this.dynamic = dynamic;
            this.mediaUri = mediaUri;
            this.audioLang = audioLang;
            this.titles = titles;
            this.description = description;
            this.stationType = stationType;
            this.posterSizeSelector = posterSizeSelector;
            this.synopsisSizeSelector = synopsisSizeSelector;
            this.posterSizeSelectorMap = posterSizeSelectorMap;
            this.synopsisSizeSelectorMap =synopsisSizeSelectorMap;



        }

        /**
         * The station Id.
         *
         * @return int, station Id.
         */
        public int getStationId() {
            return stationId;
        }

        /**
         * The station Id.
         *
         * @param stationId station Id.
         */
        protected void setStationId(int stationId) {
            this.stationId = stationId;
        }


        /**
         * The call sign of the station.
         *
         * @return String, call sign.
         */
        public String getCallSign() {
            return callSign;
        }

        /**
         * Sets the  call sign of the station.
         *
         * @param callSign the call sign of the station.
         */
        protected void setCallSign(String callSign) {
            this.callSign = callSign;
        }

        /**
         * A flag which indicates whether the station is dynamic.
         *
         * @return boolean, true is dynamic otherwise static.
         */
        public boolean isDynamic() {
            return dynamic;
        }


        /**
         * Sets the dynamic flag which indicates whether the station is dynamic.
         *
         * @param dynamic boolean, true is dynamic otherwise static.
         */
        protected void setIsDynamic(boolean dynamic) {
            this.dynamic = dynamic;
        }


        /**
         * The media (channel) uri of the station.
         *
         * @return String, channel uri.
         */
        public String getMediaUri() {
            return mediaUri;
        }


        /**
         * Sets the media (channel) uri of the station.
         *
         * @param mediaUri channel uri.
         */
        protected void setMediaUri(String mediaUri) {
            this.mediaUri = mediaUri;
        }


        /**
         * An array list of available audio languages.
         *
         * @return ArrayList<String>, list of audio languages.
         */
        public ArrayList<String> getAudioLang() {
            return audioLang;
        }

        /**
         * Sets the array list of available audio languages.
         *
         * @param audioLang list of audio languages.
         */
        protected void setAudioLang(ArrayList<String> audioLang) {
            this.audioLang = audioLang;
        }


        /**
         * A label, title of the station in a requested locale.
         * Falls back to the first available title if the locale is not found.
         *
         * @param locale the locale (like en_SP ).
         * @return String, the page station title label in associated locale.
         */
        public String getTitles(String locale) {
            // Returns "" when the map is null or empty; a matching locale whose value is null
            // yields null.
            String title = "";
            if (this.titles != null) {

                if (locale != null && !locale.isEmpty() && this.titles.containsKey(locale)) {
                    title = this.titles.get(locale);

                } else {
                    // For a null, empty or unknown locale the value of the first key is returned;
                    // HashMap iteration has no defined order, so with several languages the
                    // fallback is not a particular one.
                    Iterator<String> onlyKey = titles.keySet().iterator();
                    if (onlyKey != null && onlyKey.hasNext()) {
                        return this.titles.get(onlyKey.next());
                    }
                }
            }

            return title;
        }

        /**
         * Sets the  station title label in associated locale.
         *
         * @param titles a hash map containing the station title labels in the associated locales.
         */
        protected void setTitles(HashMap<String, String> titles) {
            this.titles = titles;
        }


        /**
         * A label,a description page title in a requested locale.
         * Falls back to the first available description if the locale is not found.
         *
         * @param locale the locale (like en_SP ).
         * @return String, the description label in associated locale.
         */
        public String getDescription(String locale) {
            // Same rules as getTitles: "" for a null or empty map, otherwise the locale's entry or
            // the value of the first key in HashMap order.
            String description = "";
            if (this.description != null) {

                if (locale != null && !locale.isEmpty() && this.description.containsKey(locale)) {
                    description = this.description.get(locale);

                } else {

                    Iterator<String> onlyKey = this.description.keySet().iterator();
                    if (onlyKey != null && onlyKey.hasNext()) {
                        return this.description.get(onlyKey.next());
                    }
                }


            }

            return description;
        }


        /**
         * Sets the description label in associated locale.
         *
         * @param description a hash map containing the station description labels in the associated languages.
         */
        protected void setDescription(HashMap<String, String> description) {
            this.description = description;
        }


        /**
         * The station type of the station.
         *
         * @return StationType, the station type of the station.
         */
        public StationType getStationType() {
            return stationType;
        }


        /**
         * Sets the station type of the station.
         *
         * @param stationType Station type of the station.
         */
        protected void setStationType(StationType stationType) {
            this.stationType = stationType;
        }



        /**
         * Gets the ArrayList containing the poster sizes.
         *
         * @return ArrayList<String> the ArrayList containing the poster sizes.
         */
        public ArrayList<String> getPosterSizeSelector() {
            return posterSizeSelector;
        }

        /**
         * Sets the ArrayList containing the poster sizes.
         *
         * @param posterSizeSelector the ArrayList containing the poster sizes.
         */
        protected void setPosterSizeSelector(ArrayList<String> posterSizeSelector) {
            this.posterSizeSelector = posterSizeSelector;
        }


        /**
         * Gets the ArrayList containing the synopsis sizes.
         *
         * @return ArrayList<String> the ArrayList containing the synopsis sizes.
         */
        public ArrayList<String> getSynopsisSizeSelector() {
            return synopsisSizeSelector;
        }

        /**
         * Sets the ArrayList containing the synopsis sizes.
         *
         * @param synopsisSizeSelector the ArrayList containing the synopsis sizes.
         */
        protected void setSynopsisSizeSelector(ArrayList<String> synopsisSizeSelector) {
            this.synopsisSizeSelector = synopsisSizeSelector;
        }

        /**
         * A map containing the poster sizes.
         *
         * @return Map<String, String> the map of poster sizes.
         */
        public Map<String, String> getPosterSizeSelectorMap() {
            return posterSizeSelectorMap;
        }

        /**
         * Sets a map containing the poster sizes.
         *
         * @param posterContentHash the map of poster sizes.
         */
        protected void setPosterSizeSelectorMap(Map<String, String> posterContentHash) {
            this.posterSizeSelectorMap = posterContentHash;
        }


        /**
         * A map containing the synopsis sizes.
         *
         * @return Map<String, String> the map of synopsis sizes.
         */
        public Map<String, String> getSynopsisSizeSelectorMap() {
            return synopsisSizeSelectorMap;
        }

        /**
         * Sets a map containing the synopsis sizes.
         *
         * @param synopsisContentHash the map of synopsis sizes.
         */
        protected void setSynopsisSizeSelectorMap(Map<String, String> synopsisContentHash) {
            this.synopsisSizeSelectorMap = synopsisContentHash;
        }



        @Override
        public String toString() {
            // audioLang, titles, description and stationType are dereferenced directly and must be
            // non-null or this throws NullPointerException; the remaining fields are appended as
            // objects and print "null".
            StringBuilder sb = new StringBuilder();
            sb.append("StationId: ").append(stationId);
            sb.append(", Call Sign: ").append(callSign);
            sb.append(", Is Dynamic: ").append(dynamic);
            sb.append(", MediaUri: ").append(mediaUri);
            sb.append(", Audio languages: ").append(audioLang.toString());
            sb.append(", Titles: ").append(titles.toString());
            sb.append(", Description: ").append(description.toString());
            sb.append(", Station Type: ").append(stationType.getStationType());
            sb.append(", Poster size selector: ").append(posterSizeSelector);
            sb.append(", Synopsis size selector: ").append(synopsisSizeSelector);
            sb.append(", Poster size selector map: ").append(posterSizeSelectorMap);
            sb.append(", Synopsis size selector map: ").append(synopsisSizeSelectorMap);
            return sb.toString();

        }
    }

    /**
     * The Constructor
     *
     * @param context The application context
     */
    private ExtvMetadataV1(final Context context) {

        // initService passes the application context here, and the controller is built from that
        // same context.
        this.context = context;
        controller = new ExtvMetadataController(this.context);

    }

    /**
     * Initialize ExtvMetadata service.
     * <p>
     * After calling the initService() method, check onInitServiceComplete() callback method
     *
     * @param context  The context of application
     * @param callback The callback instance
     * @param inFlight The InFlight instance
     */
    public static void initService(
            final Context context,
            final IInFlightCallback callback,
            InFlight inFlight
    ) {
        final String serviceName =
                InFlightServices
                        .EXTV_METADATA_V1_SERVICE.getServiceName();

        // A null InFlight is replaced by a new instance, so callers may pass null.
        if (inFlight == null) {
            inFlight = new InFlight();
        }

        boolean compatible = inFlight.checkCompatibility(
                context,
                serviceName, SDK_VERSION, callback);

        // When not compatible, no service is built and no commissioning request is made from here.
        if (!compatible) {
            return;
        }

        // The application context is used so the service does not keep the caller's Activity
        // alive.
        final ExtvMetadataV1 service = new ExtvMetadataV1(
                context.getApplicationContext());

        // The service is only reported as ready once commissioning has succeeded
        final CommissioningStatusListener listener = new CommissioningStatusListener() {
            @Override
            public void onCommissioningStatusReceived(CommissioningStatus commissioningStatus) {
                // Every status other than SUCCESSFUL, including IN_PROGRESS, is reported as
                // ERROR_SERVICE_UNAVAILABLE; a null callback silently drops either outcome.
                if (commissioningStatus == CommissioningStatus.SUCCESSFUL) {
                    if (callback != null) {
                        callback.onInitServiceComplete(
                                service,
                                serviceName);
                    }
                } else {
                    if (callback != null) {
                        callback.onInitServiceFailed(
                                InFlightServices
                                        .EXTV_METADATA_V1_SERVICE.getServiceName(),
                                InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
                    }
                }
            }

            @Override
            public void onExtvMetadataError(Error error) {
                // Any request error, whatever its kind, is reported as the same
                // ERROR_SERVICE_UNAVAILABLE failure.
                if (callback != null) {
                    callback.onInitServiceFailed(
                            InFlightServices
                                    .EXTV_METADATA_V1_SERVICE.getServiceName(),
                            InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
                }
            }
        };
        // Until the listener fires, the new instance is reachable only through this listener; the
        // caller receives it solely in onInitServiceComplete.
        service.controller.getCommissioningStatus(listener);

    }

    /**
     * Returns the station status for the given station id
     *
     * @param stationId The station id
     * @param listener  The station status callback
     */
    public final void getStationStatus(
            final int stationId, final StationStatusListener listener) {

        // The method returns nothing; the status arrives only through the listener.
        controller.getStationStatus(stationId, listener);

    }

    /**
     * Returns the available stations list
     *
     * @param listener The available stations callback
     */
    public final void getAvailableStations(final AvailableStationInfoListener listener) {

        controller.getAvailableStations(listener);

    }

    /**
     * Returns a Station's Poster image
     *
     * @param stationId The station id
     * @param listener  The poster image callback
     */
    public final void getStationPosterImage(final int stationId,
                                            final ImageDimension imageDimension,
                                            final PosterImageListener listener) {

        // imageDimension is forwarded unchanged; an ImageDimension with unset sides still holds -1
        // for them.
        controller.getStationPosterImage(stationId, imageDimension, listener);
    }

    /**
     * Returns a Station's Synopsis image
     *
     * @param stationId The station id
     * @param listener  The synopsis image callback
     */
    public final void getStationSynopsisImage(final int stationId,
                                              final ImageDimension imageDimension,
                                              final SynopsisImageListener listener) {

        controller.getStationSynopsisImage(stationId, imageDimension, listener);
    }

    @Override
    protected final void finalize() throws Throwable {
        // Only logs after the superclass finalizer; no resources are released here.
        super.finalize();
        Log.v(
                TAG,
                "finalize()");
    }

    public final void setStationListingChangedListener(StationListingChangedListener listener){
        controller.setStationListingChangedListener(listener);
    }
}
