/*
 * Hosts a web page for browsing audio and video, and turns the page's play requests into playback
 * started by the host activity. A tap in the page arrives through the VseWebViewEventListener. It
 * is gated by connectivity and headset checks in the view model, and then sent to the redux store
 * as an async load action. Each WebMediaState update from the store either dispatches the next
 * load or hands a PlaybackData action to the view model, whose observer finally calls Callbacks.
 * mediaItemId and timePosition are written before a dispatch and read back in update, so they
 * carry a request across these asynchronous steps. The bus, the store subscription and the
 * real-time listener are each registered and released in paired lifecycle callbacks.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import logging.DebugLog
import redux.Store
import redux.StoreSubscriber
import redux.toAsync
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.legacy.async.LoadAudioPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.async.LoadVideoPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.async.LoadWebAudio
import au.com.calretec.qstreaming.modules.valnovia.legacy.async.LoadWebVideo
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.AudioEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.BluetoothEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.ConnectionEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaUtils
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.event.Destination
import com.valnovia.android.entertainment.event.Event
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.event.RealTimeListener
import com.valnovia.android.entertainment.onboard.client.entity.AudioGroup
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import com.valnovia.android.entertainment.onboard.client.entity.Video
import com.valnovia.android.entertainment.webview.VseWebView
import com.valnovia.android.entertainment.webview.VseWebViewEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives WebMediaState from the store through update, and real-time events from the
 * entertainment client through onEvent, onError and onConnectionChanged.
 */
@AndroidEntryPoint
class ValnoviaWebViewFragment : Hilt_ValnoviaWebViewFragment(), StoreSubscriber<WebMediaState>, RealTimeListener {

    @Inject
    lateinit var bus: Bus

    /**
     * Receives the async load actions; update is called only while subscribed, between onStart and
     * onStop.
     */
    @Inject
    lateinit var store: Store

    @Inject
    lateinit var vseClient: ValnoviaEntertainmentClient

    @Inject
    lateinit var environmentConfig: EnvironmentConfig

    /**
     * Assigned in onCreateView; the back callback and init read it, so neither may run before the
     * view exists.
     */
    lateinit var vseWebview: VseWebView

    lateinit var progressBar: ProgressBar

    /**
     * Uid of the audio item the page asked for, set only when both ids are present; update uses it
     * to load playback and to pick the item out of its group, and it is never cleared.
     */
    private var mediaItemId: String? = null
    /**
     * Start offset sent by the page and passed on to Callbacks; it is written inside the gated
     * action, so it changes only when the requirements let the action run.
     */
    private var timePosition: Long = 0

    /**
     * Goes back through the page history first; with no history it removes itself before
     * re-dispatching back, so the press reaches the next handler instead of coming back here.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (vseWebview.canGoBack()) {
                vseWebview.goBack()
            } else {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Implemented by the host, which starts the actual audio or video playback.
     */
    interface Callbacks {
        fun playAudio(playback: Playback, audio: AudioItem, timePos: Long)
        fun watchVideo(playback: Playback, video: Video, timePos: Long)
    }

    /**
     * Cleared in onDetach, so a playback action created earlier does nothing once the fragment is
     * detached.
     */
    private var callbacks: Callbacks? = null
    private val viewModel: ValnoviaWebViewViewModel by viewModels()

    /**
     * Returns the fragment so the call can be chained after construction.
     */
    fun setCallbacks(callbackActivity: Callbacks): ValnoviaWebViewFragment {
        this.callbacks = callbackActivity
        return this
    }

    companion object {
        var TAG = "ValnoviaWebViewFragment"
        /**
         * Companion state shared by every instance; set when playback data is published, reset in
         * onResume, and read by reinit to choose between resetting the player and dismissing
         * alerts.
         */
        var isPlaybackON = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Remote debugging of the page is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        bus.register(this)
        val v = inflater.inflate(R.layout.valnovia_webview_view, container, false)
        // The non-null assertions throw if the layout lacks either view id.
        vseWebview = v.findViewById<VseWebView>(R.id.webview)!!
        progressBar = v.findViewById<ProgressBar>(R.id.webview_progress_bar)!!
        init()
        setWebViewEventListener()

        viewModel.alertData.observe(viewLifecycleOwner) {
            // Skips the EMPTY sentinel and any priority that already has a dialog; the dialog is
            // recorded before show so dismissAllAlerts can close it later.
            if (it != ValnoviaAlerts.AlertData.EMPTY && !viewModel.isAlertAlreadyActive(it.priority)) {
                val alertDialog = it.create(requireContext())
                viewModel.addActiveAlert(it.priority, alertDialog)
                alertDialog.show()
            }
        }

        //observer to deal with playback streams
        viewModel.playbackData.observe(viewLifecycleOwner) { data ->
            if (data.playbackReady && viewModel.hasNoAlerts()) {
                // The stored action runs only when the data is marked ready and no alert is
                // active.
                data.playbackAction?.invoke()
            }
        }

        return v
    }

