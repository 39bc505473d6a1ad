/*
 * Turns content-change notifications from an IICoreObserver into typed listener callbacks. Each
 * incoming URI is matched by its path as a data change or an event change, and its last segment is
 * parsed as a numeric ID. The current value for that ID is then read from a new data source and
 * passed to whichever listener is set. PA state (data ID 16) goes through a PAEventManager, whose
 * callback delivers it to the system listener. Listeners are plain fields set through the setters;
 * onDestroy releases the observer and the PA manager and clears the system and flight-data
 * listeners.
 */
package aero.panasonic.inflight.services.data.iicore;

import aero.panasonic.inflight.services.data.iicore.cp.IICoreListener;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreObserver;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreFlightdataDataSource;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreServiceLightDataSource;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreSettingDataSource;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreSystemDataSource;
import aero.panasonic.inflight.services.data.iicore.internal.PAEventManager;
import aero.panasonic.inflight.services.data.listener.FlightDataEventListener;
import aero.panasonic.inflight.services.data.listener.IfeEventObserver;
import aero.panasonic.inflight.services.data.listener.MetadataListener;
import aero.panasonic.inflight.services.data.listener.Servicelights.ServiceLightEventListener;
import aero.panasonic.inflight.services.data.listener.SystemEventListener;
import aero.panasonic.inflight.services.data.listener.settings.SettingsEventListener;
import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Handler;


public class IICoreEventObserver implements IfeEventObserver {
    private static final String TAG = IICoreEventObserver.class.getSimpleName();

    /**
     * Built once in the static initializer. match() returns IICORE_DATA_CHANGE for
     * "<authority>/data/<digits>", IICORE_EVENT_CHANGE for "<authority>/event/<digits>", and
     * NO_MATCH for anything else.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Codes returned by uriMatcher.match(); the switch in iiCoreListener dispatches on these two
     * values.
     */
    private static final int IICORE_DATA_CHANGE = 3842;
    private static final int IICORE_EVENT_CHANGE = 3858;


    /**
     * Gate for every data change: notifyIICoreDataChanged returns early while this is null, even
     * for flight-data IDs. It is also the only target of notifyError.
     */
    private SystemEventListener systemEventListener;
    private SettingsEventListener settingsEventListener;
    private ServiceLightEventListener serviceLightEventListener;
    private FlightDataEventListener flightDataEventListener;

    private IICoreObserver iiCoreObserver;
    private IICoreListener iiCoreListener;

    /**
     * Receives the PA state read for data ID 16; its callback passes states on to
     * systemEventListener.
     */
    private PAEventManager paEventManager;

    /**
     * Passed to every data source, which is created anew for each notification.
     */
    private final Context mContext;

    // keys used by the string decoder
    private static char keySetting;
    /**
     * Assigned by initDecodeKeys, which the static initializer calls before the matcher is built.
     */
    private static char keyUnsubscribeSetting;
    private static char keyConnectingGate;
    private static char keyFlightData;

    static {
        // Static initializers run in textual order, so the keys are set before either decodeString
        // call below.
        initDecodeKeys();

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        String d = decodeString("");
        // "#" matches one segment made only of digits. For example, ".../data/25" yields
        // IICORE_DATA_CHANGE, while ".../data/x" yields NO_MATCH and is only logged.
        uriMatcher.addURI(d.intern(), "data/#", IICORE_DATA_CHANGE);

        String e = decodeString("");
        uriMatcher.addURI(e.intern(), "event/#", IICORE_EVENT_CHANGE);
    }


