/*
 * Shows the home screen: four view models each fill one section of the layout from their
 * displayElements streams, and a location-permission panel is driven by
 * LocationPermissionCoordinator. The bound views can only be used from onViewCreated onward, which
 * is where setupPage wires the sections. onStart resubscribes to the coordinator's streams and
 * starts it. The permission result comes back through onRequestPermissionsResult into the
 * coordinator's refresh. Events posted on the bus reach the @Subscribe methods, which open other
 * screens, links or the store, record analytics and show or dismiss snackbars.
 */
package au.com.calretec.qstreaming.home.presentation

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import au.com.calretec.qstreaming.ModuleCoordinator
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.SnackbarManager
import au.com.calretec.qstreaming.common.analytics.BreadCrumbs
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment
import au.com.calretec.qstreaming.common.uiframework.setComponentListObservable
import au.com.calretec.qstreaming.common.utils.goToPlayStore
import au.com.calretec.qstreaming.common.utils.launchAppSettings
import au.com.calretec.qstreaming.common.utils.openDeviceLocationSettings
import au.com.calretec.qstreaming.common.utils.setVisible
import au.com.calretec.qstreaming.home.data.HomePageEvent
import au.com.calretec.qstreaming.home.domain.EntertainmentOptionsViewModel
import au.com.calretec.qstreaming.home.domain.HomeFooterViewModel
import au.com.calretec.qstreaming.home.domain.HomeHeaderViewModel
import au.com.calretec.qstreaming.home.domain.WhatsOnViewModel
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsEvent
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsLight
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsActivity
import au.com.calretec.qstreaming.tutorial.presentation.TutorialActivity
import butterknife.bindView
import com.squareup.otto.Subscribe
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class HomeFragment : BaseTopLevelFragment() {

    @Inject
    lateinit var snackbarManager: SnackbarManager

    @Inject
    lateinit var moduleCoordinator: ModuleCoordinator

    @Inject
    lateinit var entertainmentOptionsViewModel: EntertainmentOptionsViewModel

    @Inject
    lateinit var whatsOnViewModel: WhatsOnViewModel

    @Inject
    lateinit var homeHeaderViewModel: HomeHeaderViewModel

    @Inject
    lateinit var homeFooterViewModel: HomeFooterViewModel

    /**
     * Built on first access with requireActivity(), which throws if the fragment is detached. The
     * first access is in onStart, when an activity is present.
     */
    private val locationPermissionCoordinator: LocationPermissionCoordinator by lazy { LocationPermissionCoordinator(requireActivity()) }

    /**
     * Resolved once and then cached for the fragment's lifetime. If the host is neither of the two
     * home activities, every analytics call below receives null breadcrumbs.
     */
    private val breadCrumbs: BreadCrumbs? by lazy {
        when (activity) {
            is HomeConnectedActivity -> (activity as HomeConnectedActivity).getBreadCrumbs()
            is HomeNotConnectedActivity -> (activity as HomeNotConnectedActivity).getBreadCrumbs()
            else -> null
        }
    }

    override fun inject() {
        QEntertainmentApp
            .getCurrentActivityComponent()
            .inject(this)
    }

    /**
     * These delegates look up their views in the inflated layout, so they are only read after
     * onCreateView has returned a view, starting with setupPage in onViewCreated.
     */
    private val pageHeader: LinearLayout by bindView(R.id.linear_layout_header)
    private val entertainmentOptionsList: LinearLayout by bindView(R.id.linear_layout_entertainment_options)
    private val whatsOn: LinearLayout by bindView(R.id.linear_layout_whatson)
    private val locationPermission: LinearLayout by bindView(R.id.linear_layout_location_permission)
    private val locationMessage: TextView by bindView(R.id.txt_location_message)
    private val locationPermissionButton: Button by bindView(R.id.btn_enable_location)
    private val pageFooter: LinearLayout by bindView(R.id.linear_layout_footer)
    private val cornerIcon: View by bindView(R.id.img_corner_icon)
    private val cornerIconContainerBlock: View by bindView(R.id.img_corner_container_block)

    /**
     * Holds only the two location-permission subscriptions made in
     * hookupLocationPermissionObservables. The view-model sections are bound through
     * setComponentListObservable instead.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fragment_home, container, false)
    }

    /**
     * Keeps the most recent device-settings dialog so it can be hidden before a new one is shown
     * or a permission request starts.
     */
    private var locationDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPage()
    }

    override fun onStart() {
        super.onStart()
        // Clearing first unsubscribes whatever an earlier onStart added. A stop/start cycle
        // therefore leaves exactly one subscription per stream, and clear() keeps the composite
        // usable for the adds that follow.
        subscriptions.clear()
        hookupLocationPermissionObservables()
        locationPermissionCoordinator.start()
        // Posting defers the header refresh until the view's message queue runs. If the view is
        // already gone, the refresh is skipped.
        view?.post {
            homeHeaderViewModel.refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also unsubscribes the location streams when the fragment is destroyed. The header view
        // model has its own subscription to release.
        subscriptions.clear()
        homeHeaderViewModel.clearSubscription()
    }

    private fun setupPage() {
        // The corner icon and its container block are shown together only when the network check
        // reports true, and both are removed from layout otherwise.
        if (moduleCoordinator.networkConnectivityUtil.isCalretecWifi()) {
            cornerIconContainerBlock.visibility = View.VISIBLE
            cornerIcon.visibility = View.VISIBLE
        } else {
            cornerIconContainerBlock.visibility = View.GONE
            cornerIcon.visibility = View.GONE
        }

        // Each view model is started with go(Unit) before its displayElements stream is attached
        // to its container. The fragment's bus is passed along for every section.
        homeHeaderViewModel.go(Unit)
        pageHeader.setComponentListObservable(
                componentListObservable = homeHeaderViewModel.displayElements,
                bus = bus,
        )

        entertainmentOptionsViewModel.go(Unit)
        entertainmentOptionsList.setComponentListObservable(
                componentListObservable = entertainmentOptionsViewModel.displayElements,
                bus = bus,
        )

        whatsOnViewModel.go(Unit)
        whatsOn.setComponentListObservable(
                componentListObservable = whatsOnViewModel.displayElements,
                bus = bus,
        )

        homeFooterViewModel.go(Unit)
        pageFooter.setComponentListObservable(
                componentListObservable = homeFooterViewModel.displayElements,
                bus = bus,
        )

        // The corner icon only records an external-open analytics event when tapped; no navigation
        // happens here.
        cornerIcon.setOnClickListener {
            analyticsDataLayer
                    .entertainmentAction(R.string.conversion_event_external_open, breadCrumbs)
                    .addEntInteractionType("qe.event.externalOpen")
                    .addSelectNetworkOnboardClickOut()
                    .addIFEType()
                    .track()
        }
    }

    private fun launchProgramDetails(openMediaDetails: HomePageEvent.OpenMediaDetails) {
        val context = requireContext()

        // The event's transition rectangle is copied edge by edge into the details screen's own
        // Rect type. For example, left 10, top 20, right 110, bottom 220 becomes Rect(10, 20, 110,
        // 220).
        val light = ProgramDetailsLight(openMediaDetails.media)
        val transitionRect = openMediaDetails.transitionRect
        startActivity(
                ProgramDetailsActivity.createIntent(
                        context, light,
                        ProgramDetailsEvent.Rect(transitionRect.left, transitionRect.top, transitionRect.right, transitionRect.bottom)
                )
        )
    }

    private fun hookupLocationPermissionObservables() {
        // On each request emission, any open settings dialog is hidden before the system
        // permission prompt is requested.
        subscriptions.add(locationPermissionCoordinator.requestPermissionObservable().subscribe {
            locationDialog?.hide()
            requestLocationPermission()
        })

        // Each UI-state emission rebinds the panel's visibility, message and button label.
        subscriptions.add(locationPermissionCoordinator.updateUIObservable().subscribe { uiState ->
            locationPermission.setVisible(uiState.visible)
            locationMessage.text = uiState.message
            locationPermissionButton.text = uiState.cta

            // The device-settings state also pops a dialog on every emission, in addition to
            // updating the inline button.
            if (uiState.ctaType == LocationPermissionCoordinator.LocationPermissionCTAType.OPEN_DEVICE_SETTINGS) {
                promptToDeviceLocationSettings(uiState)
            }

            // The listener is replaced on every emission and captures that emission's uiState. A
            // tap therefore acts on the latest state, and any other CTA type does nothing.
            locationPermissionButton.setOnClickListener {
                when (uiState.ctaType) {
                    LocationPermissionCoordinator.LocationPermissionCTAType.ASK_PERMISSION -> requestLocationPermission()
                    LocationPermissionCoordinator.LocationPermissionCTAType.OPEN_APP_SETTINGS -> launchAppSettings(requireActivity())
                    LocationPermissionCoordinator.LocationPermissionCTAType.OPEN_DEVICE_SETTINGS -> openDeviceLocationSettings(requireActivity())
                    else -> Unit
                }
            }
        })
    }

    private fun promptToDeviceLocationSettings(uiState: LocationPermissionCoordinator.LocationPermissionUIState) {
        // The previous dialog is hidden before the reference is overwritten, so only the newly
        // built dialog remains visible.
        locationDialog?.hide()

        locationDialog = AlertDialog.Builder(
                activity,
                R.style.LightDialog
        )
                .setTitle(requireContext().resources.getString(R.string.location_permission_header))
                .setMessage(uiState.message)
                .setCancelable(true)
                .setPositiveButton(uiState.cta) { _, _ ->
                    openDeviceLocationSettings(requireActivity())
                }
                .create().apply { show() }
    }

    @Subscribe
    fun entertainmentCardViewTrack(e: HomePageEvent.ViewWhatsOnCard) {
        // When checkEventTrackingStatus() returns true, the event is not tracked. The scroll
        // handler below uses the same check.
        if (e.checkEventTrackingStatus()) return
        analyticsDataLayer
                .entertainmentAction(R.string.conversion_event_carousel_view, breadCrumbs)
                .addEntCarouselType("whats_on")
                .track()
    }

    @Subscribe
    fun whatsOnCardScrollTrack(e: HomePageEvent.ScrollMediaCarousel) {
        if (e.checkEventTrackingStatus()) return
        analyticsDataLayer
                .entertainmentAction(R.string.conversion_event_swipe, breadCrumbs)
                .addEntInteractionType("qe.event.swipe")
                .addEntCarouselType("whats_on")
                .track()
    }

    @Subscribe
    fun onOpenMediaDetails(e: HomePageEvent.OpenMediaDetails) {
        // The details screen is started before analytics are sent, and analyticsPageName is
        // recorded as the media's location.
        launchProgramDetails(e)
        analyticsDataLayer
                .entertainmentAction(R.string.conversion_event_entertainment_tile_tap, breadCrumbs)
                .addEntInteractionType("qe.event.entertainmentTileInteraction")
                .addEntCarouselType("whats_on")
                .addEntMediaName(location = analyticsPageName, type = e.type, title = e.media.title, genre = e.media.genre)
                .track()
    }

    @Subscribe
    fun onLaunchMediaPlayer(event: HomePageEvent.OpenMediaPlayer) {
        // MEDIA_PLAYER_TYPE_PANASONIC launches the Panasonic activity and MEDIA_PLAYER_TYPE_BLUEBOX
        // the Bluebox activity. Any other value falls through to Valnovia. All three paths send the same analytics event.
        when (event.type) {
            HomePageEvent.MEDIA_PLAYER_TYPE_PANASONIC -> {
                moduleCoordinator.launchPanasonicActivity()
                analyticsDataLayer
                        .entertainmentAction(R.string.conversion_event_in_flight_entertainment, breadCrumbs)
                        .addEntInteractionType("qe.event.inFlightEntertainment")
                        .addIFEType()
                        .track()
            }
            HomePageEvent.MEDIA_PLAYER_TYPE_BLUEBOX -> {
                moduleCoordinator.launchBlueboxActivity()
                analyticsDataLayer
                        .entertainmentAction(R.string.conversion_event_in_flight_entertainment, breadCrumbs)
                        .addEntInteractionType("qe.event.inFlightEntertainment")
                        .addIFEType()
                        .track()
            }
            else -> {
                moduleCoordinator.launchValnoviaActivity()
                analyticsDataLayer
                        .entertainmentAction(R.string.conversion_event_in_flight_entertainment, breadCrumbs)
                        .addEntInteractionType("qe.event.inFlightEntertainment")
                        .addIFEType()
                        .track()
            }
        }
    }

    /**
     * Opens the configured browse URL with an ACTION_VIEW intent and then records the
     * external-open event.
     */
    @Subscribe
    fun onLaunchBrowser(event: HomePageEvent.OpenBrowser) {
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(environmentConfig.valnoviaWifiBrowseUrl)
                )
        )

        analyticsDataLayer
                .entertainmentAction(R.string.conversion_event_external_open, breadCrumbs)
                .addEntInteractionType("qe.event.externalOpen")
                .addOpenWiFiPortalClickOut()
                .addIFEType()
                .track()
    }

    /**
     * The bus dispatches by parameter type, so this overload and the one above are separate
     * handlers despite sharing a name.
     */
    @Subscribe
    fun onLaunchBrowser(event: HomePageEvent.ShowMeHowToConnect) {
        val context = requireContext()
        startActivity(TutorialActivity.createIntent(context))
    }

    @Subscribe
    fun onAddTrip(event: HomePageEvent.AddTrip) {
        // Each add-trip CTA type maps to a different outcome: a store download, an update prompt,
        // or the deep link. Any other value is ignored.
        when (event.ctaType) {
            HomeHeaderViewModel.AddTripCTAType.NO_QMA -> downloadQMA()
            HomeHeaderViewModel.AddTripCTAType.QMA_WITHOUT_DIGIPUBS -> showQMAUpdateDialog()
            HomeHeaderViewModel.AddTripCTAType.QMA_WITHOUT_FLIGHTS -> openQMABookingActivity()
            else -> Unit
        }
    }

    private fun openQMABookingActivity() {
        analyticsDataLayer
                .entertainmentAction(R.string.conversion_event_external_open, breadCrumbs)
                .addEntInteractionType("qe.event.externalOpen")
                .addAddTripOpenQMAClickOut()
                .addIFEType()
                .track()

        // The deep link comes from a string resource. The two flags start it in a new task and
        // clear activities above it if it is already running.
        val uri = Uri.parse(getString(R.string.calretec_app_add_trip_deep_link))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun showQMAUpdateDialog() {
        val builder = AlertDialog.Builder(activity, R.style.LightDialog)
        builder.setTitle(getString(R.string.qma_update_available_title))
        builder.setMessage(getString(R.string.qma_update_available_message))
        // cancel() fires the OnCancelListener below. The cancel analytics event is therefore sent
        // for this button and also for back or outside taps, since the builder's default
        // cancelable setting is left unchanged.
        builder.setNegativeButton(getString(R.string.qma_update_cancel_cta)) { dialog, _ ->
            dialog.cancel()
        }
        // Choosing update does not cancel the dialog, so the cancel event is not recorded on this
        // path.
        builder.setPositiveButton(getString(R.string.qma_update_update_cta)) { _, _ ->
            updateQMA()
        }
        builder.setOnCancelListener {
            analyticsDataLayer
                    .entertainmentAction(R.string.conversion_event_external_update, breadCrumbs)
                    .addEntInteractionType("qe.event.externalUpdate")
                    .addUpdateQMACancelClickOut()
                    .addIFEType()
                    .track()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun updateQMA() {
        analyticsDataLayer
                .entertainmentAction(R.string.conversion_event_external_update, breadCrumbs)
                .addEntInteractionType("qe.event.externalUpdate")
                .addUpdateQMAProceedClickOut()
                .addIFEType()
                .track()
        // updateQMA and downloadQMA open the same store page for the same package name and differ
        // only in the analytics they record.
        goToPlayStore(requireActivity(), getString(R.string.calretec_app_package_name))
    }

    private fun downloadQMA() {
        analyticsDataLayer
                .entertainmentAction(R.string.conversion_event_external_download, breadCrumbs)
                .addEntInteractionType("qe.event.externalDownload")
                .addDownloadQMAProceedClickOut()
                .addIFEType()
                .track()
        goToPlayStore(requireActivity(), getString(R.string.calretec_app_package_name))
    }

    @Subscribe
    fun onShowLoading(event: HomePageEvent.ShowLoading) {
        if (event.isLoading) {
            // The loading snackbar is only shown while a view exists, but dismissal runs
            // regardless of view state. onShowMessage below follows the same pattern.
            view?.let { snackbarManager.showLoading(it, event.text) }
        } else {
            snackbarManager.dismiss()
        }
    }

    @Subscribe
    fun onShowMessage(event: HomePageEvent.ShowMessage) {
        if (event.isShown) {
            view?.let { snackbarManager.showMessage(it, event.iconImage, event.text, event.actionText, event.action) }
        } else {
            snackbarManager.dismiss()
        }
    }

    private fun requestLocationPermission(){
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
    }

    /**
     * Only this fragment's location request code is handled, and grantResults are not read. The
     * coordinator's refresh is left to re-derive the state.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> locationPermissionCoordinator.refresh()
        }
    }

    companion object {
        val TAG = HomeFragment::class.java.simpleName

        /**
         * Request code passed to requestPermissions and matched again in
         * onRequestPermissionsResult.
         */
        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 18
    }
}
