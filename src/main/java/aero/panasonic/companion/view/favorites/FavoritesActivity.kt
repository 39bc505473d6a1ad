/*
 * An activity that lists the favourites of the first category in FavoritesConfiguration. After
 * injection it installs the chrome, announcement, parental indicator and connectivity delegates.
 * It then creates a FavoritesPresenter for that category and acts as its FavoritesView: the
 * presenter calls back to show or hide loading and the empty message, set the title, show the
 * list, and save or restore the scroll position. Tapping a row opens MediaDetailActivity for that
 * media.
 */
package aero.panasonic.companion.view.favorites

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * The first version of the favourites screen: the favourites of one category (the first
 * configured one) as a list.
 */
class FavoritesActivity : BaseActivity(), FavoritesPresenter.FavoritesView {

    @Inject lateinit var backgroundExecutor: Executor
    @Inject lateinit var foregroundExecutor: UiExecutor
    @Inject lateinit var mediaDao: MediaDao
    @Inject lateinit var favoritesManager: FavoritesManager
    @Inject lateinit var favoritesConfiguration: FavoritesConfiguration
    @Inject lateinit var pairingManager: PairingManager
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var configuration: AppConfiguration
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var zoneNameProvider: ZoneNameProvider
    @Inject lateinit var networkDao: NetworkDao
    @Inject lateinit var stringResolver: StringResolver

    private var presenter: FavoritesPresenter? = null
    private lateinit var recycler: RecyclerView

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must come before setDelegates, since every factory used there is an injected field.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_media
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    // The advertising zone name is set only when the provider returns one.
                    zoneNameProvider.getZoneName(this@FavoritesActivity)?.let { setAdvertisingZoneName(it) }
                },
                announcementDelegateFactory.create(this),
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        recycler = findViewById<RecyclerView>(R.id.recyclerView)!!
        recycler.layoutManager = LinearLayoutManager(this)
        val category = favoritesConfiguration.favoriteCategories.firstOrNull()
        // With no configured category there is no presenter: the empty message shows, loading is
        // hidden, and onDestroyInternal has nothing to detach.
        if (category == null) {
            showEmpty()
            hideLoading()
            return
        }
        // The view is set before present, so the presenter's first callbacks reach this activity.
        presenter = FavoritesPresenter(favoritesManager, backgroundExecutor, foregroundExecutor, mediaDao, category).also {
            it.setView(this)
            it.present()
        }
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // Null-safe, because no presenter exists when no category was configured.
        presenter?.detach()
    }

    override fun showLoading() {
        findViewById<View>(R.id.loading)!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.loading)!!.visibility = View.GONE
    }

    override fun setTitle(title: StringSource) {
        // Resolves the StringSource to text and hands it to the platform setTitle.
        setTitle(stringResolver.resolve(title))
    }

    override fun displayFavorites(items: List<MediaItemViewModel>) {
        // A new adapter is made on every call, so the whole list is replaced rather than updated.
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pacm_channel_item, parent, false)) {}

            // Only the title is bound, into the channel row layout.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val media = items[position].media
                holder.itemView.findViewById<TextView>(R.id.title)!!.text = media.title
                holder.itemView.setOnClickListener {
                    // newIntent can return null, and in that case the tap does nothing.
                    MediaDetailActivity.newIntent(this@FavoritesActivity, media, null, MediaDetailPresenter.Type.NORMAL)?.let { startActivity(it) }
                }
            }
        }
    }

    override fun showEmpty() {
        findViewById<View>(R.id.emptyCategoryContainer)!!.visibility = View.VISIBLE
        // The same container and text serve both the no-category case and an empty category.
        findViewById<TextView>(R.id.entertainmentEmptyTitle)!!.setText(R.string.pacm_no_favorites)
    }

    override fun hideEmpty() {
        findViewById<View>(R.id.emptyCategoryContainer)!!.visibility = View.GONE
    }

    override fun saveScrollIndex(sharedPreferences: SharedPreferences) {
        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no row is shown,
        // so -1 can be saved. The cast relies on the LinearLayoutManager set in onCreateInternal.
        sharedPreferences.edit().putInt(SCROLL_INDEX, (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()).apply()
    }

    override fun scrollToPosition(scrollIndex: Int) {
        recycler.scrollToPosition(scrollIndex)
    }

    /**
     * Double dispatch: the visitor receives this activity's concrete type and uses it to choose
     * what to report.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        // Key under which saveScrollIndex stores the first visible position in the
        // SharedPreferences passed to it.
        const val SCROLL_INDEX = "scroll_index"
    }
}