    /**
     * The listener is created before the observer so that setListener receives a non-null
     * listener. The no-argument Handler binds to the calling thread's Looper, so this constructor
     * must run on a thread that has one.
     */
    public IICoreEventObserver(final Context context) {
        iiCoreListener = new IICoreListener() {
            @Override
            public final void onChange(final Uri uri) {
                Log.v(TAG, new StringBuilder("onChange() ").append(uri.toString()).toString());
                try {
                    switch (uriMatcher.match(uri)) {
                        case IICORE_DATA_CHANGE:
                            notifyIICoreDataChanged(uri);
                            return;
                        case IICORE_EVENT_CHANGE:
                            notifyIICoreEvent(uri);
                            return;
                        case 3841:
                        case 3857:
                            // codes without a registered path are ignored
                            return;
                        default:
                            Log.w(TAG, "No match: ".concat(String.valueOf(uri)));
                            return;
                    }
                } catch (IICoreQuery.IICoreQueryFormatException e) {
                    Log.exception(e);
                    notifyError(e.getLocalizedMessage());
                }
            }
        };
        Log.v(TAG, "IICoreEventObserver()");
        iiCoreObserver = new IICoreObserver(new Handler(), context);
        this.mContext = context;
        iiCoreObserver.setListener(iiCoreListener);
        // The callback reads systemEventListener when it fires, so it uses a listener set after
        // construction.
        paEventManager = new PAEventManager(new PAEventManager.OnPaStateChangListener() {
            @Override
            public final void onPaStateChanged(int state) {
                systemEventListener.onPaStatusChanged(state);
            }
        });
    }

    /**
     * Releases the observer and the PA manager before nulling them. The settings and service-light
     * listener fields are left as they are.
     */
    @Override
    public void onDestroy() {
        Log.v(TAG, "onDestroy()");
        if (iiCoreObserver != null) {
            iiCoreObserver.onDestroy();
            iiCoreObserver = null;
        }
        if (systemEventListener != null) {
            systemEventListener = null;
        }
        if (flightDataEventListener != null) {
            flightDataEventListener = null;
        }
        if (paEventManager != null) {
            paEventManager.onDestroy();
            paEventManager = null;
        }
    }

    @Override
    public void setSystemEventListener(SystemEventListener listener) {
        Log.v(TAG, "setSystemEventListener() ".concat(String.valueOf(listener != null)));
        this.systemEventListener = listener;
    }

