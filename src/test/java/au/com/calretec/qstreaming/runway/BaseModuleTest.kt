/*
 * Exercises BaseModule's IFE probe through a Probe subclass. Its blockDetermineIFE replays a
 * scripted list of answers on a StandardTestDispatcher, so the shared TestCoroutineScheduler
 * decides when each check and retry runs. initialise() has to be called first. After that,
 * runCurrent and advanceTimeBy release the first check and each delayed retry, and calls counts
 * how many checks have run.
 */
package au.com.calretec.qstreaming.runway

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.base.BaseModule
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IFE probe every module (Bluebox, Valnovia) runs through BaseModule. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BaseModuleTest {
    /**
     * A virtual clock shared with the probe's dispatcher. No probe coroutine runs until the test
     * advances it.
     */
    private val scheduler = TestCoroutineScheduler()

    private class Probe(answers: List<Any>, scheduler: TestCoroutineScheduler) :
        BaseModule(ApplicationProvider.getApplicationContext<Application>(), StandardTestDispatcher(scheduler)) {
        private val pending = ArrayDeque(answers)
        var calls = 0
        override val moduleName = "Probe"
        // Each check takes the next scripted answer: a Boolean is returned and a Throwable is
        // thrown. Once the queue is empty, every check answers false.
        override val blockDetermineIFE: suspend () -> Boolean = {
            calls++
            when (val next = pending.removeFirstOrNull() ?: false) {
                is Throwable -> throw next
                else -> next as Boolean
            }
        }
        override fun launch() {}
    }

    // The internet probe goes through this proxy: a closed loopback port, so nothing leaves the machine.
    @Before
    fun loopbackOnly() {
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
    }

    @After
    fun clearProxy() {
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    @Test
    fun probeRetriesEveryThreeSecondsUntilTheIfeAnswersThenStops() {
        // The script is false, then a thrown failure, then true. The failure counts as not
        // connected and does not end the retries.
        val probe = Probe(listOf(false, IllegalStateException("no route"), true), scheduler)
        probe.initialise()
        scheduler.runCurrent()
        assertEquals(1, probe.calls)
        assertFalse(probe.isIFEConnected())

        // 3_001 ms passes the three-second retry delay by one millisecond, so exactly one more
        // check runs per step.
        scheduler.advanceTimeBy(3_001)
        assertEquals(2, probe.calls)
        assertFalse(probe.isIFEConnected())
        scheduler.advanceTimeBy(3_001)
        assertEquals(3, probe.calls)
        assertTrue(probe.isIFEConnected())

        // After a true answer, no further check runs even 30 s later. hasInternet stays false
        // because the internet probe only reaches the loopback proxy.
        scheduler.advanceTimeBy(30_000)
        assertEquals(3, probe.calls)
        assertFalse(probe.hasInternet())
    }

    @Test
    fun stoppingTheCheckEndsTheRetries() {
        // An empty script makes every check answer false. Without stopEntertainmentCheck, the
        // retries would go on every three seconds.
        val probe = Probe(emptyList(), scheduler)
        probe.initialise()
        scheduler.advanceTimeBy(3_001)
        assertEquals(2, probe.calls)
        probe.stopEntertainmentCheck()
        // The retry already waiting runs once more; none is scheduled after it.
        scheduler.advanceTimeBy(30_000)
        assertEquals(3, probe.calls)
        scheduler.advanceTimeBy(30_000)
        // A second 30 s window confirms that no retry was scheduled after the last one.
        assertEquals(3, probe.calls)
        assertFalse(probe.isIFEConnected())
    }
}
