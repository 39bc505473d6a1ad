/*
 * Keeps a connection screen's state as flows: the screen state, the current alert, which hero
 * component to show, one-shot UI events and a carousel index, each emitted from viewModelScope.
 * Callers move the screen through ScreenState with startAttemptingConnection,
 * startWifiNetworkCheck, onRetryClicked and the failure handlers. Polling ModuleRouter and a
 * ten-second timeout then settle the screen into a connected or failed state. Lifecycle callbacks
 * cancel and recreate a three-second timer that advances the carousel, and onStart picks video,
 * image or no hero content from power-save and provider data. The analytics getters read the
 * current flow values when called to build a screen-state event.
 */
package ife.connection

import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ife.AppReelProvider
import app.ife.LazyProperty
import app.ife.ModuleRouter
import app.ife.PowerManagerProvider
import app.ui.connection.statusText
import app.ui.connection.welcomeKey
import app.ui.connection.welcomeTitle
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework
import ife.connection.IfeConnectionViewModel.HeroComponentState.*
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * onStart and onStop only run once this view model is added as an observer to a lifecycle, and
 * those two callbacks manage the carousel timer and the hero content choice.
 */
class IfeConnectionViewModel(
    private val moduleRouter: ModuleRouter,
    private val heroMediaFilesProvider: AppReelProvider,
    private val powerManagerProvider: PowerManagerProvider,
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        const val MAX_CAROUSEL_ITEMS = 8
    }

    /**
     * Starts at NotConnectedNotAttempted and changes only through setScreenState, which skips a
     * value equal to the current one.
     */
    private val screenState = MutableStateFlow<ScreenState>(ScreenState.NotConnectedNotAttempted)
    val screenStateFlow: StateFlow<ScreenState> = screenState

    private val heroContentState =
        MutableStateFlow<AlertType?>(null)
    /**
     * Holds the current alert, or null when there is none; emitAlert writes it and onAlertCleared
     * resets it to null.
     */
    val heroContentStateFlow: MutableStateFlow<AlertType?> = heroContentState

    private val heroComponentState = MutableStateFlow<HeroComponentState?>(null)
    /**
     * Stays null until updateHeroContentState runs, and the analytics getters turn null into empty
     * strings.
     */
    val heroComponentStateFlow: MutableStateFlow<HeroComponentState?> = heroComponentState

    /**
     * There is no replay or buffer, so emit suspends until every current collector takes the
     * event, and an event sent while nothing collects is lost.
     */
    private val uiEvents = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = uiEvents

    // ========== Carousel state ==========

    private val carouselIndex = MutableStateFlow(0)
    /**
     * Index into getHeroMediaFiles(), changed only by advanceHeroImage.
     */
    val carouselIndexFlow: StateFlow<Int> = carouselIndex

    /**
     * onStop cancels this job and onStart replaces it once it is cancelled, so each start of the
     * lifecycle gets a running timer.
     */
    private var heroImageTimerJob: Job by LazyProperty {
        startHeroImageTimer()
    }

    /**
     * Holds the state replaced by the last setScreenState call that changed the state.
     */
    private var previousScreenState: ScreenState? = null

    /**
     * Valnovia is checked first, so when both report connected only Valnovia launches, and when
     * neither does nothing happens.
     */
    fun onPrimaryAction() {
        if (moduleRouter.isValnoviaConnected) {
            moduleRouter.launchValnoviaModule()
        } else if (moduleRouter.isBlueboxConnected) {
            moduleRouter.launchBlueboxModule()
        }
    }

    fun onVpnDetected() {
        emitAlert(AlertType.VpnDetected)
    }

    fun startAttemptingConnection() {
        setScreenState(ScreenState.NotConnectedAttemptingConnection)
    }

    /**
     * AttemptingConnection, CheckingIfe and ConnectedWithoutIfe match no branch and emit no event.
     */
    fun onConnectionStateAction() {
        if (screenStateFlow.value == ScreenState.ConnectedToIfe) {
            emitUiEvent(UiEvent.LaunchIfe)
        } else if (screenStateFlow.value == ScreenState.NotConnectedAttemptFailed) {
            emitUiEvent(UiEvent.OpenWifiPanel)
        } else if (screenStateFlow.value == ScreenState.NotConnectedNotAttempted) {
            emitUiEvent(UiEvent.AddWifiNetwork)
        }
    }

    fun onAlert(alertType: AlertType?) {
    }

    /**
     * Only the failed-attempt and WiFi-disabled alerts open the WiFi panel; VpnDetected and null
     * fall to the empty branch.
     */
    fun onAlertReceived(alertType: AlertType?) {
        when (alertType) {
            AlertType.ConnectionAttemptFailed -> emitUiEvent(UiEvent.OpenWifiPanel)
            AlertType.WifiDisabled -> emitUiEvent(UiEvent.OpenWifiPanel)
            else -> { }
        }
    }

    /**
     * The argument is not read: clearing any alert resets the hero content alert to null.
     */
    fun onAlertCleared(alertType: AlertType?) {
        emitAlert(null)
    }

    /**
     * Maps each SSID to one suggestion in the same order, so an empty array gives an empty list
     * and a repeated SSID gives a repeated suggestion.
     */
    fun buildNetworkSuggestions(wifiSsids: Array<String>): List<WifiNetworkSuggestion> {
        return wifiSsids.map { ssid ->
            WifiSuggestionFactory.builder().setSsid(ssid).build()
        }
    }

    /**
     * The index wraps: with three files, index 2 becomes (2 + 1) % 3 = 0. An empty list leaves the
     * index unchanged.
     */
    fun advanceHeroImage() {
        if (this.getHeroMediaFiles().isNotEmpty()) {
            val newIndex = (carouselIndex.value + 1) % this.getHeroMediaFiles().size
            viewModelScope.launch {
                carouselIndex.emit(newIndex)
            }
        }
    }

    /**
     * The failed state makes onConnectionStateAction emit OpenWifiPanel, and the alert is also
     * mapped to OpenWifiPanel by onAlertReceived.
     */
    fun onConnectionAttemptFailed() {
        setScreenState(ScreenState.NotConnectedAttemptFailed)
        emitAlert(AlertType.ConnectionAttemptFailed)
    }

    fun startWifiNetworkCheck() {
        setScreenState(ScreenState.ConnectedToWifiNetworkCheckingIfe)
        startConnectionPolling()
    }

    /**
     * The timeout is armed only while attempting, and each such retry launches another independent
     * ten-second check. In any other state retry resets to NotConnectedNotAttempted, which makes
     * the next onConnectionStateAction emit AddWifiNetwork.
     */
    fun onRetryClicked() {
        if (screenStateFlow.value == ScreenState.NotConnectedAttemptingConnection) {
            startConnectionAttemptTimeout()
        } else {
            setScreenState(ScreenState.NotConnectedNotAttempted)
        }
    }

    fun onWifiDisabled() {
        emitAlert(AlertType.WifiDisabled)
        setScreenState(ScreenState.NotConnectedNotAttempted)
    }

    fun emitAlert(alertType: AlertType?) {
        viewModelScope.launch {
            heroContentState.emit(alertType)
        }
    }

    fun emitUiEvent(event: UiEvent) {
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }

    fun setHeroComponentState(state: HeroComponentState?) {
        viewModelScope.launch {
            heroComponentState.emit(state)
        }
    }

    /**
     * A state equal to the current one is dropped before anything is launched, so repeated calls
     * neither emit again nor overwrite previousScreenState.
     */
    fun setScreenState(newScreenState: ScreenState) {
        if (screenState.value != newScreenState) {
            previousScreenState = screenState.value
            viewModelScope.launch {
                screenState.emit(newScreenState)
            }
        }
    }

    /**
     * After onStop's cancel, isCancelled is true, so a fresh timer is launched. start() has no
     * effect on a job that launch has already started. Hero content is then recomputed because
     * power-save mode may have changed while stopped.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        if (heroImageTimerJob.isCancelled) {
            heroImageTimerJob = startHeroImageTimer()
        }
        heroImageTimerJob.start()

        updateHeroContentState()
    }

    // Video is chosen only when neither power saving nor the provider's flag rules it out
    fun updateHeroContentState() {
        // Examples: power save off, flag false, no video URI and two files gives Image; power save
        // on, a video URI and no files gives null.
        val newState = when {
            isPowerSaveEnabled().not() && hasHeroMedia().not() -> {
                when {
                    getHeroMediaUrl() != null -> HeroComponentState.VideoComponentAvailable
                    getHeroMediaFiles().isNotEmpty() -> HeroComponentState.ImageComponentAvailable
                    else -> null
                }
            }

            getHeroMediaFiles().isNotEmpty() -> HeroComponentState.ImageComponentAvailable
            else -> null
        }
        setHeroComponentState(newState)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // The cancelled job stays in the field until onStart finds it cancelled and launches a new
        // one.
        heroImageTimerJob.cancel(CancellationException("Cancelling hero image timer as activity is paused"))
    }

    // Not connected, attempting connection
    private fun startConnectionAttemptTimeout() {
        // Called only from onRetryClicked, which has already checked the same state.
        if (screenStateFlow.value == ScreenState.NotConnectedAttemptingConnection) {
            viewModelScope.launch {
                delay(10.seconds)
                // The state is checked again after the wait, so a state reached in the meantime,
                // such as ConnectedToIfe, is not overwritten with a failure.
                if (screenStateFlow.value == ScreenState.NotConnectedAttemptingConnection) {
                    onConnectionAttemptFailed()
                }
            }
        }
    }

    // Poll connectivity & network checks
    private fun startConnectionPolling() {
        // Checks run at about 0, 1, … 9 seconds. If IFE connects at attempt 3, ConnectedToIfe is
        // set after about 3 s. If it never connects, attempt 9 sets ConnectedWithoutIfe after
        // about 9 s with no further delay. Both exits stop the entertainment checks.
        moduleRouter.initialise()
        viewModelScope.launch {
            val maxAttempts = 10
            repeat(maxAttempts) { attempt ->
                when {
                    moduleRouter.isIfeConnected -> {
                        moduleRouter.stopEntertainmentChecks()
                        setScreenState(ScreenState.ConnectedToIfe)
                        return@launch
                    }
                    attempt == (maxAttempts - 1) -> {
                        moduleRouter.stopEntertainmentChecks()
                        setScreenState(ScreenState.ConnectedWithoutIfe)
                        return@launch
                    }
                }
                delay(1.seconds)
            }
        }
    }

    /**
     * The loop ends only when the job is cancelled, and the first advance comes 3 s after the job
     * starts.
     */
    private fun startHeroImageTimer(): Job = viewModelScope.launch {
        while (true) {
            delay(3.seconds)
            advanceHeroImage()
        }
    }

    sealed class UiEvent {
        data object LaunchIfe : UiEvent()
        data object OpenWifiPanel : UiEvent()
        data object AddWifiNetwork : UiEvent()
    }

    /**
     * The welcomeKey, welcomeTitle and statusText extensions imported from app.ui.connection are
     * read on these states by the analytics getters.
     */
    sealed class ScreenState(
        val connected: Boolean,
    ) {
        companion object

        data object NotConnectedNotAttempted : ScreenState(connected = false)
        data object NotConnectedAttemptingConnection : ScreenState(connected = true)
        data object NotConnectedAttemptFailed : ScreenState(connected = false)
        data object ConnectedToWifiNetworkCheckingIfe : ScreenState(connected = true)
        data object ConnectedToIfe : ScreenState(connected = false)
        data object ConnectedWithoutIfe : ScreenState(connected = false)
    }

    sealed class AlertType {
        companion object

        data object ConnectionAttemptFailed : AlertType()
        data object WifiDisabled : AlertType()
        data object VpnDetected : AlertType()
    }

    /**
     * The analytics getters use exhaustive when expressions over these subtypes plus null, so a
     * new subtype needs a branch in each of them.
     */
    sealed class HeroComponentState {
        data object VideoComponentAvailable : HeroComponentState()

        data object ImageComponentAvailable : HeroComponentState()

        data object VideoComponentUnavailable : HeroComponentState()
        
        data object VideoComponentRenderingError : HeroComponentState()

        data object ImageComponentUnavailable : HeroComponentState()
        
        data object ImageComponentRenderingError : HeroComponentState()
    }

    // ==================================== ANALYTICS =========================================

    fun getWelcomeKey() = screenStateFlow.value.welcomeKey

    fun getScreenDescription() = screenStateFlow.value.welcomeTitle

    /**
     * Every field is read from the current flows and router when this is called, and the welcome
     * key is used both as the event key and as the context key.
     */
    fun getAnalyticsScreenState() = AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
        getWelcomeKey(),
        AnalyticsDataFramework.AnalyticsContextData(getWelcomeKey())
            .setComponentName(getComponentName())
            .setComponentType(getComponentType())
            .setIfeServer(getIfeServer())
            .setIfeServerStatus(getIfeServerStatus()),
        AnalyticsDataFramework.AnalyticsBreadCrumbs(
            getScreenDescription(),
            getHeroContentAvailabilityLabel(),
            getHeroContentErrorLabel(),
        )
    )

    /**
     * Video states map to "Video Reel", image states to "Image Carousel", and null to an empty
     * string, whatever the error state.
     */
    private fun getComponentName() = when (heroComponentStateFlow.value) {
        VideoComponentAvailable,
        VideoComponentRenderingError,
        VideoComponentUnavailable -> {
            "Video Reel"
        }

        ImageComponentAvailable,
        ImageComponentRenderingError,
        ImageComponentUnavailable -> {
            "Image Carousel"
        }

        null -> ""
    }

    private fun getComponentType() = when (heroComponentStateFlow.value) {
        ImageComponentAvailable,
        ImageComponentRenderingError,
        ImageComponentUnavailable -> {
            "Image"
        }

        VideoComponentAvailable,
        VideoComponentRenderingError,
        VideoComponentUnavailable -> {
            "Video"
        }

        null -> ""
    }

    private fun getIfeServer(): String = moduleRouter.getActiveModuleName()

    private fun getIfeServerStatus() = screenStateFlow.value.statusText

    /**
     * Groups states by whether content can be shown; errors and missing content both count as
     * unavailable.
     */
    fun getHeroContentAvailabilityLabel() = when (heroComponentStateFlow.value) {
        VideoComponentAvailable,
        ImageComponentAvailable -> {
            "Hero Content - Available"
        }

        VideoComponentUnavailable,
        VideoComponentRenderingError,
        ImageComponentUnavailable,
        ImageComponentRenderingError -> {
            "Hero Content - Unavailable"
        }

        null -> ""
    }

    /**
     * Separates render failures from content that is missing locally; the available states and
     * null give an empty string.
     */
    fun getHeroContentErrorLabel() = when (heroComponentStateFlow.value) {
        ImageComponentRenderingError,
        VideoComponentRenderingError -> {
            "Content Failed to Render"
        }

        ImageComponentUnavailable,
        VideoComponentUnavailable -> {
            "Content Missing Locally"
        }

        VideoComponentAvailable,
        ImageComponentAvailable -> ""
        null -> ""
    }

    // ====================================  API Checks =========================================

    fun isPowerSaveEnabled() = powerManagerProvider.isPowerSaveMode()
    /**
     * Returns the provider's areAnimationsDisabled result, which updateHeroContentState treats as
     * ruling out video when true.
     */
    fun hasHeroMedia() = heroMediaFilesProvider.areAnimationsDisabled()

    /**
     * An empty list means no image carousel and stops advanceHeroImage from moving the index.
     */
    fun getHeroMediaFiles(): List<String> = heroMediaFilesProvider.getAvailableClips()

    fun getHeroMediaUrl(): String? = heroMediaFilesProvider.getVideoUri()

    // ====================================== O/S VERSION CHECKS =========================================

    fun isAndroidQ() = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

    /**
     * True from API 29 upward; isAndroidQ matches API 29 alone.
     */
    fun isAndroidQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAndroidROrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * Covers API 28 and below, so together with isAndroidQOrLater every version falls into exactly
     * one of the two.
     */
    fun isPreAndroidQ() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P

}