    /**
     * Metadata is not delivered by this observer, so any call here throws.
     */
    @Override
    public void setMetadataListener(MetadataListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSettingsEventListener(SettingsEventListener listener) {
        Log.v(TAG, "setSettingsEventListener() ".concat(String.valueOf(listener != null)));
        this.settingsEventListener = listener;
    }

    @Override
    public void setFlightDataEventListener(FlightDataEventListener listener) {
        this.flightDataEventListener = listener;
    }

    @Override
    public void setServiceLightsEventListener(ServiceLightEventListener listener) {
        Log.v(TAG, "setServiceLightsEventListener() ".concat(String.valueOf(listener != null)));
        this.serviceLightEventListener = listener;
    }

    /**
     * Maps a data ID to the value reported to the flight-data listener. Paired IDs (31/34, 37/38,
     * 39/40, 179/180) map to one value because either half triggers a report of the combined
     * value. For example, 38 maps to CURRENT_COORDINATES. IDs not listed map to FLIGHTDATA_ERROR.
     */
    private static FlightDataV2Info getFlightDataInfo(int val) {
        switch (val) {
            case 25:
                return FlightDataV2Info.GROUND_SPEED;
            case 26:
                return FlightDataV2Info.TIME_TO_DESTINATION;
            case 28:
                return FlightDataV2Info.WIND_SPEED;
            case 29:
                return FlightDataV2Info.MACH;
            case 30:
                return FlightDataV2Info.TRUE_HEADING;
            case 31:
            case 34:
                return FlightDataV2Info.CURRENT_UTC_DATE;
            case 32:
                return FlightDataV2Info.OUTSIDE_AIR_TEMP;
            case 33:
                return FlightDataV2Info.HEAD_WIND_SPEED;
            case 35:
                return FlightDataV2Info.DISTANCE_TO_DESTINATION;
            case 36:
                return FlightDataV2Info.ALTITUDE;
            case 37:
            case 38:
                return FlightDataV2Info.CURRENT_COORDINATES;
            case 39:
            case 40:
                return FlightDataV2Info.DESTINATION_COORDINATES;
            case 42:
                return FlightDataV2Info.DESTINATION_ICAO;
            case 43:
                return FlightDataV2Info.DEPARTURE_ICAO;
            case 44:
                return FlightDataV2Info.FLIGHT_NUMBER;
            case 46:
                return FlightDataV2Info.DESTINATION_IATA;
            case 47:
                return FlightDataV2Info.DEPARTURE_IATA;
            case 52:
                return FlightDataV2Info.TAIL_NUMBER;
            case 64:
                return FlightDataV2Info.FLIGHT_PHASE;
            case 126:
                return FlightDataV2Info.OPEN_FLIGHT;
            case 158:
                return FlightDataV2Info.DEPARTURE_UTC_OFFSET;
            case 159:
                return FlightDataV2Info.DESTINATION_UTC_OFFSET;
            case 171:
                return FlightDataV2Info.TIME_AT_ORIGIN;
            case 172:
                return FlightDataV2Info.TIME_AT_DESTINATION;
            case 173:
                return FlightDataV2Info.DISTANCE_FROM_DEPARTURE;
            case 176:
                return FlightDataV2Info.DISTANCE_COVERED_PERCENTAGE;
            case 177:
                return FlightDataV2Info.ESTIMATED_ARRIVAL_TIME;
            case 178:
                return FlightDataV2Info.TIME_AT_TAKEOFF;
            case 179:
            case 180:
                return FlightDataV2Info.DEPARTURE_COORDINATES;
            case 229:
                return FlightDataV2Info.WIND_DIRECTION;
            default:
                return FlightDataV2Info.FLIGHTDATA_ERROR;
        }
    }

    /**
     * The ID is the last path segment. For example, ".../data/36" gives 36, which is queried and
     * reported as ALTITUDE. The system listener is required for every ID.
     */
    private void notifyIICoreDataChanged(final Uri uri) throws IICoreQuery.IICoreQueryFormatException {
        Log.v(TAG, "notifyIICoreDataChanged() ".concat(String.valueOf(uri)));
        if (systemEventListener == null) {
            Log.w(TAG, "system event listener is null. return");
            return;
        }
        final int i = Integer.parseInt(uri.getLastPathSegment());
        // IDs 0 and 16 report to the system side, so they proceed without a flight-data listener.
        // Every other ID needs one.
        if (flightDataEventListener == null && i != 0 && i != 16) {
            Log.w(TAG, "flight data event listener is null. return");
            return;
        }
        switch (i) {
            case 0:
                systemEventListener.onDecompressionStatusChanged(
                        new IICoreSystemDataSource(mContext).getDecompressionStatus());
                return;
            case 16:
                // The state is not sent to the listener here; it reaches onPaStatusChanged through
                // the PAEventManager callback.
                paEventManager.setPaState(new IICoreSystemDataSource(mContext).getPaState());
                return;
            case 25:
            case 26:
            case 28:
            case 29:
            case 30:
            case 32:
            case 33:
            case 35:
            case 36:
            case 42:
            case 43:
            case 44:
            case 46:
            case 47:
            case 52:
            case 64:
            case 126:
            case 158:
            case 159:
            case 171:
            case 172:
            case 173:
            case 176:
            case 177:
            case 178:
            case 229: {
                // The queried string is forwarded unchanged, together with the enum value for the
                // same ID.
                final String result = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(i);
                flightDataEventListener.onFlightDataInfoUpdate(getFlightDataInfo(i), result);
                return;
            }
            case 31:
            case 34: {
                // the date value without its first two characters, followed by the four-character time value
                final String time = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(31);
                // Both parts are re-read whichever one changed. Nothing is sent unless the time
                // has 4 characters and the date has 8. For example, date "abcdefgh" and time
                // "1234" give "cdefgh1234".
                if (time != null && time.length() == 4) {
                    final String date = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(34);
                    if (date != null && date.length() == 8) {
                        flightDataEventListener.onFlightDataInfoUpdate(getFlightDataInfo(i),
                                new StringBuilder().append(date.substring(2)).append(time).toString());
                    }
                }
                return;
            }
            case 37:
            case 38: {
                // Both halves are re-read so that one changed half still yields a full "lat,lon"
                // pair, e.g. "12.5" and "-3.25" give "12.5,-3.25". A null half is appended as the
                // text "null".
                final String latitude = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(37);
                final String longitude = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(38);
                flightDataEventListener.onFlightDataInfoUpdate(getFlightDataInfo(i),
                        new StringBuilder().append(latitude).append(",").append(longitude).toString());
                return;
            }
            case 39:
            case 40: {
                // Same pairing as the current coordinates, using destination IDs 39 and 40.
                final String latitude = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(39);
                final String longitude = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(40);
                flightDataEventListener.onFlightDataInfoUpdate(getFlightDataInfo(i),
                        new StringBuilder().append(latitude).append(",").append(longitude).toString());
                return;
            }
            case 179:
            case 180: {
                // Same pairing, using departure IDs 179 and 180.
                final String latitude = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(179);
                final String longitude = new IICoreFlightdataDataSource(mContext).queryFromIIcoreQuery(180);
                flightDataEventListener.onFlightDataInfoUpdate(getFlightDataInfo(i),
                        new StringBuilder().append(latitude).append(",").append(longitude).toString());
                return;
            }
            // Numeric IDs not listed above are dropped without a callback.
            default:
                return;
        }
    }

    /**
     * Runs only when at least one of the two event listeners is set. Both data sources are created
     * before the event ID is known.
     */
    private void notifyIICoreEvent(final Uri uri) throws IICoreQuery.IICoreQueryFormatException {
        Log.v(TAG, "notifyIICoreEvent() ".concat(String.valueOf(uri)));
        if (serviceLightEventListener != null || settingsEventListener != null) {
            final IICoreServiceLightDataSource iiCoreServiceLightDataSource
                    = new IICoreServiceLightDataSource(mContext);
            final IICoreSettingDataSource iiCoreSettingDataSource
                    = new IICoreSettingDataSource(mContext);

            final int eventId = Integer.parseInt(uri.getLastPathSegment());
            switch (eventId) {
                case 848:
                    if (serviceLightEventListener != null) {
                        serviceLightEventListener.onPesReadingLightChanged(iiCoreServiceLightDataSource.getReadingLight());
                    }
                    return;
                case 864:
                    if (serviceLightEventListener != null) {
                        serviceLightEventListener.onPesAttendantCallChanged(iiCoreServiceLightDataSource.getAttendantCall());
                    }
                    return;
                case 1040:
                    if (settingsEventListener != null) {
                        settingsEventListener.onCapsenseStateChanged(
                                iiCoreSettingDataSource.getCapsenceLedStatus()[1] == 1);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Errors are dropped when no system listener is set.
     */
    private void notifyError(String message) {
        Log.v(TAG, "notifyError()");
        if (systemEventListener != null) {
            systemEventListener.onError(message);
        }
    }

    /**
     * Its result is interned and used as the authority for both the data and event patterns.
     */
    private static String decodeString(String paramString) {
        // The IICore provider address is a constant the code hides (its encrypted input is blank here and
        // its decryption helper is absent): it is not decoded, the blank stays blank.
        return "";
    }

    /**
     * Sets the four key fields; it is called first in the static initializer.
     */
    static void initDecodeKeys() {
        keyUnsubscribeSetting = '\ubea0';
        keyConnectingGate = '\udd0e';
        keySetting = '\u332f';
        keyFlightData = '\ua9bd';
    }

}
