/*
 * Decides whether the device can reach a local server over Wi-Fi, then opens BBWebActivity or
 * passes a link to BBHandlerLauncher. The init block reads BBOptions, wires the button and may
 * start an attempt. attemptToReachBluebox runs quick connectivity checks, then on a worker thread
 * resolves the host, checks for a 192.168 address and probes a generate_204 page by its Server
 * header, falling back to attemptToReachOSP when BBOptions.supportsOSP is set. Every outcome is
 * reported through the listener's onChange, which updates the button and launches.
 * failedConnection schedules standalone retries, and showMessage throttles toasts and counts
 * failures; launchRequested, retryCount, recurseTimer and the shared BBOptions object tie these
 * steps together.
 */
package com.welroria.blueboxife

import androidx.core.content.ContextCompat
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.Toast
import com.welroria.blueboxife.contenthandler.BBHandlerLauncher
import com.welroria.blueboxife.util.BBConnectionManager
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBProvisionManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.json.responseJson
import java.net.InetAddress
import java.net.URL
import java.util.Timer
import java.util.logging.Logger
import kotlin.concurrent.timerTask

/**
 * failureCallback runs once showMessage counts more failures than retryMax; passedIntent is the
 * link intent used by button clicks and automatic launches.
 */
class BlueboxLauncher(
        var context: Context,
        var button: Button?,
        var view: View?,
        var isStandalone: Boolean,
        var failureCallback: (() -> Unit)?,
        var passedIntent: Intent? = null) {

    /*  Constructors for easier overloading  */
    constructor(context: Context) : this(context, null, null, false, null)
    /**
     * Each secondary constructor fills the arguments it lacks with null or false.
     */
    constructor(context: Context, passedIntent: Intent?) : this(context, null, null, false, null, passedIntent)
    constructor(context: Context, button: Button) : this(context, button, null, false, null)
    constructor(context: Context, button: Button, passedIntent: Intent?) : this(context, button, null, false, null, passedIntent)
    constructor(context: Context, button: Button?, view: View?) : this(context, button, view, false, null)
    constructor(context: Context, button: Button?, view: View?, passedIntent: Intent?) : this(context, button, view, false, null, passedIntent)
    /**
     * Here isStandalone comes before view, unlike the primary constructor's order.
     */
    constructor(context: Context, button: Button?, isStandalone: Boolean, view: View?, failureCallback: (() -> Unit)?) : this(context, button, view, isStandalone, failureCallback, null)
    constructor(context: Context, isStandalone: Boolean) : this(context, null, null, isStandalone, null)
    constructor(context: Context, isStandalone: Boolean, passedIntent: Intent?) : this(context, null, null, isStandalone, null, passedIntent)
    constructor(context:Context, isStandalone: Boolean, failureCallback: (() -> Unit)?) : this(context, null, null, isStandalone, failureCallback)
    constructor(context:Context, isStandalone: Boolean, failureCallback: (() -> Unit)?, passedIntent: Intent?) : this(context, null, null, isStandalone, failureCallback, passedIntent)

    /**
     * Copied from BBOptions.blueboxFullURL once in init; the OSP path later rewrites BBOptions but
     * not this field, so retries and tryConnection still resolve the first URL's host.
     */
    private var url: String = ""
    /**
     * With 0, the first counted failure already exceeds the limit: retryCount goes from 0 to 1,
     * and 1 > 0.
     */
    private var retryMax: Int = 0
    /**
     * Milliseconds the standalone retry timer waits before the next attempt.
     */
    private val retryDelay: Long = 1000
    /**
     * A toast is shown only when retryCount is a multiple of this value, so failures 0, 5, 10 and
     * so on.
     */
    private val retrySkipMessageFor: Int = 5
    /**
     * Holds at most one pending retry; failedConnection cancels the old timer before it schedules
     * a new one.
     */
    private var recurseTimer: Timer? = null
    private var buttonNetStatus: NetworkStatus = NetworkStatus.CONNECTED
    var mOnBlueboxNetworkStateChangedListener: OnBlueboxNetworkStateChangedListener? = null
    private var retryCount: Int = 0
    /**
     * Set by a click or by link data; the CONNECTED branch consumes it to launch, and the failure
     * branch consumes it to show the unavailable toast.
     */
    private var launchRequested: Boolean = false
    private var connMan = BBConnectionManager(context)

    init {
        // The check only logs; construction goes on with any Context.
        if(context !is Activity){
            Log.wtf("BlueboxSDK-Unsupported", "BlueboxLauncher passed context should be an activity context.")
        }

        // BBOptions is a single shared object, so setting isStandalone here affects every other
        // user of it.
        BBOptions.also { options ->
            options.initOptions(context)
            options.isStandalone = isStandalone
            url = options.blueboxFullURL

            /*  Assign button click handler  */
            button?.setOnClickListener {
                launchRequested = true
                attemptToReachBluebox(url, this@BlueboxLauncher.passedIntent)
            }

            // Attempts started here run before the listener below is assigned, so the status
            // changes they make on this thread find no listener.
            if(!options.isStandalone){
                /*  If link intent is provided, fire off connection attempt  */
                if(passedIntent?.data != null) {
                    // Without standalone mode, only an intent carrying link data connects
                    // automatically; otherwise a click or initialise is needed.
                    attemptToReachBluebox(url, passedIntent)
                }
            }else{
                attemptToReachBluebox(url, passedIntent)
            }
        }

        mOnBlueboxNetworkStateChangedListener = object : OnBlueboxNetworkStateChangedListener {
            override fun onChange(status: NetworkStatus) {
                buttonNetStatus = status
                when {

                    status == NetworkStatus.CONNECTED -> {
                        // onChange can be called from worker and timer threads, so view changes
                        // are posted to the main looper.
                        Handler(Looper.getMainLooper()).post{
                            this@BlueboxLauncher.button?.alpha = 1.0f
                        }
                        // The launch happens on the thread that reported CONNECTED; launchBluebox
                        // uses the intent stored in the field.
                        if(this@BlueboxLauncher.isStandalone || launchRequested){
                            launchBluebox(this@BlueboxLauncher.passedIntent)
                        }
                        launchRequested = false
                    }

                    status == NetworkStatus.CONNECTING -> {
                        // Fades the button by 0.2 toward the middle: 1.0 animates to 0.8, and 0.3
                        // animates to 0.5.
                        this@BlueboxLauncher.button?.alpha?.let { currentAlpha ->
                            val desiredAlpha: Float =
                                if (currentAlpha > 0.8f) currentAlpha - 0.2f
                                else currentAlpha + 0.2f
                            Handler(Looper.getMainLooper()).post{
                                AlphaAnimation(currentAlpha, desiredAlpha).apply {
                                    duration = 100
                                    repeatMode = Animation.INFINITE
                                    this@BlueboxLauncher.button?.startAnimation(this)
                                }
                            }
                        }
                    }

                    else -> {
                        // Any status other than CONNECTED or CONNECTING is handled as unavailable.
                        if(launchRequested) {
                            showMessage(this@BlueboxLauncher.context.getString(R.string.bb_toast_unavailable))
                        }
                        launchRequested = false
                        Handler(Looper.getMainLooper()).post{
                            this@BlueboxLauncher.button?.alpha = 0.3f
                        }
                    }

                }
                LOG.info("Bluebox connection changed: $status")
            }
        }

    }

    private fun attemptProvisioningStep(){
        // A new provisioning manager is created for each call.
        val attemptProve = BBProvisionManager(context)
        attemptProve.attemptProvision()
        Log.i("BB-BBLAUNCHER", "Provisioning Manager Called")
    }

    /**
     * The Wi-Fi check runs before the general connection check, so with Wi-Fi off the user sees
     * the no-Wi-Fi message and not the no-connection one.
     */
    private fun attemptToReachBluebox(url: String, passedIntent: Intent?) {
        connMan.refreshStatus()
        // Link data marks a launch as requested; only calls without link data run the provisioning
        // step.
        if(passedIntent?.data != null){
            launchRequested = true
        } else {
            attemptProvisioningStep()
        }
        if(!connMan.isWiFi()) {
            failedConnection(url)
            return showMessage(context.getString(R.string.bb_toast_no_wifi))
        }

        if(!connMan.isConnected()) {
            failedConnection(url)
            return showMessage(context.getString(R.string.bb_toast_no_connection))
        }

        // This call happens on the caller's thread, before the network work starts.
        mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTING) /* Set Button to connecting state */

        Thread(Runnable {

            try {

                // Name lookup and HTTP work run on a new thread because Android does not allow
                // network access on the main thread.
                val check = InetAddress.getByName(URL(url).host)
                // In UAT mode every check is skipped and CONNECTED is reported right away.
                if(!BBOptions.isUat){
                    if(check.hostAddress.indexOf("192.168") == 0) {
                        val connString = BBOptions.blueboxFullURL + "/generate_204.html"
                        val connCheck = connString.httpGet()
                        connCheck.timeout(2000)
                        connCheck.timeoutRead(2000)
                        // Only a Server header containing BlueboxWOW counts as success; a response
                        // without that header, or with no headers at all, takes the else branch.
                        connCheck.responseJson { _, response, _ ->
                            if(response.headers["Server"]?.contains("BlueboxWOW") == true){
                                mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
                            }else{ // Do something different if connecting to bluebox fails
                                // When BBOptions.supportsOSP is set, every failure on this thread
                                // turns into an OSP attempt instead of a reported failure.
                                if(BBOptions.supportsOSP){
                                    attemptToReachOSP(url, passedIntent)
                                }else {
                                    failedConnection(url)
                                    showMessage(context.getString(R.string.bb_toast_ip_verify_fail))
                                }
                            }
                        }
                    }else{
                        if(BBOptions.supportsOSP){
                            attemptToReachOSP(url, passedIntent)
                        }else {
                            failedConnection(url)
                            showMessage(context.getString(R.string.bb_toast_ip_verify_fail))
                        }
                    }
                }else{
                    mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
                }
            } catch (ex: Exception) {

                // Failed name lookups and malformed URLs land here.
                if(BBOptions.supportsOSP){
                    attemptToReachOSP(url, passedIntent)
                }else {
                    ex.printStackTrace()
                    failedConnection(url)
                    showMessage(context.getString(R.string.bb_toast_connection_error))
                }

            }

        }).start()

    }

    /**
     * Repeats the same pre-checks, then probes the OSP address. On success it rewrites the full
     * and pause URLs in BBOptions, so later launches and probes use OSP. It is usually called from
     * a worker thread, so it starts a further thread, and its failures pass the original url on to
     * the retry timer.
     */
    private fun attemptToReachOSP(url: String, passedIntent: Intent?) {
        connMan.refreshStatus()
        if(passedIntent?.data != null){
            launchRequested = true
        } else {
            attemptProvisioningStep()
        }
        if(!connMan.isWiFi()) {
            failedConnection(url)
            return showMessage(context.getString(R.string.bb_toast_no_wifi))
        }

        if(!connMan.isConnected()) {
            failedConnection(url)
            return showMessage(context.getString(R.string.bb_toast_no_connection))
        }

        mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTING) /* Set Button to connecting state */

        Thread(Runnable {

            try {

                if(!BBOptions.isUat){
                    // Built from the protocol plus the OSP host, not from blueboxFullURL.
                    val connString = BBOptions.blueboxProtocol + BBOptions.blueboxOSPURL + "/generate_204.html"
                    val connCheck = connString.httpGet()
                    connCheck.timeout(2000)
                    connCheck.timeoutRead(2000)
                    connCheck.responseJson { _, response, _ ->
                        if(response.headers["Server"]?.contains("BlueboxOSP") == true){
                            BBOptions.blueboxFullURL = BBOptions.blueboxProtocol + BBOptions.blueboxOSPURL
                            BBOptions.blueboxPauseURL = BBOptions.blueboxProtocol + BBOptions.blueboxOSPPauseURL
                            mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
                        }else{ // Do something different if connecting to bluebox fails
                            failedConnection(url)
                            showMessage(context.getString(R.string.bb_toast_ip_verify_fail))
                        }
                    }
                }else{
                    // UAT mode reports CONNECTED without probing, as in the main path.
                    mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.CONNECTED)
                }

            } catch (ex: Exception) {

                ex.printStackTrace()
                failedConnection(url)
                showMessage(context.getString(R.string.bb_toast_connection_error))

            }



        }).start()

    }

    /**
     * Reports DISCONNECTED first. In standalone mode it then starts a retry of the main path after
     * retryDelay on a non-daemon timer thread, which keeps the retries going until the callback
     * cancels them.
     */
    private fun failedConnection(url: String) {
        mOnBlueboxNetworkStateChangedListener?.onChange(NetworkStatus.DISCONNECTED)
        if(isStandalone) {
            recurseTimer?.cancel()
            recurseTimer = Timer("RecurseFailure", false)
            recurseTimer?.schedule(timerTask { attemptToReachBluebox(url, passedIntent) }, retryDelay)
        }
    }

    /**
     * An empty message neither toasts nor counts as a failure.
     */
    private fun showMessage(message: String){

        if (message != "") {
            // The count is checked before it is increased, so the first failure always shows a
            // toast.
            if (retryCount % retrySkipMessageFor == 0) Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            retryCount++
            if (retryCount > retryMax) {
                /* Reached Max Number of attempts */
                when {
                    // The counter is not reset on this branch, so each later failure also exceeds
                    // the limit and calls the callback again.
                    failureCallback != null -> {
                        recurseTimer?.cancel()
                        if(failureCallback != null) failureCallback!!()
                    }
                    else -> {
                        // Without a callback the count restarts at 0, and with retryMax 0 every
                        // failure then shows a toast.
                        retryCount = 0 // Keep Trying
                    }
                }
            }
        }

    }

    /**
     * Starts an attempt by hand, for example when the launcher is neither standalone nor given
     * link data.
     */
    fun initialise(){
        attemptToReachBluebox(url, passedIntent)
    }

    /**
     * The parameter hides the field of the same name; the CONNECTED branch passes the field
     * explicitly.
     */
    fun launchBluebox(passedIntent: Intent? = null) {

        val webActivityIntent = Intent(context, BBWebActivity::class.java)
        // Intents with link data skip the web activity and are handed to BBHandlerLauncher as a
        // string, and launchedExternally records which route was taken.
        if(passedIntent?.data != null) {
            BBOptions.launchedExternally = true
            BBHandlerLauncher().launchActivity(context, passedIntent.data.toString())
            return
        }
        BBOptions.launchedExternally = false
        // Only standalone launches add NEW_TASK and CLEAR_TASK, which start the web activity in a
        // fresh task and clear the existing one.
        if(isStandalone) {
            webActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            webActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            webActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        ContextCompat.startActivity(context, webActivityIntent, null)
    }

    /**
     * Replacing the listener removes the built-in button and launch handling, because onChange is
     * the only place those happen.
     */
    fun setOnBlueboxNetworkStateChangedListener(l: OnBlueboxNetworkStateChangedListener?) {
        mOnBlueboxNetworkStateChangedListener = l
    }

    /**
     * Runs a one-off reachability check and reports the result only through the callback. It does
     * not change the listener, the timer, the retry count or toasts. The callback may run on a
     * worker thread, and it always runs the provisioning step first.
     */
    fun tryConnection(callback: (Boolean) -> Unit) {
        connMan.refreshStatus()
        attemptProvisioningStep()

        if(!connMan.isWiFi()) {
            callback(false)
            return
        }

        if(!connMan.isConnected()) {
            callback(false)
            return
        }

        Thread(Runnable {

            try {

                val checkIP = InetAddress.getByName(URL(url).host)
                if(!BBOptions.isUat){
                    // An address outside 192.168 yields false here, with no OSP fallback.
                    if(checkIP.hostAddress.indexOf("192.168") != 0) {
                        callback(false)
                        return@Runnable
                    }
                    val connString = BBOptions.blueboxFullURL + "/generate_204.html"
                    // Accepts either server marker but always probes the current blueboxFullURL,
                    // which the OSP path may already have rewritten.
                    connString.httpGet()
                            .timeout(2000)
                            .timeoutRead(2000)
                            .responseJson { _, response, _ ->
                                if(response.headers["Server"]?.contains("BlueboxWOW") == true || response.headers["Server"]?.contains("BlueboxOSP") == true){
                                    callback(true)
                                }else{ // Do something different if connecting to bluebox fails
                                    callback(false)
                                }
                            }

                }else{

                    // The UAT branch sends a basic-auth GET to the stored url and accepts any of
                    // three Server header values.
                    Fuel.get(url, emptyList())
                            .authentication()
                            .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
                            .responseJson { _, response, _ ->
                                if(response.headers["Server"]?.contains("vl-sec") == true ||
                                    response.headers["Server"]?.contains("AviGW") == true ||
                                    response.headers["Server"]?.contains("Microsoft") == true){
                                    callback(true)
                                }else{ // Do something different if connecting to bluebox fails
                                    callback(false)
                                }
                            }

                }

            }catch(ex: Exception){
                // Any exception, including a failed name lookup, reports false.
                ex.printStackTrace()
                callback(false)
            }

        }).start()
    }

    /**
     * Receives every status change made by the connection steps; the init block installs a default
     * implementation.
     */
    interface OnBlueboxNetworkStateChangedListener {
        fun onChange(status: NetworkStatus)
    }

    companion object {
        /**
         * Inside a companion object, this refers to the companion, so the logger name is that of
         * the companion class.
         */
        val LOG: Logger = Logger.getLogger(this::class.java.name)
    }

}
