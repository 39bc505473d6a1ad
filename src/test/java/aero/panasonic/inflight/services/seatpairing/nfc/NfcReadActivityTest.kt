/*
 * Runs NfcReadActivity under Robolectric with NFC reported present and enabled, and checks what it
 * leaves in the NfcData singleton: the tag it read, or an error. start clears NfcData and sets up
 * a fresh activity for each test, and reset clears the shadow adapter afterwards. tag() builds Tag
 * objects through the platform's hidden createMockTag by reflection. Most tests deliver intents
 * through controller.newIntent, as the system does for an activity with foreground dispatch on.
 * One test runs the whole companion module with SeatStandIn and pairs by a tag's text record.
 */
package aero.panasonic.inflight.services.seatpairing.nfc

import aero.panasonic.companion.CompanionScreens
import aero.panasonic.companion.ModuleUnderTest
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.inflight.services.seatpairing.NfcData
import aero.panasonic.inflight.services.seatpairing.R
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.standin.SeatStandIn
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NfcReadActivityTest {
    private lateinit var controller: ActivityController<NfcReadActivity>

    @Before
    fun start() {
        // NFC hardware, the system feature and the enabled state are all set before the activity
        // is built; getDefaultAdapter(app) on the next lines depends on the hardware flag.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        // NfcData is one instance per process, so the tag and error left by an earlier test are
        // cleared here.
        NfcData.getInstance().setData(null, null)
        controller = Robolectric.buildActivity(NfcReadActivity::class.java).setup()
    }

    @After
    fun reset() = ShadowNfcAdapter.reset()

    /** A tag with [id]; with [ndef], an NDEF tag (technology 6) holding that message as read when it was found. */
    private fun tag(id: ByteArray, ndef: NdefMessage? = null): Tag = ReflectionHelpers.callStaticMethod(
        Tag::class.java, "createMockTag",
        ClassParameter.from(ByteArray::class.java, id),
        ClassParameter.from(IntArray::class.java, if (ndef == null) intArrayOf() else intArrayOf(6)),
        ClassParameter.from(Array<Bundle>::class.java, if (ndef == null) arrayOf<Bundle>() else arrayOf(Bundle().apply {
            // These extras sit at the same index as the NDEF technology. Only ndefmsg carries test
            // data; the other values are fixed.
            putParcelable("ndefmsg", ndef); putInt("ndefmaxlength", 1024); putInt("ndefcardstate", 1); putInt("ndeftype", 1) })),
        ClassParameter.from(Long::class.javaPrimitiveType, 1L))

    @Test
    fun readsTheSeatTagAndCloses() {
        val activity = controller.get()
        // Once setup() has resumed the activity, foreground dispatch must be on for it.
        assertSame(activity, shadowOf(NfcAdapter.getDefaultAdapter(activity)).enabledActivity)

        val seatTag = tag(byteArrayOf(0x04, 0x2A, 0x17))
        // The activity stores the tag from EXTRA_TAG in NfcData and finishes itself.
        controller.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .setType("application/vnd.seat").putExtra(NfcAdapter.EXTRA_TAG, seatTag))

        assertArrayEquals(byteArrayOf(0x04, 0x2A, 0x17), NfcData.getInstance().tag.id)
        assertNull(NfcData.getInstance().error)
        assertTrue(activity.isFinishing)
    }

    /** Foreground dispatch without filters delivers a tag as tag-discovered; the reader takes it like an NDEF one. */
    @Test
    fun readsATagDeliveredAsTagDiscovered() {
        // This tag has no MIME type and no NDEF technology, so it is accepted by the action alone.
        controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(byteArrayOf(0x04, 0x2B))))
        assertArrayEquals(byteArrayOf(0x04, 0x2B), NfcData.getInstance().tag.id)
        assertNull(NfcData.getInstance().error)
    }

    /**
     * On the aircraft, the companion's seat pairing listens for a tag: the reader it opens reads the seat's tag (a text
     * record with the pairing id holding "18C"), and the phone is paired with seat 18C.
     */
    @Test
    fun aSeatsTagPairsThePhoneWithItsSeat() {
        // SeatStandIn is reset here and again in finally, so seat 18C starts with no paired device
        // and no pairing leaks into other tests.
        SeatStandIn.reset()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val ife = ModuleUnderTest.start(app)
        try {
            // The test uses the module's own pairing object, the one its container wired into the
            // pairing presenter.
            val pairing = ContainerManager.getInstance().component.pedPairingPresenter.pairingManager.pairing
            // Waits until the module knows its pair status before NFC pairing is started.
            CompanionScreens.waitFor { pairing.pairStatus != SeatPairingV1.PairStatus.PAIR_STATUS_UNKNOWN }
            var paired = false
            pairing.setNfcPairingCompleteListener(object : SeatPairingV1.NfcPairingCompleteListener {
                override fun onNfcPairingComplete() { paired = true }
                override fun onNfcPairingError(error: SeatPairingV1.Error?) {}
            })
            assertEquals(SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED, pairing.startListeningforNfcPairing("", null))
            // nextStartedActivity is the intent that startListeningforNfcPairing launched, so the
            // reader is built with whatever the module put in it.
            val reader = Robolectric.buildActivity(NfcReadActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            // In the NDEF text record layout, the first byte (2) is the length of the language
            // code, so en is the language and 18C is the text.
            val text = byteArrayOf(2) + "en18C".toByteArray()
            val record = NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, "aero.inflightpanasonic.ca.pairing".toByteArray(), text)
            // No MIME type is set this time; the seat's data comes only from the tag's NDEF
            // message.
            reader.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag(byteArrayOf(0x18), NdefMessage(record))))
            CompanionScreens.waitFor { paired && pairing.isPaired }
            assertNotNull(SeatStandIn.seat("18C").pairedDevice)
        } finally {
            // The module is torn down in finally so that a failed assertion still releases it.
            ife.destroy()
            SeatStandIn.reset()
            // the event thread and callback lists of IfeService are per process: the module's callbacks go with it
            aero.panasonic.inflight.services.ifeservice.IfeServiceBinding.service.onDestroy()
        }
    }

    @Test
    fun wrongTagCancelAndStopEndTheRead() {
        // A tech-discovered intent that carries no tag is taken as bad data and ends with
        // NFC_DATA_ERROR.
        controller.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED))
        assertEquals(SeatPairingV1.Error.NFC_DATA_ERROR, NfcData.getInstance().error)

        // The previous activity has finished, so each case builds a fresh one.
        val again = Robolectric.buildActivity(NfcReadActivity::class.java).setup().get()
        again.findViewById<android.view.View>(R.id.cancel)!!.performClick()
        assertEquals(SeatPairingV1.Error.NFC_CANCELED, NfcData.getInstance().error)
        assertTrue(again.isFinishing)

        val third = Robolectric.buildActivity(NfcReadActivity::class.java).setup().get()
        // The stop request is a local broadcast, and idling the main looper delivers it to the
        // activity.
        LocalBroadcastManager.getInstance(third).sendBroadcast(Intent(NfcReadActivity.ACTION_STOP_LISTEN_TO_NFC))
        ShadowLooper.idleMainLooper()
        assertTrue(third.isFinishing)
    }

    @Test
    fun givesUpAfterSixtySeconds() {
        val activity = controller.get()
        // The timeout runs on the main looper: 59 seconds of idle time do not reach it, and the
        // sixtieth second does, which finishes the activity.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS)
        assertEquals(false, activity.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }
}
