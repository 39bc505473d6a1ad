// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl;

interface ISettingsEventCallback {
    void onAccessibilityModeChanged();
    void onCapsenseStateChanged(boolean isNearby);
    void onFallbackStatusChanged();
    void onRedundancyStatusChanged();
    void onSeatRatingSettingChanged();
    void onStreamersStatusChanged();
    void onVlsFallbackStatusChanged();
}
