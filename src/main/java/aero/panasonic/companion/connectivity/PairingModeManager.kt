package aero.panasonic.companion.connectivity

import aero.panasonic.companion.configuration.AppConfiguration
import javax.inject.Inject
import javax.inject.Singleton

/** How the phone pairs with the seat, as configured (seat number and passcode, QR code, NFC). */
@Singleton
class PairingModeManager @Inject constructor(private val appConfiguration: AppConfiguration) {

    val pairingMode: AppConfiguration.PairingMode
        get() = appConfiguration.pairingMode

    fun supportsQrCode(): Boolean = appConfiguration.supportsQrCodePairing()
}
