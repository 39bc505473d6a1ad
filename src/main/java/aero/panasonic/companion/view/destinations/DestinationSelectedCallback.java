package aero.panasonic.companion.view.destinations;

import aero.panasonic.companion.model.destination.Destination;

/** Told which destination the user picked. */
public interface DestinationSelectedCallback {
  void onSelected(Destination destination);
}
