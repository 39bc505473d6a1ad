/*
 * Reads and writes the seat class in the user data store, falling back to the configured default
 * when none is stored, and turns a null result into an empty string.
 */
package aero.panasonic.companion.userdata.seatclass

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.userdata.UserDataStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SeatClassManager @Inject constructor(private val userDataStore: UserDataStore,
                                           private val appConfiguration: AppConfiguration) {

    fun seatClass(): String {
        return userDataStore.getSeatClass(appConfiguration.defaultSeatClass()) ?: ""
    }

    fun setSeatClass(seatClass: String) {
        userDataStore.setSeatClass(seatClass)
    }
}
