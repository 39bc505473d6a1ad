package aero.panasonic.inflight.services.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Times how long the passenger stayed on a screen for the analytics SCREEN_CHANGE events that
 * IfeDataService sends: the time a screen was entered is kept when it is the destination of a
 * screen change, and the interval is taken when it is later left (the requested screen).
 */
public class AnalyticsTimeInterval {
    private final Map<String, Long> enteredAt = new HashMap<>();

    /** Records that screen was entered now. */
    public synchronized void addTimeStamp(String screen) {
        enteredAt.put(screen, System.currentTimeMillis());
    }

    /** Seconds since screen was entered, 0 when its entry was not recorded; forgets the entry. */
    public synchronized long calculateTimeInterval(String screen) {
        Long start = enteredAt.remove(screen);
        return start == null ? 0 : (System.currentTimeMillis() - start) / 1000;
    }
}
