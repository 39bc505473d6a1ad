/*
 * Names the kinds of click-through destination. Banner and Interstitial turn server values into
 * these constants by name or by numeric index.
 */
package aero.panasonic.inflight.services.advertising;

/**
 * The type defines the destination of the clickthrough of the banner.
 */
public enum DestinationType {
    None,
    Url,
    Media_url,
    Image,
    Custom;

    /**
     * Case does not matter, and "Media_uri" is taken as Media_url. Null or any other text gives
     * None.
     */
    static DestinationType getByName(String t) {
        if ("Url".equalsIgnoreCase(t)) return Url;
        else if ("Media_url".equalsIgnoreCase(t) || "Media_uri".equalsIgnoreCase(t)) return Media_url;
        else if ("Image".equalsIgnoreCase(t)) return Image;
        else if ("Custom".equalsIgnoreCase(t)) return Custom;
        else return None;
    }

    /**
     * Index into declaration order, so 2 gives Media_url, and -1 or 5 gives None.
     */
    static DestinationType getById(int t) {
        if (t >= 0 && t < values().length) return values()[t];
        else return None;
    }

}
