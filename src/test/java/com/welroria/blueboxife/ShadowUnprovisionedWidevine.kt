package com.welroria.blueboxife

import android.media.MediaDrm
import android.media.NotProvisionedException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * Test stand-in for the device's Widevine CDM, which Robolectric lacks: a device not yet
 * provisioned. Opening a session fails with NotProvisionedException, and the provisioning request
 * names [provisioningUrl] (the Bluebox stand-in's provisioning endpoint) as its server.
 */
@Implements(MediaDrm::class)
class ShadowUnprovisionedWidevine {
    @Implementation
    protected fun __constructor__(uuid: UUID) {
    }

    @Implementation
    protected fun openSession(): ByteArray = throw NotProvisionedException("Widevine is not provisioned on this device")

    @Implementation
    protected fun getProvisionRequest(): MediaDrm.ProvisionRequest {
        val request = MediaDrm.ProvisionRequest::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        MediaDrm.ProvisionRequest::class.java.getDeclaredField("mData").apply { isAccessible = true }
            .set(request, "robolectric-device".toByteArray())
        MediaDrm.ProvisionRequest::class.java.getDeclaredField("mDefaultUrl").apply { isAccessible = true }
            .set(request, provisioningUrl)
        return request
    }

    @Implementation
    protected fun provideProvisionResponse(response: ByteArray) {
    }

    @Implementation
    protected fun close() {
    }

    companion object {
        var provisioningUrl = ""
    }
}
