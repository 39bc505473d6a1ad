/*
 * Shows a newsfeed screen. On creation the activity injects its dependencies, builds the screen
 * chrome (content layout, toolbar, advertising zone, announcement and connectivity delegates) and
 * looks up its views. It then attaches to the presenter and asks it to present. The presenter
 * calls back through the NewsView methods to fill the category spinner, set the article list and
 * switch among the loading, list and empty states. Spinner picks go back to the presenter, tapped
 * articles open ArticleViewActivity, and the presenter is detached when the activity is destroyed.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.NewsScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.news.Article
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.DividerDecoration
import aero.panasonic.companion.view.widget.GridRecyclerView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.ToolBarSpinnerAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout

import javax.inject.Inject

/**
 * Presents a view displaying a newsfeed.
 */
class NewsActivity : BaseActivity(), NewsPresenter.NewsView {

    /**
     * Lateinit injected fields are only set by the inject call in onCreateInternal, so reading any
     * of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: NewsPresenter
    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Assigned during chrome setup in onCreateInternal; showCategories uses it, so presenter
     * callbacks must not arrive before that setup.
     */
    lateinit var navToolbarDelegate: NavToolbarDelegate

    /**
     * Stays null until looked up in onCreateInternal; the ?. calls in the view callbacks skip the
     * update while it is null.
     */
    private var articleRecycler: GridRecyclerView? = null
    private var loading: View? = null
    private var emptyView: LinearLayout? = null

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // Must run before the factories and providers below are used.
        ContainerManager.getInstance().component.inject(this)


        val announcementDelegate = announcementDelegateFactory.create(this)

        // Defaults to false when the extra is missing, so the back arrow is then shown.
        val isTopLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)

        // Inside run the receiver is the chrome delegate, which is why the activity is referenced
        // as this@NewsActivity.
        chromeDelegateFactory.create(this).run {
            contentLayoutId = R.layout.pacm_news

            navToolbarDelegate = navToolbarDelegateFactory.create(this)
            toolbarDelegate = navToolbarDelegate

            enableBackNavigationArrow = !isTopLevel

            // An explicit zone path from the intent wins; otherwise the provider's name is used,
            // and the !! throws NullPointerException if it returns null.
            setAdvertisingZoneName(
                    intent.getStringExtra(EXTRA_ZONE_PATH)
                            ?: zoneNameProvider.getZoneName(this@NewsActivity)!!)

            setDelegates(this, announcementDelegate,
                    connectivityDelegateFactory.create(this@NewsActivity))
        }


        // Looked up after the chrome block has set contentLayoutId.
        articleRecycler = findViewById<View>(R.id.article_recycler) as GridRecyclerView
        loading = findViewById<View>(R.id.loading)
        emptyView = findViewById<LinearLayout>(R.id.emptyCategoryContainer)

        // Attach comes before present so that the presenter has a view to call back into.
        presenter.attach(this)
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }

    override fun showCategories(categories: List<String>) {
        // A fresh adapter is built for each list of categories the presenter supplies.
        val toolBarSpinnerAdapter = ToolBarSpinnerAdapter(this, categories)

        navToolbarDelegate.setSectionSpinnerAdapter(toolBarSpinnerAdapter)

        // Logged each time the categories are shown, not when the user picks one.
        analyticsManager.onScreenEvent(AnalyticsManager.EventType.NEWS_SELECT_CATEGORY)

        navToolbarDelegate.setSectionSpinnerOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) = Unit

            override fun onItemSelected(parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long) {
                // The spinner position is the index into the categories list, so picking the
                // second entry passes 1 both to the presenter and to the adapter's highlight.
                presenter.setSelectedCategory(position)
                toolBarSpinnerAdapter.setSelectedPosition(position)
            }
        })
    }

    override fun showArticles(articles: List<Article>) {
        val articleAdapter = ArticlesAdapter(this, articles,
                object : ArticlesAdapter.OnItemClickListener {
                    override fun onClick(article: Article?) {
                        // The !! throws if the adapter reports a click with a null article.
                        startActivity(ArticleViewActivity.newIntent(this@NewsActivity, article!!))
                    }
                })

        articleRecycler?.adapter = articleAdapter
        articleRecycler?.addItemDecoration(DividerDecoration(applicationContext))
    }

    /**
     * showLoading, hideLoading and showEmptyView each leave exactly one of the three views visible
     * and hide the other two.
     */
    override fun showLoading() {
        loading?.visibility = View.VISIBLE
        articleRecycler?.visibility = View.GONE
        emptyView?.visibility = View.GONE
    }

    override fun hideLoading() {
        loading?.visibility = View.GONE
        articleRecycler?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
    }

    override fun showEmptyView() {
        loading?.visibility = View.GONE
        articleRecycler?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Double dispatch: the visitor's overload for this activity produces the returned string.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {

        // These keys tie createIntent to the extras read in onCreateInternal; changing one side
        // alone makes the reads fall back to their defaults.
        private val EXTRA_TOP_LEVEL = "extra:top_level"
        private val EXTRA_ZONE_PATH = "extra:zone_path"

        /**
         * Creates and returns an intent that may be used to start a [NewsActivity]
         * configured by [nsid].
         * @param context Context in which to create the Intent
         * @return [Intent] that may be used to create a [NewsActivity]
         */
        fun createIntent(context: Context, nsid: NewsScreenIntentDefinition) =
                Intent(context, NewsActivity::class.java).apply {
                    putExtra(EXTRA_TOP_LEVEL, nsid.isTopLevel)
                    putExtra(EXTRA_ZONE_PATH, nsid.zonePath)
                    putExtra("extra:title", nsid.title)
                    putExtra("extra:analytics_name", nsid.analyticsName)
                }
    }

}
