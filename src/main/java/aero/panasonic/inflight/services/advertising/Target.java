/*
 * Names the four targets of a banner or interstitial, read from the server's target string.
 */
package aero.panasonic.inflight.services.advertising;

public enum Target {
    Blank, Parent, Self, Stop;

    static Target getByName(String t) {
        // Underscores are removed and case is lowered, so "_Self" gives Self, and any unknown name
        // falls back to Blank.
        switch (t.replace("_", "").toLowerCase()) {
            case "blank":
                return Blank;
            case "parent":
                return Parent;
            case "self":
                return Self;
            case "stop":
                return Stop;
            default:
                return Blank;
        }
    }
}
