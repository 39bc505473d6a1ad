/*
 * Shows a screen listing info and settings rows, each opening another screen, a dialog or the
 * browser when tapped. Setup in onCreateInternal injects dependencies, installs the chrome,
 * announcement, parental indicator and connectivity delegates, reads the configuration from the
 * launch intent and attaches an AppInfoPresenter with this activity as its AppInfoView. Through
 * displayInfoItems and displayTitle the row list is rebuilt and the title set. Each row is built
 * by ViewInflaterVisitor, which picks a layout per item kind and wires its click action. The
 * injected MyAccountPresenter is shared: the visitor attaches it to each account row it builds,
 * and onDestroyInternal detaches it.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.NavigationHelper
import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.system.ParentalControlsManager
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.userdata.UserInfoManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.NoticeActivity
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountPresenter
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountViewGroup
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem
import aero.panasonic.companion.view.infoscreen.WebViewLinkInfoItem
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import javax.inject.Inject

class AppInfoActivity : BaseActivity(), AppInfoView {

    companion object {
        /**
         * Extra keys written by newIntent and read back in onCreateInternal; both sides must use
         * the same constants.
         */
        private const val EXTRA_CONFIG = "config"
        private const val EXTRA_TITLE_SOURCE = "title_source"

        @JvmStatic
        fun newIntent(context: Context, config: AppInfoConfiguration, titleSource: StringSource): Intent {
            return Intent(context, AppInfoActivity::class.java).apply {
                putExtra(EXTRA_CONFIG, config)
                putExtra(EXTRA_TITLE_SOURCE, titleSource)
            }
        }

        /**
         * Fragment manager tag for the edit-account dialog shown from the account row.
         */
        private const val TAG_EDIT_ACCOUNT = "my_account"
    }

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
    lateinit var navHelper: NavigationHelper

    @Inject
    lateinit var parentalControlsManager: ParentalControlsManager

    @Inject
    lateinit var stringResolver: StringResolver

    @Inject
    lateinit var myAccountPresenter: MyAccountPresenter

    @Inject
    lateinit var userDataStore: UserDataStore

    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var userInfoManager: UserInfoManager

    /**
     * Stays null until onCreateInternal creates it, so later lifecycle calls use safe calls.
     */
    private var presenter: AppInfoPresenter? = null

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must come before any of the lateinit factories below are touched, or accessing
        // them throws.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)
        // The chrome delegate's content layout supplies the contentContainer that displayInfoItems
        // fills.
        val chromeDelegate = chromeDelegateFactory.create(this).apply {
            contentLayoutId = R.layout.pacm_activity_settings
            toolbarDelegate = navToolbarDelegateFactory.create(this)
        }
        val parentalIndicatorDelegate = parentalIndicatorDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        setDelegates(chromeDelegate, announcementDelegate, parentalIndicatorDelegate, connectivityDelegate)
        // A hard cast: launching without the config extra makes this throw, so callers should
        // start the screen through newIntent.
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as AppInfoConfiguration
        // A safe cast, so a missing or mistyped title extra gives null and the configured title is
        // used instead.
        val titleSourceIntent: StringSource? = intent.getSerializableExtra(EXTRA_TITLE_SOURCE) as? StringSource
        val infoItems = config.infoItems
        val titleSource = titleSourceIntent ?: config.titleSource
        // Attached only after the items and title are known; presenting happens later, in
        // onResumeInternal.
        presenter = AppInfoPresenter(infoItems, titleSource, stringResolver).also { it.attach(this) }
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Runs on every resume, not just once, so the rows are rebuilt each time and values read
        // at bind time, such as the parental controls subtext, are refreshed.
        presenter?.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter?.detach()
        // The account presenter is attached from inside the visitor rather than here, but it is
        // detached here along with the main presenter.
        myAccountPresenter.detach()
    }

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun displayInfoItems(infoItems: List<InfoItem>) {
        // Clearing first keeps repeated calls from each resume from stacking duplicate rows.
        findViewById<LinearLayout>(R.id.contentContainer)!!.removeAllViews()
        for (infoItem in infoItems) {
            // Account rows are dropped entirely when the configuration has no user account
            // support, so no divider is added for them either.
            if (infoItem is MyAccountInfoItem && !appConfiguration.supportsUserAccounts())
                continue

            findViewById<LinearLayout>(R.id.contentContainer)!!
                    .addView(inflateAndBindViewForSettingsItem(infoItem, findViewById<ViewGroup>(R.id.contentContainer)!!))
            // Passing the container as root attaches the divider straight to it; one divider
            // follows every shown row, including the last.
            layoutInflater.inflate(R.layout.pacm_settings_item_divider, findViewById(R.id.contentContainer))
        }
    }

    override fun displayTitle(title: String) {
        setTitle(title)
    }

    /**
     * A fresh visitor is built for each item and carries everything the row builders need, since
     * the nested class cannot reach the activity's fields.
     */
    private fun inflateAndBindViewForSettingsItem(infoItem: InfoItem, parent: ViewGroup): View {
        val inflater = layoutInflater
        return infoItem.accept(ViewInflaterVisitor(
                inflater,
                parent,
                stringResolver,
                this,
                navHelper,
                parentalControlsManager,
                myAccountPresenter,
                userInfoManager))
    }

    private class ViewInflaterVisitor(
            private val layoutInflater: LayoutInflater,
            private val parentViewGroup: ViewGroup,
            private val stringResolver: StringResolver,
            private val activity: AppInfoActivity,
            private val navHelper: NavigationHelper,
            private val parentalControlsManager: ParentalControlsManager,
            private val myAccountPresenter: MyAccountPresenter,
            private val userInfoManager: UserInfoManager
            ) : InfoItemVisitor<View> {

        /**
         * Opens a notice screen with the item's title, HTML source and zone name.
         */
        override fun visit(htmlLink: HtmlLinkInfoItem): View {
            val item = inflateButtonItem()
            item.findViewById<TextView>(R.id.label)!!.text = stringResolver.resolve(htmlLink.titleSource)
            item.setOnClickListener {
                activity.startActivity(
                        NoticeActivity.newIntent(
                                context = activity,
                                titleSource = htmlLink.titleSource,
                                htmlSource = htmlLink.htmlSource,
                                zoneName = htmlLink.zoneName
                        ))
            }
            return item
        }

        override fun visit(webViewInfoLink: WebViewLinkInfoItem): View {
            val item = inflateButtonItem()

            item.findViewById<TextView>(R.id.label)!!.text = stringResolver.resolve(webViewInfoLink.titleSource)

            // The intent definition is built once at bind time and reused for every tap; topLevel
            // is false for this launch.
            val intentDefinition = WebScreenIntentDefinition.Builder()
                    .titleSource(webViewInfoLink.titleSource)
                    .urlSource(webViewInfoLink.urlSource)
                    .topLevel(false)
                    .build()

            item.setOnClickListener {
                activity.startActivity(WebActivity.createIntent(activity, intentDefinition))
            }
            return item
        }

        /**
         * Inflated without attaching, so the caller adds it to the container.
         */
        override fun visit(myAccountInfoItem: MyAccountInfoItem): View {
            val item = layoutInflater.inflate(
                    R.layout.pacm_settings_my_account_layout,
                    parentViewGroup,
                    false) as MyAccountViewGroup

            // Each tap from the account row passes the field to edit into a new dialog fragment
            // under the shared tag.
            item.setDialogCallback { field -> EditMyAccountFragment
                    .newInstance(field, userInfoManager)
                    .show(activity.supportFragmentManager, TAG_EDIT_ACCOUNT)
            }

            // Re-attached to the newly built row on every rebuild, then asked to present, with the
            // item deciding whether the loyalty number is hidden.
            myAccountPresenter.attach(item)
            myAccountPresenter.present(myAccountInfoItem.hideLoyaltyNumber)
            return item
        }

        override fun visit(activityLinkInfoItem: ActivityLinkInfoItem): View {
            val item = inflateButtonItem()
            // The explicit intent for the item's activity class is built once when the row is
            // bound.
            val intent = Intent(activity, activityLinkInfoItem.clazz)
            item.findViewById<TextView>(R.id.label)!!.text = stringResolver.resolve(activityLinkInfoItem.titleSource)
            item.setOnClickListener {
                activity.startActivity(intent)
            }
            return item
        }

        override fun visit(parentalControlsInfoItem: ParentalControlsInfoItem): View {
            val item = layoutInflater.inflate(R.layout.pacm_settings_item_link, parentViewGroup, false) as ViewGroup
            val title = stringResolver.resolve(parentalControlsInfoItem.titleSource)
            item.findViewById<TextView>(R.id.settings_link_text)!!.text = title
            // Read once at bind time; the text changes only when the rows are rebuilt, for example
            // on the next resume.
            item.findViewById<TextView>(R.id.settings_link_subtext)!!.text = getParentalSubtext()
            item.setOnClickListener { navHelper.handleParentalControlsNavRequest(activity) }
            return item
        }

        override fun visit(versionNumberSettingsItem: VersionNumberInfoItem): View {
            val item = layoutInflater.inflate(R.layout.pacm_settings_item_link, parentViewGroup, false) as ViewGroup

            val title = stringResolver.resolve(versionNumberSettingsItem.titleSource)

            item.findViewById<TextView>(R.id.settings_link_text)!!.text = title

            // INVISIBLE rather than GONE, so the hidden icon still takes its space and the row
            // lines up with the other link rows.
            item.findViewById<View>(R.id.settings_link_icon)!!.visibility = View.INVISIBLE

            try {
                val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)

                // The subtext formats the installed versionName together with the fixed core
                // string through the pacm_version_and_core resource.
                item.findViewById<TextView>(R.id.settings_link_subtext)!!.text = activity.getString(
                        R.string.pacm_version_and_core,
                        packageInfo.versionName,
                        "3.21.27.1")

            } catch (e: PackageManager.NameNotFoundException) {
                // Looking up the app's own package name is not expected to fail, so a miss is
                // rethrown as an AssertionError instead of being shown.
                throw AssertionError(e)
            }
            return item
        }

        override fun visit(browserLaunchInfoItem: BrowserLaunchInfoItem): View {
            val item = inflateButtonItem()
            item.findViewById<TextView>(R.id.label)!!.text = stringResolver.resolve(browserLaunchInfoItem.titleSource)
            // The URL is resolved once, when the row is bound, and a tap hands an ACTION_VIEW
            // intent for it to whichever app handles that link.
            val url = Uri.parse(stringResolver.resolve(browserLaunchInfoItem.urlSource))
            val intent = Intent(Intent.ACTION_VIEW, url)
            item.setOnClickListener {
                activity.startActivity(intent)
            }
            return item
        }

        private fun getParentalSubtext(): String {
            // Picks the enabled or disabled label from the manager's current isEnabled flag.
            return activity.getString(if (parentalControlsManager.isEnabled) R.string.pacm_enabled else R.string.pacm_disabled)
        }

        private fun inflateButtonItem(): ViewGroup {
            // attachToRoot is false, so the parent only supplies layout params, and
            // displayInfoItems adds the returned view itself.
            return layoutInflater.inflate(R.layout.pacm_info_item_button, parentViewGroup, false) as ViewGroup
        }
    }
}
