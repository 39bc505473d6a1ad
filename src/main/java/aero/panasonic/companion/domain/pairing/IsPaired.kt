/*
 * Wraps PairingManager's pairing callbacks in an Observable of booleans: each subscriber gets its
 * own listener and first receives the current isPaired value, then one value per status change,
 * until disposal unregisters the listener.
 */
package aero.panasonic.companion.domain.pairing

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1

import io.reactivex.Observable

import javax.inject.Inject

class IsPaired @Inject constructor(
    private val pairingManager: PairingManager
) {

    operator fun invoke(): Observable<Boolean> {
        return Observable.create { emitter ->
            val listener = object : PairingManager.PairStatusChangeListener {
                override fun onPairStatusChanged(status: SeatPairingV1.PairStatus?) {
                    // Null and every status other than PAIRED map to false.
                    if (status == SeatPairingV1.PairStatus.PAIRED) {
                        emitter.onNext(true)
                    } else {
                        emitter.onNext(false)
                    }
                }
            }

            // Registering before reading isPaired means a change made in between is not missed.
            pairingManager.registerStatusChangeListener(listener)
            emitter.setCancellable {
                pairingManager.unregisterStatusChangeListener(listener)
            }

            emitter.onNext(pairingManager.isPaired)
        }
    }
}
