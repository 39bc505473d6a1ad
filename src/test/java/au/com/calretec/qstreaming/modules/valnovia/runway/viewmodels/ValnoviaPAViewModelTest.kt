package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaStompService
import com.valnovia.android.entertainment.OnboardStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Passenger announcements (native Valnovia): STOMP messages on /topic/messages drive paValue. */
@RunWith(RobolectricTestRunner::class)
class ValnoviaPAViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Publishes until a subscriber got it (the subscription is made on the stand-in's own time). */
    private fun publish(value: Boolean): Boolean {
        repeat(100) {
            Screens.settle()
            if ((runCatching { OnboardStandIn.server.publish("/topic/messages", """{"name":"pa","value":$value}""") }.getOrNull() ?: 0) > 0) return true
            Thread.sleep(100)
        }
        return false
    }

    private fun waitFor(viewModel: ValnoviaPAViewModel, value: Boolean): Boolean {
        repeat(100) {
            Screens.settle()
            if (viewModel.paValue.value == value) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun announcementsStartAndEndWithTheServersMessages() {
        ValnoviaEnvironment.use(app, OnboardStandIn.url)
        // Wired as ValnoviaDIModule provides it.
        val json = ValnoviaDIModule.provideJson()
        val stomp = ValnoviaDIModule.provideStompClient(ValnoviaDIModule.provideOkHttpClient())
        val viewModel = ValnoviaPAViewModel(ValnoviaStompService(json, stomp, EnvironmentConfig(app)))

        viewModel.subscribeToPa()
        assertEquals(true, publish(true) && waitFor(viewModel, true))
        assertEquals(true, publish(false) && waitFor(viewModel, false))
    }
}
