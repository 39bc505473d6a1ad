/*
 * Shows program details as a modal screen that animates out of, and back into, a rectangle on the
 * calling screen. createIntent packs a ProgramDetailsLight and that rectangle into one
 * Serializable extra, and extractInformationFromIntent reads it back. onCreate reads
 * programDetailsParams, so it relies on extraction having run first; it then picks a phone or
 * tablet layout and starts the enter animation. Each onResume registers on the bus, sets the title
 * and replaces the details fragment, and a synopsis event swaps the close button for the app bar.
 * Every exit path calls finish, which plays the exit transition before the activity really
 * finishes.
 */
package au.com.calretec.qstreaming.programdetails.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.presentation.AppBarCollapsedListener
import au.com.calretec.qstreaming.common.presentation.ShimmerView
import au.com.calretec.qstreaming.common.presentation.ViewModelBoundActivity
import au.com.calretec.qstreaming.common.uiframework.presentation.views.NormalImageView
import au.com.calretec.qstreaming.common.utils.getInt
import au.com.calretec.qstreaming.common.utils.getStatusBarHeight
import au.com.calretec.qstreaming.common.utils.hookupModalAnimationListeners
import au.com.calretec.qstreaming.common.utils.startModalExitTransition
import au.com.calretec.qstreaming.di.components.ActivityComponent
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsEvent
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsLight
import butterknife.bindView
import com.google.android.material.appbar.AppBarLayout
import com.squareup.otto.Subscribe
import java.io.Serializable
import javax.inject.Inject

class ProgramDetailsActivity : ViewModelBoundActivity<Unit>() {

    /**
     * Set by the first finish call, so repeated taps on the backdrop, close button or toolbar
     * start the exit transition only once.
     */
    private var isActivityExiting = false
    var fragment: Fragment? = null
    private var root: View? = null
    /**
     * Filled from the intent extra; reading it before extractInformationFromIntent runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var programDetailsParams: ProgramDetailsParams

    private val rootContainer: View by bindView(R.id.root_container)
    private val commonRoot: View by bindView(R.id.common_root)
    private val tabletRoot: View by bindView(R.id.tablet_root)
    private val appBar: AppBarLayout by bindView(R.id.appbar)
    private val toolbarTitle: TextView by bindView(R.id.toolbar_title)
    private val synopsisImg: NormalImageView by bindView(R.id.img_synopsis)
    private val gradientLayer: View by bindView(R.id.gradience_program_detail)
    private val shimmer: ShimmerView by bindView(R.id.shimmer_program_detail)
    private val synopsisContainer: LinearLayout by bindView(R.id.linlyt_synopsis)
    private val closeButton: View by bindView(R.id.img_close_button)

    @set:Inject
    protected lateinit var environmentConfig: EnvironmentConfig

    override fun createViewModel() {}

    override fun startViewModel(vm: Unit) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The is_small_screen resource selects the phone or tablet layout, and isSmallScreen below
        // repeats the same lookup.
        if (resources.getBoolean(R.bool.is_small_screen)) {
            setContentView(R.layout.activity_program_details_phone)
            root = commonRoot
        } else {
            setContentView(R.layout.activity_program_details_tablet)
            root = tabletRoot
        }

        // Enter animation grows from the rectangle passed in by the caller, using the shared modal
        // duration.
        hookupModalAnimationListeners(
            this, programDetailsParams.transitionRect.graphicRect(), getInt(R.integer.modal_anim_duration)
        )

        val isSmallScreen = resources.getBoolean(R.bool.is_small_screen)
        configureToolBar(isSmallScreen)

        rootContainer.setOnClickListener { finish() }
        closeButton.setOnClickListener { finish() }
        if (isSmallScreen) {
            // Runs on every layout pass, setting the button's top padding to the status bar height
            // and keeping its other paddings.
            closeButton.viewTreeObserver.addOnGlobalLayoutListener {
                closeButton.setPadding(
                    closeButton.paddingLeft, resources.getStatusBarHeight(),
                    closeButton.paddingRight, closeButton.paddingBottom
                )
            }
        }
        // Until a synopsis event arrives, only the close button is shown; onLoadSynopsis reverses
        // both visibilities.
        closeButton.visibility = View.VISIBLE
        appBar.visibility = View.GONE
    }

    override fun inject() {
        // Reuses the component kept across a configuration change by
        // onRetainCustomNonConfigurationInstance, and builds a new one only when none was kept.
        val component = this.lastCustomNonConfigurationInstance as? ActivityComponent
            ?: ActivityComponent.Initialiser.init(this)
        this.component = component
        this.component.inject(this)
    }

    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return this.component
    }

    override fun extractInformationFromIntent() {
        // The cast throws if the extra is missing or of another type, so callers should build the
        // intent with createIntent.
        programDetailsParams = intent.getSerializableExtra(EXTRA_PARAMS) as ProgramDetailsParams
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means synopsis events are only delivered
        // while the activity is resumed.
        bus.register(this)
        toolbarTitle.text = programDetailsParams.programDetailsLight.title
        // Each resume creates a new fragment and replaces whatever fragment is already in the
        // container.
        switchToProgramDetailsFragment(programDetailsParams.programDetailsLight)
    }

    override fun onPause() {
        super.onPause()
        binder.clear()
        bus.unregister(this)
    }

    override fun finish() {
        // super.finish is deferred to the transition's completion callback, so the activity stays
        // alive while it shrinks back into the rectangle.
        if (!isActivityExiting) {
            isActivityExiting = true
            startModalExitTransition(
                this, programDetailsParams.transitionRect.graphicRect(), getInt(R.integer.modal_anim_duration)
            ) {
                super.finish()
            }
        }
    }

    private fun configureToolBar(isSmallScreen: Boolean) {
        resetToolbarWithBackNavigation()
        val toolbar = getToolbar()
        toolbar?.setNavigationOnClickListener { finish() }
        toolbarTitle.isSingleLine = true

        appBar.addOnOffsetChangedListener(object : AppBarCollapsedListener() {
            override fun onCollapsePercentage(collapsePercent: Int) {
                // The title fades linearly up to 40% collapse and then vanishes: 20 gives alpha
                // 0.8, 40 gives 0.6, and 41 gives 0.
                val percent40 = 40
                toolbarTitle.alpha = if (collapsePercent <= percent40) 1 - collapsePercent / 100.0f else 0f
            }
        })

        // On phones the toolbar is pushed down by the status bar height; the cast requires its
        // layout params to be FrameLayout ones.
        if (isSmallScreen && supportActionBar != null) {
            (toolbar?.layoutParams as FrameLayout.LayoutParams)
                .setMargins(0, resources.getStatusBarHeight(), 0, 0)
        }
        resetToolbarWithCloseNavigation()
    }

    /**
     * Copies the event's edges into an android.graphics.Rect for the modal animation helpers.
     */
    private fun ProgramDetailsEvent.Rect.graphicRect() = Rect(left, top, right, bottom)

