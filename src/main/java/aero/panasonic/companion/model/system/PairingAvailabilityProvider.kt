/*
 * An asynchronous check that reports through a callback whether seat pairing can be offered.
 */
package aero.panasonic.companion.model.system

interface PairingAvailabilityProvider {
  fun isPairingAvailable(listener: (Boolean) -> Unit)
}