    @Subscribe
    fun onBluetoothStatusChange(status: BluetoothEvent.HeadsetStatus) {
        viewModel.updateBluetoothHeadsetState(status.hasBluetoothHeadset)
    }

    @Subscribe
    fun onWiredHeadsetStatusChange(status: AudioEvent.WiredHeadsetConnectionChange) {
        viewModel.updateWiredHeadsetState(status.hasWiredHeadset)
    }

    @Subscribe
    fun onWifiStatusChange(status: ConnectionEvent.WifiStatus) {
        // Only a disconnect is forwarded; a reconnect is picked up by the next checkConnectivity
        // call.
        if (!status.isOn) viewModel.wifiDisconnected()
    }

    /**
     * Reads the current wired state on demand, alongside the bus events that report later changes.
     */
    private fun checkAndUpdateWiredHeadsetStatus() {
        requireContext().run {
            ValnoviaUtils.checkAndUpdateWiredHeadsetStatus(this) {
                viewModel.updateWiredHeadsetState(it)
            }
        }
    }

    private fun checkAndUpdateBluetoothHeadsetStatus() {
        requireContext().run {
            ValnoviaUtils.checkAndUpdateBluetoothHeadsetStatus(this) {
                viewModel.updateBluetoothHeadsetState(it)
            }
        }
    }

