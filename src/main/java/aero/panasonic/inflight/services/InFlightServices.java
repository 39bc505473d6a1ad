/*
 * Lists the SDK's services, each paired with a fixed service string; all the strings are distinct.
 * The string is not derived from the constant's name, so a lookup by constant name (valueOf) and a
 * match on getServiceName() use different spellings of the same service.
 */
package aero.panasonic.inflight.services;

/**
 * The SDK's services. getServiceName() is the name a facade reports to IInFlightCallback and
 * that IDataApi.requestService takes back (as the constant's name).
 */
public enum InFlightServices {
    ADDITIONAL_V2_SERVICE("AdditionalV2"),
    ADVERTISING_V1_SERVICE("AdvertisingV1"),
    /**
     * Reports "AirlineRoutesV1", without the "Info" of the constant's name.
     */
    AIRLINE_ROUTES_INFO_V1_SERVICE("AirlineRoutesV1"),
    AIRPORT_INFO_V1_SERVICE("AirportInfoV1"),
    ANALYTICS_V1_SERVICE("AnalyticsV1"),
    BOOKMARK_V2_SERVICE("BookmarkV2"),
    BROADCAST_MAP_V1_SERVICE("BroadcastMapV1"),
    /**
     * Six entries, including this one, have no version suffix in either the constant or the
     * string.
     */
    CONTENT_DISCOVERY("ContentDiscovery"),
    CREW_CART_V1_SERVICE("CrewCartV1"),
    CUSTOM_V2_SERVICE("CustomV2"),
    EXTV_METADATA_V1_SERVICE("ExtvMetadataV1"),
    /**
     * The string drops the Extv prefix: EXTV_PROGRAM_GUIDE_V1_SERVICE reports "ProgramGuideV1", so
     * code matching on the string must not assume it mirrors the constant.
     */
    EXTV_PROGRAM_GUIDE_V1_SERVICE("ProgramGuideV1"),
    EX_CONNECT("ExConnect"),
    FAVORITES_LIST_V1_SERVICE("FavoritesListV1"),
    FLIGHTDATA_V1_SERVICE("FlightDataV1"),
    FLIGHTDATA_V2_SERVICE("FlightDataV2"),
    GLOBAL_CART_V1("GlobalCartV1"),
    /**
     * The constant's "GND" becomes "Ground" in the string.
     */
    GND_METADATA_V1_SERVICE("GroundMetadataV1"),
    HOSPITALITY_V1_SERVICE("HospitalityV1"),
    IMAGE_FETCHER_SERVICE("ImageFetcher"),
    INFO_V2_SERVICE("InfoV2"),
    INTERNAL("Internal"),
    LIVE_TEXT_NEWS("LiveTextNews"),
    MEDIA_PLAYER_V1_SERVICE("MediaPlayerV1"),
    METADATA_V1_SERVICE("MetadataV1"),
    METADATA_V2_SERVICE("MetadataV2"),
    PAY_PER_VIEW_V1_SERVICE("PayPerViewV1"),
    PLAYLIST_V2_SERVICE("PlaylistV2"),
    PREFERENCES_V2_SERVICE("PreferencesV2"),
    RECOMMENDATION_V1_SERVICE("RecommendationV1"),
    SEATPAIRING_V1_SERVICE("SeatPairingV1"),
    SERVICE_DISCOVERY_V1_SERVICE("ServiceDiscoveryV1"),
    SHELL_APP_V1_SERVICE("ShellAppV1"),
    SHOPPING_V1_SERVICE("ShoppingV1"),
    SURVEYS_SERVICE("Surveys"),
    SYSTEM_SERVICE_INFO_V1_SERVICE("SystemServiceInfoV1"),
    SYSTEM_V1_SERVICE("SystemV1");

    /**
     * Fixed per constant at class load; getServiceName() returns it unchanged.
     */
    private final String serviceName;

    InFlightServices(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }
}
