/*
 * Turns touches on a touch pad or on a direction pad into handset key commands sent to the paired
 * seat through SeatRemoteControlV1, and vibrates the phone for each one. Lifecycle hooks read a
 * stored preference to pick the input mode, check the network and pairing state, and stop any
 * held-key repeat. Touch listeners write gesture state into the shared inner TouchPadClass. A tap
 * or short swipe is resolved on UP, while a held direction is repeated by a java.util.Timer whose
 * interval steps through a configured array. Every key that is sent goes through performKeyAction,
 * which maps the local code to a handset key.
 */
package aero.panasonic.companion.view.remotecontrol

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.RemoteControlScreenIntentDefinition
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Screen that drives the seat's handset keys. The injected fields are filled only after
 * onCreateInternal calls inject, so none of them may be touched before that point.
 */
class RemoteControlActivity : BaseActivity() {

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var appConfiguration: AppConfiguration
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject
    lateinit var networkDao: NetworkDao
    @Inject
    lateinit var pairingManager: PairingManager
    @Inject
    lateinit var stringResolver: StringResolver

    /**
     * Holds the input-mode choice read in onResumeInternal; the file name and the key are the same
     * string.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Both pad containers are looked up again on every resume; only one is visible at a time.
     */
    private lateinit var touchPad: ConstraintLayout
    private lateinit var dPad: ConstraintLayout
    /**
     * Vibrator used by callHapticFeedback, which can also run on the timer thread during a repeat.
     */
    private lateinit var hapticFeedback: Vibrator
    /**
     * Gesture and repeat state shared by every touch listener and by the timer thread, so its
     * timer fields are only changed inside its own monitor.
     */
    private lateinit var touchPadClass: TouchPadClass
    private lateinit var mSeatRemoteControlV1: SeatRemoteControlV1
    private lateinit var seatRemoteControlListener: SeatRemoteControlListener

    /**
     * Successive delays in milliseconds between repeated key sends while a direction is held; the
     * last entry is reused for as long as the hold lasts. It must hold at least one entry, because
     * index 0 is read on every reset.
     */
    private lateinit var remoteControlTimerIntervalArray: LongArray
    /**
     * Minimum distance along one axis, in touch coordinates, before movement counts as a swipe;
     * zero until onCreateInternal copies it from the configuration.
     */
    private var remoteControlSwipeThreshold: Int = 0

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // Injection must happen before any injected factory or service below is used.
        ContainerManager.getInstance().component.inject(this)

        // The announcement delegate is created first so it can be passed as the middle delegate,
        // between the chrome delegate, which sets the content layout and toolbar, and the
        // connectivity delegate.
        announcementDelegateFactory.create(this).also {
            setDelegates(
                chromeDelegateFactory.create(this)
                    .apply {
                        contentLayoutId = R.layout.pacm_activity_remotecontrol
                        toolbarDelegate = navToolbarDelegateFactory.create(this)
                    },
                it,
                connectivityDelegateFactory.create(this)
            )
        }

        sharedPreferences =
            this.getSharedPreferences("remote_control_setttings", Context.MODE_PRIVATE)

        hapticFeedback = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        touchPadClass = TouchPadClass()

        // The remote-control client is bound once, at creation, to the pairing session that
        // pairingManager holds then.
        mSeatRemoteControlV1 = SeatRemoteControlV1()
        mSeatRemoteControlV1.setSeatPairingSessionObject(pairingManager.pairing)
        seatRemoteControlListener = SeatRemoteControlListener()

        // A null value from the configuration falls back to the built-in interval array.
        remoteControlTimerIntervalArray = appConfiguration.remoteControlLongpressTimeInterval
            ?: RemoteControlConstants.TOUCHPAD_LONGPRESS_PERIOD_INTERVAL_ARRAY

        remoteControlSwipeThreshold =
            appConfiguration.remoteControlSwipeThreshold

