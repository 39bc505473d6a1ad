package aero.panasonic.inflight.services.advertisementlogger.v1;

/**
 * Kind of ad event an AdvertisementItem logs; a new item is a START.
 */
public enum AdEventType {
    START
}
