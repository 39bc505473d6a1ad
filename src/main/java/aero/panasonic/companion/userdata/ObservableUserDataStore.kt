/*
 * Reads the seat class as a stream with a default, and writes it.
 */
package aero.panasonic.companion.userdata

import io.reactivex.Observable

interface ObservableUserDataStore {
    fun getSeatClass(def : String) : Observable<String>
    fun setSeatClass(seatClass : String)
}
