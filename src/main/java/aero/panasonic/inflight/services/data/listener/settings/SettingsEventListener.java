/*
 * Callbacks for seat setting and status changes. Only capsense (whether something is nearby) and
 * errors carry a value; the six other callbacks pass nothing about the new state.
 */
package aero.panasonic.inflight.services.data.listener.settings;

/** Seat settings changes (IICoreEventObserver → SettingsEventCallbackManager). */
public interface SettingsEventListener {
    void onCapsenseStateChanged(boolean isNearby);

    void onSeatRatingSettingChanged();

    void onAccessibilityModeChanged();

    void onFallbackStatusChanged();

    void onVlsFallbackStatusChanged();

    void onStreamersStatusChanged();

    void onRedundancyStatusChanged();

    void onError(String errorMessage);
}
