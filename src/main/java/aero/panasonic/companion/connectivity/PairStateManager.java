package aero.panasonic.companion.connectivity;

/** The phone's pairing state with the seat, as the drawer's pairing module shows it. */
public interface PairStateManager {

  enum State { WIFI_NO, WIFI_YES_PAIRED_NO, WIFI_YES_PAIRED_YES }

  interface StateReceivedListener {
    void onStateReceived(State state);
  }

  interface OnStateUpdatedListener {
    void onStateUpdated();
  }

  void getState(StateReceivedListener listener);

  boolean isPaired();

  void registerListener(OnStateUpdatedListener listener);

  void unregisterListener(OnStateUpdatedListener listener);
}