        // This call is needed here and not only to stop a timer: it loads the first interval into
        // longPressTimerDelay and longPressTimerPeriod. Without it both would stay 0, and
        // Timer.scheduleAtFixedRate throws IllegalArgumentException for a period that is not
        // positive.
        touchPadClass.stopLongPressTimer()
    }

    override fun onResumeInternal() {
        super.onResumeInternal()

        // The ping answers asynchronously, so the pad is set up at once and a blocking dialog may
        // appear over it later.
        checkIfConnectedToSeatback()

        LayoutInflater.from(this)
            .inflate(R.layout.pacm_activity_remotecontrol, null)

        touchPad = findViewById<View>(R.id.remoteControlTouchPad) as ConstraintLayout
        dPad = findViewById<View>(R.id.remoteControlDPad) as ConstraintLayout

        // The preference is read again on each resume, so a mode changed while another screen was
        // in front takes effect on return. A missing value means the touch pad, and a value
        // matching neither branch leaves both containers as they were.
        when (sharedPreferences.getString("remote_control_setttings", "remote_control_touchpad_screen")) {
            "remote_control_touchpad_screen" -> {
                val title =
                    getString(R.string.pacm_remote_control)
                displayTitle(title)
                displayTouchPad()
            }

            "remote_control_dpad_screen" -> {
                val title =
                    getString(R.string.pacm_remote_control_dpad)
                displayTitle(title)
                displayDPad()
            }
        }

        // Back and Home are wired in both modes because they sit outside the two pad containers.
        setBackAndHomeButtonListeners()
    }

    override fun onPauseInternal() {
        super.onPauseInternal()
        // Stops repeat sends and resets the direction so that a key held while the screen leaves
        // the foreground does not keep firing.
        touchPadClass.stopLongPressTimer()
    }

    //region ActionBar methods
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pacm_actionbar_remote_control, menu)
        // The icon is rebuilt with the top-bar tint before the superclass adds its own items.
        updateSettingsIcon(menu.findItem(R.id.settings_icon))
        super.onCreateOptionsMenu(menu)
        // Returning true makes the menu display.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings_icon) {
            // The settings screen is opened over this one, and the mode it stores is picked up on
            // the next resume.
            startActivity(RemoteControlSettingsActivity.newIntent(this))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun accept(visitor: AnalyticsVisitor) = visitor.visit(this)

    private fun updateSettingsIcon(item: MenuItem) {
        item.icon = VectorDrawableUtils.createVectorDrawable(
            this,
            R.drawable.pacm_ic_remote_control_settings_icon,
            R.color.pacm_top_bar_icons
        )
    }
    //end of ActionBar region

    private fun displayTitle(title: String) {
        this.title = title
    }

    private fun displayTouchPad() {
        touchPad.visibility = View.VISIBLE
        dPad.visibility = View.GONE

        // Only the touch pad gets the gesture listener; its taps and swipes are decoded in
        // remoteTouchPadListener.
        touchPad.setOnTouchListener(remoteTouchPadListener)
    }

    private fun displayDPad() {
        touchPad.visibility = View.GONE
        dPad.visibility = View.VISIBLE

        // The key views are looked up only when the direction pad is shown, so these listeners are
        // not attached while the touch pad mode is active.
        val remoteControlDPadLeftKey: AppCompatImageView =
            findViewById<View>(R.id.remoteControlDPadLeftKey) as AppCompatImageView
        val remoteControlDPadRightKey: AppCompatImageView =
            findViewById<View>(R.id.remoteControlDPadRightKey) as AppCompatImageView
        val remoteControlDPadUpKey: AppCompatImageView =
            findViewById<View>(R.id.remoteControlDPadUpKey) as AppCompatImageView
        val remoteControlDPadDownKey: AppCompatImageView =
            findViewById<View>(R.id.remoteControlDPadDownKey) as AppCompatImageView
        val remoteControlDPadEnterKey: AppCompatImageView =
            findViewById<View>(R.id.remoteControlDPadEnterKey) as AppCompatImageView

        remoteControlDPadLeftKey.setOnTouchListener(remoteDPadLeftKeyListener)
        remoteControlDPadRightKey.setOnTouchListener(remoteDPadRightKeyListener)
        remoteControlDPadUpKey.setOnTouchListener(remoteDPadUpKeyListener)
        remoteControlDPadDownKey.setOnTouchListener(remoteDPadDownKeyListener)
        // Enter uses a click listener rather than a touch listener, so it sends one ENTER per
        // click and never repeats.
        remoteControlDPadEnterKey.setOnClickListener(remoteDPadEnterKeyListener)

    }

    /**
     * Each arrow key works the same way: DOWN sets the fixed direction and starts the repeat
     * timer, and UP stops the timer and sends one more key press. A quick press therefore sends
     * exactly one key, and a long press sends the timer's repeats plus the final one.
     */
    private val remoteDPadLeftKeyListener: View.OnTouchListener =
        object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.LEFT
                        touchPadClass.startLongPressTimer()
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        // Stopping first matters: it cancels the pending repeat before the final
                        // send, so the two cannot overlap.
                        touchPadClass.stopLongPressTimer()
                        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_LEFT_ARROW)
                        false
                    }
                    else -> super@RemoteControlActivity.onTouchEvent(event)
                }
            }
        }

    private val remoteDPadRightKeyListener: View.OnTouchListener =
        object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {

                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.RIGHT
                        touchPadClass.startLongPressTimer()
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        touchPadClass.stopLongPressTimer()
                        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_RIGHT_ARROW)
                        false
                    }
                    else -> super@RemoteControlActivity.onTouchEvent(event)
                }
            }
        }

    private val remoteDPadUpKeyListener: View.OnTouchListener =
        object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.UP
                        touchPadClass.startLongPressTimer()
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        touchPadClass.stopLongPressTimer()
                        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_UP_ARROW)
                        false
                    }
                    else -> super@RemoteControlActivity.onTouchEvent(event)
                }
            }
        }

    private val remoteDPadDownKeyListener: View.OnTouchListener =
        object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.DOWN
                        touchPadClass.startLongPressTimer()
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        touchPadClass.stopLongPressTimer()
                        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_DOWN_ARROW)
                        false
                    }
                    else -> super@RemoteControlActivity.onTouchEvent(event)
                }
            }
        }

    /**
     * A plain click sends SELECT, which maps to ENTER in performKeyAction.
     */
    private val remoteDPadEnterKeyListener: View.OnClickListener = View.OnClickListener {
        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_SELECT_BUTTON)
    }

    /**
     * Gesture decoder for the touch pad. DOWN records the origin and starts the repeat timer. MOVE
     * fixes a held direction once movement passes the threshold, so the timer starts repeating
     * that key. UP either taps, sends one swipe, or only ends the repeat.
     */
    private val remoteTouchPadListener: View.OnTouchListener =
        View.OnTouchListener { _, event ->
            val x = event.x
            val y = event.y

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //the DOWN location saved as starting point for swipes
                    touchPadClass.downX = event.x
                    touchPadClass.downY = event.y

                    //initial MOVE is same as the DOWN event
                    touchPadClass.mLastFocusX = touchPadClass.downX
                    touchPadClass.mLastFocusY = touchPadClass.downY
                    // The timer starts before any direction is known; until MOVE sets one, a timer
                    // fire only logs an unknown direction and sends nothing.
                    touchPadClass.startLongPressTimer()
                    return@OnTouchListener true
                }
                MotionEvent.ACTION_MOVE -> {
                    //MOVE calls happen multiple times during a swipe or in the absence of any movement.
                    //track last move event to determine a swipe action is occurring
                    touchPadClass.mLastFocusX = x
                    touchPadClass.mLastFocusY = y

                    // Offsets are measured from the DOWN point, not from the previous MOVE. For
                    // example, with DOWN at x=100 and a finger now at x=40, scrollX is -60.
                    val scrollX = touchPadClass.mLastFocusX - touchPadClass.downX
                    val scrollY = touchPadClass.mLastFocusY - touchPadClass.downY

                    // An axis wins only if it passes the threshold and is strictly larger than the
                    // other. Equal movement on both axes, or movement below the threshold, picks
                    // no direction.
                    val scrollingLeftOrRight = Math.abs(scrollX) > remoteControlSwipeThreshold &&
                        Math.abs(scrollX) > Math.abs(scrollY)
                    val scrollingUpOrDown = Math.abs(scrollY) > remoteControlSwipeThreshold &&
                        Math.abs(scrollY) > Math.abs(scrollX)

                    // The direction is fixed once per gesture. Later movement the other way does
                    // not change it until stopLongPressTimer resets it to NONE.
                    if (touchPadClass.longPressDirection == RemoteControlConstants.SWIPE_DIRECTION.NONE) {
                        if (scrollingLeftOrRight) {
                            if (scrollX < 0) {
                                touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.LEFT
                            } else {
                                touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.RIGHT
                            }
                        } else if (scrollingUpOrDown) {
                            if (scrollY < 0) {
                                touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.UP
                            } else {
                                touchPadClass.longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.DOWN
                            }
                        }
                    }

                    return@OnTouchListener true
                }
                MotionEvent.ACTION_UP -> {
                    //the UP location saved for swipe action calculations
                    touchPadClass.upX = event.x
                    touchPadClass.upY = event.y

                    // Paired differences are kept with opposite signs so the branches below can
                    // test the sign. For example, DOWN at x=100 and UP at x=300 gives
                    // swipedRightToLeft = -200 and swipedLeftToRight = 200.
                    val swipedRightToLeft = (touchPadClass.downX - touchPadClass.upX)
                    val swipedLeftToRight = touchPadClass.upX - touchPadClass.downX
                    val swipedTopToBottom = touchPadClass.upY - touchPadClass.downY
                    val swipedBottomToTop = touchPadClass.downY - touchPadClass.upY

                    val swipingLeftOrRight = Math.abs(swipedRightToLeft) > remoteControlSwipeThreshold &&
                        Math.abs(swipedRightToLeft) > Math.abs(swipedTopToBottom)
                    val swipingUpOrDown = Math.abs(swipedBottomToTop) > remoteControlSwipeThreshold &&
                        Math.abs(swipedBottomToTop) > Math.abs(swipedLeftToRight)
                    // A tap requires both axis offsets to stay under the maximum tap distance,
                    // independently of the swipe threshold.
                    val tappedOnTouchPad =
                        Math.abs(swipedRightToLeft) < RemoteControlConstants.TOUCHPAD_MAXIMUM_TAP_DISTANCE &&
                            Math.abs(swipedBottomToTop) < RemoteControlConstants.TOUCHPAD_MAXIMUM_TAP_DISTANCE

                    // A tap is only considered when no direction was fixed during MOVE, so a drag
                    // that passed the threshold never also sends SELECT.
                    if (touchPadClass.longPressDirection == RemoteControlConstants.SWIPE_DIRECTION.NONE) {
                        // NONE means a long press swipe hasn't been registered

                        if (tappedOnTouchPad) {
                            // make single tap call
                            touchPadClass.onTap()
                        }
                    } else {
                        // a long press swipe was registered and this is the final UP value
                        // if the timer index is 0 then it only long pressed once and did not perform a multiple long press gesture
                        if (touchPadClass.longPressTimerArrayCurrentIndex == 0) {
                            // trigger remaining touchpad gestures
                            if (swipingLeftOrRight) {
                                // A negative right-to-left value means the finger ended to the
                                // right. Taking the values above with a threshold of 50, |-200| is
                                // greater than 50 and greater than the vertical offset, so RIGHT
                                // is sent.
                                if (swipedRightToLeft < 0) {
                                    touchPadClass.onLeftToRightSwipe()
                                } else {
                                    touchPadClass.onRightToLeftSwipe()
                                }
                            } else if (swipingUpOrDown) {
                                // A negative bottom-to-top value means the finger ended lower, so
                                // DOWN is sent.
                                if (swipedBottomToTop < 0) {
                                    touchPadClass.onTopToBottomSwipe()
                                } else {
                                    touchPadClass.onBottomToTopSwipe()
                                }
                            }
                        }
                    }

                    // Every UP resets the direction, the interval index and the timer, so the next
                    // DOWN starts from the first interval.
                    touchPadClass.stopLongPressTimer()

                    return@OnTouchListener true
                }
            }

            // Cancel and other actions fall through to the activity's own touch handling, and its
            // result becomes the listener's result.
            super@RemoteControlActivity.onTouchEvent(event)
        }

    /**
     * Inner class so that its handlers can call the activity's performKeyAction and read its
     * interval array.
     */
    inner class TouchPadClass {
        /**
         * DOWN and UP coordinates bound a whole gesture; they are overwritten on each new DOWN and
         * UP.
         */
        var downX: Float = 0.0F
        var upX: Float = 0.0F
        var downY: Float = 0.0F
        var upY: Float = 0.0F

        /**
         * Latest MOVE position. It starts equal to the DOWN point so that an UP without any MOVE
         * still has a value.
         */
        var mLastFocusX: Float = 0.0F
        var mLastFocusY: Float = 0.0F

        /**
         * The currently active repeat timer, or null when none is running. A new java.util.Timer,
         * with its own thread, is created for each interval step.
         */
        var longPressTimer: Timer? = null

        /**
         * Direction that timer fires repeat. The touch pad sets it from movement and the arrow
         * keys set it directly; NONE means no held direction.
         */
        var longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.NONE

        var longPressTimerDelay = 0L
        var longPressTimerPeriod = 0L
        /**
         * Position in remoteControlTimerIntervalArray. It only moves forward while a repeat fires
         * and goes back to 0 on stop.
         */
        var longPressTimerArrayCurrentIndex = 0

        /**
         * These handlers can run either on the UI thread, from a gesture, or on the timer thread,
         * from a repeat.
         */
        fun onRightToLeftSwipe() {
            //BACK AROW ON THE SEAT
            performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_LEFT_ARROW)
        }

        fun onLeftToRightSwipe() {
            //FORWARD ARROW ON THE SEAT
            performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_RIGHT_ARROW)
        }

        fun onTopToBottomSwipe() {
            //DOWN ARROW ON THE SEAT
            performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_DOWN_ARROW)
        }

        fun onBottomToTopSwipe() {
            //UP ARROW ON THE SEAT
            performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_UP_ARROW)
        }

        fun onTap() {
            //SELECT BUTTON ON THE SEAT
            performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_SELECT_BUTTON)
        }

        /**
         * Resets all repeat state under the same monitor the timer task uses, so a task already
         * running finishes before the reset. A task that then wakes finds longPressTimer is no
         * longer its own timer and does nothing.
         */
        fun stopLongPressTimer() {
            synchronized(this) {
            longPressDirection = RemoteControlConstants.SWIPE_DIRECTION.NONE
            longPressTimer?.cancel()
            longPressTimer?.purge()
            longPressTimer = null

            longPressTimerArrayCurrentIndex = 0
            // Delay and period are both set to the first interval, so the first repeat fires one
            // interval after DOWN.
            longPressTimerDelay = remoteControlTimerIntervalArray[longPressTimerArrayCurrentIndex]
            longPressTimerPeriod = remoteControlTimerIntervalArray[longPressTimerArrayCurrentIndex]
            }
        }

        /**
         * Any earlier timer is cancelled before the reference is replaced, so at most one timer is
         * active at a time.
         */
        fun startLongPressTimer() {
            synchronized(this) {
            longPressTimer?.cancel()
            val timer = Timer()
            longPressTimer = timer
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    synchronized(this@TouchPadClass) {
                    // Identity guard: a task belonging to a timer that has been replaced or
                    // stopped returns without sending anything.
                    if (longPressTimer !== timer) return
                    when (longPressDirection) {
                        RemoteControlConstants.SWIPE_DIRECTION.UP -> onBottomToTopSwipe()
                        RemoteControlConstants.SWIPE_DIRECTION.DOWN -> onTopToBottomSwipe()
                        RemoteControlConstants.SWIPE_DIRECTION.LEFT -> onRightToLeftSwipe()
                        RemoteControlConstants.SWIPE_DIRECTION.RIGHT -> onLeftToRightSwipe()
                        else -> {
                            LOG?.error("TouchPadClass::unknown direction:$longPressDirection")
                        }
                    }

                    // Steps the interval schedule. For example, with intervals 500, 200 and 100,
                    // the first repeat comes after 500 ms, the next after 200 ms, and then every
                    // 100 ms until stopped, because at the last index the current timer is kept
                    // and fires at its fixed rate.
                    if (longPressTimerArrayCurrentIndex < remoteControlTimerIntervalArray.size - 1) {
                        longPressTimerArrayCurrentIndex++
                        longPressTimerDelay = remoteControlTimerIntervalArray[longPressTimerArrayCurrentIndex]
                        longPressTimerPeriod = remoteControlTimerIntervalArray[longPressTimerArrayCurrentIndex]

                        // The timer that is running this task is cancelled. The current run still
                        // completes, and the recursive call then schedules the next timer with the
                        // new interval. Re-entering the monitor from this thread is allowed
                        // because Java monitors are reentrant.
                        longPressTimer?.cancel()
                        longPressTimer?.purge()
                        longPressTimer = null

                        startLongPressTimer()
                    }
                    }
                }
            }, longPressTimerDelay, longPressTimerPeriod)
            }
        }
    }

    /**
     * Send results only go to the log; nothing is retried and the screen does not change.
     */
    inner class SeatRemoteControlListener : SeatRemoteControlV1.SeatRemoteControlListener {
        override fun onSeatRemoteControlCommandSendSuccess() {
            LOG?.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendSuccess")
        }

        override fun onSeatRemoteControlCommandSendError(error: SeatRemoteControlV1.Error) {
            LOG?.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendError:$error")
        }
    }

    /**
     * Decides whether the screen is usable: when connected but not paired it offers pairing, and
     * when not connected it asks the user to join the aircraft network.
     */
    private fun checkIfConnectedToSeatback() {
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {

                LOG?.debug("networkDao::connected:$connected")
                if (connected) {
                    LOG?.debug("networkDao::pairingManager.isPaired:${pairingManager.isPaired}")
                    if (!pairingManager.isPaired) {
                        // Neither dialog can be cancelled, so the user must either pair or leave
                        // the screen.
                        showSeatbackPairingRequiredDialog()
                    }
                } else {
                    showConnectionToPlaneRequiredDialog()
                }
            }
        })
    }

    private fun showSeatbackPairingRequiredDialog() {
        val dialog = AlertDialog.Builder(this@RemoteControlActivity)

        val message = getString(R.string.pacm_remote_control_pair_with_seatback_msg)
        dialog.setTitle(R.string.pacm_seatback_only_dialog_title)
            .setMessage(message)
            .setPositiveButton(
                R.string.pacm_pair
            ) { dialog, _ ->
                dialog.dismiss()
                startActivity(Intent(this@RemoteControlActivity, SeatbackPairActivity::class.java))
            }
            .setNegativeButton(
                R.string.pacm_cancel
            ) { dialog, _ ->
                dialog.dismiss()
                // Leaving through the superclass back handling closes this screen, because without
                // pairing no keys can reach the seat.
                super@RemoteControlActivity.onBackPressed()
            }.setCancelable(false).show()
    }

    private fun showConnectionToPlaneRequiredDialog() {
        val dialog = AlertDialog.Builder(this@RemoteControlActivity)

        val message = getString(R.string.pacm_connect_to_plane_wifi_info)
        dialog.setTitle(R.string.pacm_connect_to_plane_wifi)
            .setMessage(message)
            .setNegativeButton(
                R.string.pacm_ok
            ) { dialog, _ ->
                dialog.dismiss()
                // The only way out of this dialog also leaves the screen.
                super@RemoteControlActivity.onBackPressed()
            }.setCancelable(false).show()
    }

    /**
     * Called on every resume; setting a listener again replaces the earlier one, so listeners are
     * not stacked.
     */
    private fun setBackAndHomeButtonListeners() {
        val remoteControlBackButton: AppCompatImageView =
            findViewById<View>(R.id.remoteControlBackButton) as AppCompatImageView
        val remoteControlHomeButton: AppCompatImageView =
            findViewById<View>(R.id.remoteControlHomeButton) as AppCompatImageView

        remoteControlBackButton.setOnClickListener(remoteBackButtonListener)
        remoteControlHomeButton.setOnClickListener(remoteHomeButtonListener)
    }

    private val remoteBackButtonListener: View.OnClickListener = View.OnClickListener {
        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_BACK)
    }

    private val remoteHomeButtonListener: View.OnClickListener = View.OnClickListener {
        performKeyAction(RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_HOME)
    }

    /**
     * Vibrates before sending, so feedback does not depend on the result. During a repeat this
     * runs on the timer thread. Codes without a matching branch are only logged and vibrated.
     */
    private fun performKeyAction(action: RemoteControlConstants.PSS_ENUM_CODES) {
        LOG?.debug("performKeyAction::action:$action")
        callHapticFeedback()

        when (action) {
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_UP_ARROW -> {
                mSeatRemoteControlV1.sendHandsetKey(
                    SeatRemoteControlV1.HandsetKey.UP,
                    seatRemoteControlListener
                )
            }
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_DOWN_ARROW -> {
                mSeatRemoteControlV1.sendHandsetKey(
                    SeatRemoteControlV1.HandsetKey.DOWN,
                    seatRemoteControlListener
                )
            }
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_LEFT_ARROW -> {
                mSeatRemoteControlV1.sendHandsetKey(
                    SeatRemoteControlV1.HandsetKey.LEFT,
                    seatRemoteControlListener
                )
            }
            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_RIGHT_ARROW -> {
                mSeatRemoteControlV1.sendHandsetKey(
                    SeatRemoteControlV1.HandsetKey.RIGHT,
                    seatRemoteControlListener
                )
            }

            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_SELECT_BUTTON -> {
                mSeatRemoteControlV1.sendHandsetKey(
                    SeatRemoteControlV1.HandsetKey.ENTER,
                    seatRemoteControlListener
                )
            }

            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_HOME -> {
                mSeatRemoteControlV1.sendHandsetKey(
                    SeatRemoteControlV1.HandsetKey.HOME,
                    seatRemoteControlListener
                )
            }

            RemoteControlConstants.PSS_ENUM_CODES.PSS_ENUM_CODES_PCU_BACK -> {
                mSeatRemoteControlV1.sendHandsetKey(
                    SeatRemoteControlV1.HandsetKey.BACK,
                    seatRemoteControlListener
                )
            }

            else -> {
            }
        }
    }

    private fun callHapticFeedback() {
        // From Android 10 the predefined click effect is used; older versions fall back to a
        // fixed-length vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hapticFeedback.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        } else {
            hapticFeedback.vibrate(RemoteControlConstants.HAPTIC_FEEDBACK_DEFAULT_MILLISECONDS)
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(RemoteControlActivity::class.java)
        private const val EXTRA_TITLE_SOURCE: String = "title_source"

        @JvmStatic
        fun newIntent(
            context: Context,
            definition: RemoteControlScreenIntentDefinition
        ): Intent {
            // The title of the screen definition is carried as an extra under EXTRA_TITLE_SOURCE.
            return Intent(context, RemoteControlActivity::class.java).apply {
                putExtra(EXTRA_TITLE_SOURCE, definition.title)
            }
        }
    }
}
