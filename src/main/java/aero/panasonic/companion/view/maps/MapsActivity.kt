/*
 * Shows a live map image: an injected presenter asks for map updates and calls back into this
 * activity to draw each bitmap or show an error dialog. On creation the activity injects its
 * fields, builds the chrome, announcement, parental indicator and connectivity delegates, reads
 * the top-level flag and zone path from its intent, then attaches and starts the presenter. On
 * destruction it detaches the presenter. createIntent writes the extras that onCreateInternal
 * reads back.
 */
package aero.panasonic.companion.view.maps

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.MapScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import javax.inject.Inject

class MapsActivity: BaseActivity(), MapsPresenter.MapView {

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory

    @Inject
    lateinit var presenter: MapsPresenter

    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider

    /**
     * Holds one error dialog at most; showError dismisses the old one before replacing it.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        val announcementDelegate = announcementDelegateFactory.create(this)
        // Missing extras fall back to false, which shows the back arrow, and to null, which makes
        // the zone come from the provider.
        val topLevel = this.intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
        val zonePath = this.intent.getStringExtra(EXTRA_ZONE_PATH)

        val chromeDelegate = chromeDelegateFactory.create(this).apply {
            contentLayoutId = R.layout.pacm_activity_maps
            // Inside apply, this is the chrome delegate, so the toolbar delegate is made for it,
            // not for the activity.
            toolbarDelegate = navToolbarDelegateFactory.create(this)
            enableBackNavigationArrow = !topLevel

            // If we don't have a zone path override, just get it from what we're pointing to.
            val zoneName = zonePath ?: zoneNameProvider.getZoneName(this@MapsActivity)
            // The intent's zone path wins over the provider, which needs this@MapsActivity because
            // plain this is the delegate here; with no zone name at all, none is set.
            zoneName?.let { setAdvertisingZoneName(it) }
        }

        val parentalIndicatorDelegate = parentalIndicatorDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        // The delegates are registered only once the chrome delegate is fully set up.
        setDelegates(chromeDelegate, announcementDelegate, parentalIndicatorDelegate, connectivityDelegate)

        // Only when the config forces portrait but the screen is in landscape is the layout set
        // directly and the window made fullscreen.
        if (isLandscapePhone()) {
            setContentView(R.layout.pacm_activity_maps)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // attach must come before present; otherwise the presenter's safe calls drop the first map
        // or error because no view is set.
        presenter.attach(this)
        presenter.present()
    }

    override fun overrideOrientationLock() = true

    private fun isLandscapePhone() =
        resources.getBoolean(R.bool.pacm_config_force_portrait) &&
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // Detaching cancels map updates and clears the view, so later callbacks do nothing.
        presenter.detach()
    }

    override fun accept(visitor: AnalyticsVisitor) = visitor.visit(this)

    override fun showFlightImage(image: Bitmap) {
        // The !! throws if the current layout has no maps_image view.
        findViewById<ImageView>(R.id.maps_image)!!.setImageBitmap(image)
    }

    override fun showError(error: String) {
        // Errors that arrive while the activity is finishing are dropped without a dialog.
        if (!isFinishing) {
            alertDialog?.let {
                it.dismiss()
            }
            // The Close button has no listener, so tapping it just dismisses the dialog.
            alertDialog = AlertDialog.Builder(this)
                .setMessage(error)
                .setTitle(getString(R.string.pacm_error))
                .setNeutralButton(getString(R.string.pacm_close), null)
                .show()
        }
    }

    companion object {
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"

        @JvmStatic
        fun createIntent(context: Context, msid: MapScreenIntentDefinition): Intent {
            val intent = Intent(context, MapsActivity::class.java)
            intent.putExtra(EXTRA_TOP_LEVEL, msid.isTopLevel)
            intent.putExtra(EXTRA_ZONE_PATH, msid.zonePath)
            intent.putExtra("extra:title", msid.title)
            intent.putExtra("extra:analytics_name", msid.analyticsName)
            return intent
        }
    }
}
