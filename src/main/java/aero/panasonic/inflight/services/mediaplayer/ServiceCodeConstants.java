/*
 * Holds public string constants for service codes, so callers use one shared literal for each code
 * instead of retyping it.
 */
package aero.panasonic.inflight.services.mediaplayer;

public class ServiceCodeConstants {
    /**
     * The first five codes all begin with svcPed; the two map codes differ only by the Core
     * segment.
     */
    public static final String INFLIGHT_SERVICE_CODE_AOD =  "svcPedAOD";
    public static final String INFLIGHT_SERVICE_CODE_MAP =  "svcPedBcastMap";
    public static final String INFLIGHT_SERVICE_CODE_CORE_MAP =  "svcPedCoreBcastMap";
    public static final String INFLIGHT_SERVICE_CODE_VIDEO_NEWS =  "svcPedVideoNews";
    public static final String INFLIGHT_SERVICE_CODE_VOD =  "svcPedVOD";
    /**
     * The five user codes differ only in their three-digit suffix, which runs from 001 to 005.
     */
    public static final String INFLIGHT_SERVICE_CODE_USER_001 = "svcUser001";
    public static final String INFLIGHT_SERVICE_CODE_USER_002 = "svcUser002";
    public static final String INFLIGHT_SERVICE_CODE_USER_003 = "svcUser003";
    public static final String INFLIGHT_SERVICE_CODE_USER_004 = "svcUser004";
    public static final String INFLIGHT_SERVICE_CODE_USER_005 = "svcUser005";
}
