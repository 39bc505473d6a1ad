package aero.panasonic.seatback;

/** Told when media could not be started. */
public interface ErrorListener {
  void onError();
}