    private fun setWebViewEventListener() {
        vseWebview.setVseWebViewEventListener(object : VseWebViewEventListener {
            // Headset, pause and resume callbacks from the page are left empty.
            override fun headsetStatusChanged(headsetConnected: Boolean) {}

            override fun playbackAudioItem(itemUid: String?, groupId: String?, timePos: Long) {
                checkRequirementsAndPerformActionOrError {
                    timePosition = timePos
                    processItemForAudioPlayback(itemUid, groupId)
                }
            }

            // This variant only re-runs the checks with no action, so no playback starts from it.
            override fun playbackAudioItem(itemUid: String?) {
                checkRequirementsAndPerformActionOrError(null)
            }

            override fun pausePlayback() {}

            override fun playbackVideoItem(itemUid: String?, timePos: Long) {
                checkRequirementsAndPerformActionOrError {
                    timePosition = timePos
                    processItemForVideoPlayback(itemUid)
                }
            }

            // A reset from the page rebuilds the whole view state through reinit.
            override fun reset() {
                reinit()
            }

            override fun resumePlayback() {}
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        vseWebview.apply {

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Shows the bar until the page reports 100 percent; for example, progress 80
                    // keeps it visible.
                    progressBar.visibility = if (newProgress < 100) VISIBLE else GONE
                }
            }

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true

            }
            // Every init call reloads the start URL, so reinit returns the page to its start.
            loadUrl(environmentConfig.getValnoviaEntertainmentUrl())
        }
    }

    /**
     * If playback was started since the last resume, tells the player to reset; otherwise closes
     * alerts. It then re-checks requirements without an action, wipes web storage before
     * reloading, and calls init.
     */
    private fun reinit() {
        //reset the player or dismiss alerts, then restart
        if (isPlaybackON) broadcastToPlayer()
        else viewModel.dismissAllAlerts()

        checkRequirementsAndPerformActionOrError()
        WebStorage.getInstance().deleteAllData()
        init()
    }

    private fun broadcastToPlayer() {
        Intent().apply {
            action = "com.valnovia.broadcast.PLAYER_PLAYBACK"
            putExtra("play", false)
            putExtra("pa_message", false)
            putExtra("reset", true)
            // Lets the implicit broadcast reach packages that are in the stopped state.
            flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            requireContext().sendBroadcast(this)
        }
    }

    override fun onError(throwable: Throwable) {
        // A null message is logged as an empty string; the user sees a generic issue alert.
        DebugLog.Log2.error(throwable.message.orEmpty())
        viewModel.reportGenericIssue()
    }

    override fun onEvent(destination: Destination, event: Event) {
        when (destination) {
            // Only MESSAGE events are used, reduced to whether an announcement is in progress.
            Destination.MESSAGE -> viewModel.reportPassengerAnnouncement(ValnoviaUtils.isAnnouncing(event))
            else -> Unit
        }
    }

    override fun onConnectionChanged(connection: RealTimeConnection) {
        DebugLog.Log2.log("ValnoviaWebViewFragment - onConnectionChanged() - ${connection.name}")
    }

    override fun update(state: WebMediaState) {
        state.run {
            // Within CONTENT, only the first true flag is acted on, in the order audioLoaded,
            // videoLoaded, shouldStartAudioPlayback, shouldStartVideoPlayback.
            when (state.lceState) {
                LceState.LOADING -> {
                    progressBar.visibility = VISIBLE
                }
                LceState.CONTENT -> {
                    when {
                        audioLoaded -> {
                            // Loads playback for the uid saved in processItemForAudioPlayback;
                            // nothing is dispatched if none was saved.
                            mediaItemId?.let {
                                store.dispatch(LoadAudioPlayback(vseClient, it).toAsync())
                            }
                        }
                        videoLoaded -> {
                            video?.let {
                                store.dispatch(LoadVideoPlayback(vseClient, it.uid()).toAsync())
                            }
                        }
                        shouldStartAudioPlayback -> {

                            progressBar.visibility = GONE

                            audio?.let {
                                // Looks in the loaded group for the item the page asked for; if no
                                // uid matches, nothing is published and playback does not start.
                                val audioItem = (audio as AudioGroup).items().find { item ->
                                    item.uid() == mediaItemId
                                }
                                audioItem?.let { audioItem ->
                                    isPlaybackON = true
                                    viewModel.setPlaybackData(
                                        ValnoviaWebViewViewModel.PlaybackData(viewModel.requirementsState.canRequestMedia) {
                                            callbacks?.playAudio(playback, audioItem, timePosition)
                                        }
                                    )
                                }
                            }
                        }
                        shouldStartVideoPlayback -> {
                            progressBar.visibility = GONE
                            video?.let { video ->
                                isPlaybackON = true
                                viewModel.setPlaybackData(
                                    ValnoviaWebViewViewModel.PlaybackData(viewModel.requirementsState.canRequestMedia) {
                                        callbacks?.watchVideo(playback, video, timePosition)
                                    }
                                )
                            }
                        }
                    }
                }
                LceState.ERROR -> {
                    // Errors only log and hide the progress bar; no alert is raised from here.
                    DebugLog.Log2.log("LCE STATE ERROR")
                    progressBar.visibility = GONE
                }
                LceState.INITIAL -> Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Cookies are accepted both here and in onAttach.
        CookieManager.getInstance().setAcceptCookie(true)
        store.subscribe(WebMediaState::class.java, this)
        // Re-checks connectivity and headsets on every start without queuing an action.
        checkRequirementsAndPerformActionOrError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, and also removed explicitly in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onStop() {
        super.onStop()
        store.unsubscribe(this)
        // Writes the cookies held in memory to storage when the fragment stops.
        CookieManager.getInstance().flush()
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag when the fragment comes back to the foreground.
        isPlaybackON = false
        vseClient.addRealTimeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Open dialogs, the progress bar and the real-time listener are released when the fragment
        // pauses.
        viewModel.dismissAllAlerts()
        progressBar.visibility = GONE
        vseClient.removeRealTimeListener(this)
    }

    // called when connection or alerts need to be checked
    private fun checkRequirementsAndPerformActionOrError(action: (() -> (Unit))? = null) {
        // Refreshes connectivity and both headset states, then lets the view model decide from its
        // requirements state whether the action runs; with null, only the refresh happens.
        viewModel.checkConnectivity()
        checkAndUpdateWiredHeadsetStatus()
        checkAndUpdateBluetoothHeadsetStatus()
        action?.let { viewModel.performActionBasedOnRequirementsState(it) }
    }

    private fun processItemForAudioPlayback(itemUid: String?, groupId: String?) {
        DebugLog.Log2.log("Process audio item:$itemUid")
        // Both ids are required; if either is null, nothing is dispatched and mediaItemId keeps
        // its old value.
        if (itemUid != null && groupId != null) {
            mediaItemId = itemUid
            store.dispatch(LoadWebAudio(vseClient, groupId).toAsync())
        }
    }

    private fun processItemForVideoPlayback(uid: String?) {
        DebugLog.Log2.log("Process video item: $uid")
        uid?.let {
            store.dispatch(LoadWebVideo(vseClient, it).toAsync())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        CookieManager.getInstance().setAcceptCookie(true)
    }

    override fun onDetach() {
        // Drops the host reference before detaching.
        callbacks = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
        bus.unregister(this)
    }
}