    fun switchToProgramDetailsFragment(programDetailsLight: ProgramDetailsLight) {
        fragment = ProgramDetailsFragment.create(programDetailsLight)
        val transaction = supportFragmentManager.beginTransaction()

        transaction.replace(
            R.id.frameLayout_program_details,
            fragment as ProgramDetailsFragment, ProgramDetailsFragment.PROGRAM_DETAILS
        ).commit()
    }

    @Subscribe
    fun onLoadSynopsis(e: ProgramDetailsEvent.LoadProgramDetailsSynopsis) {
        // Runs when the image loads, replacing the shimmer placeholder with the image and its
        // gradient overlay.
        val onCompletion = {
            shimmer.visibility = View.GONE
            synopsisImg.visibility = View.VISIBLE
            gradientLayer.visibility = View.VISIBLE
        }
        // When the image fails, the toolbar gets a close icon that finishes, the synopsis area is
        // hidden and the app bar collapses.
        val onCompletionWithError = {
            getToolbar()?.run {
                setNavigationIcon(R.drawable.ic_close_white_24dp)
                setNavigationOnClickListener { finish() }
            }
            synopsisContainer.visibility = View.GONE
            appBar.setExpanded(false)
        }

        synopsisImg.loadImageWithMeasuredSize(e.synopsis, null, onCompletion, null, onCompletionWithError)

        // Once a synopsis exists, the app bar takes over from the standalone close button.
        closeButton.visibility = View.GONE
        appBar.visibility = View.VISIBLE
    }

    /**
     * Serializable so it can travel as one intent extra; serialising it requires both properties
     * to be serializable as well.
     */
    data class ProgramDetailsParams(
        val programDetailsLight: ProgramDetailsLight, val transitionRect: ProgramDetailsEvent.Rect): Serializable


    companion object {
        @JvmStatic
        fun createIntent(context: Context, programDetailsLight: ProgramDetailsLight,
                         transitionRect: ProgramDetailsEvent.Rect): Intent {
            val intent = Intent(context, ProgramDetailsActivity::class.java)
            // Stored under EXTRA_PARAMS, the same key extractInformationFromIntent reads.
            intent.putExtra(EXTRA_PARAMS, ProgramDetailsParams(programDetailsLight, transitionRect))
            return intent
        }

        private val TAG = ProgramDetailsActivity::class.java.simpleName

        private const val EXTRA_PARAMS = "EXTRA_PARAMS"
        private const val TRANSITION_DURATION = 350L
    }

}
