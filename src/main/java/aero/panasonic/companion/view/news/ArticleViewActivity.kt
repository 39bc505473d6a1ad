/*
 * Displays one Article handed over in the intent that newIntent builds. After injection it
 * installs the chrome, announcement and connectivity delegates, with the chrome delegate supplying
 * the content layout, toolbar, back arrow and any ad zone. It then fills the title, text views and
 * image from the article. Empty fields fall back: the title to a string resource, and the byline
 * to whichever of author and date are present.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.news.Article
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import javax.inject.Inject

/** One news article: headline, byline, image (none when it has none), image caption and text. */
class ArticleViewActivity : BaseActivity() {

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var zoneNameProvider: ZoneNameProvider
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must precede setDelegates, because the factories read there are lateinit.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_article
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    enableBackNavigationArrow = true
                    zoneNameProvider.getZoneName(this@ArticleViewActivity)?.let { setAdvertisingZoneName(it) }
                },
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        // The activity needs the extra that newIntent sets; without it the non-null cast throws
        // while the activity starts.
        val article = intent.getSerializableExtra(EXTRA_ARTICLE) as Article
        // An article whose source is empty shows the pacm_news string as its title instead.
        title = article.source.ifEmpty { getString(R.string.pacm_news) }
        findViewById<TextView>(R.id.article_headline)!!.text = article.headline
        // Only non-empty parts are joined: author "A" with date "D" gives "A · D", an empty author
        // gives "D", and both empty give blank text.
        findViewById<TextView>(R.id.article_byline)!!.text = listOf(article.author, article.datePosted).filter { it.isNotEmpty() }.joinToString(" · ")
        // An empty image location hides the view with GONE, so the caption and text move up into
        // its space.
        findViewById<RemoteImageView>(R.id.article_image)!!.apply { visibility = if (article.imageLocation.isEmpty()) View.GONE else View.VISIBLE }.setImageURL(article.imageLocation)
        findViewById<TextView>(R.id.article_caption)!!.text = article.imageCaption
        // The article body is HTML; FROM_HTML_MODE_COMPACT puts one line break between block
        // elements, and this overload needs API 24.
        findViewById<TextView>(R.id.article_text)!!.text = Html.fromHtml(article.articleText, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Double dispatch: the visitor's overload for this activity type produces the analytics
     * string.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        // The key is private, so newIntent is the one way to build a matching intent; the article
        // travels as a Serializable extra.
        private const val EXTRA_ARTICLE = "extra:article"

        @JvmStatic
        fun newIntent(context: Context, article: Article): Intent =
                Intent(context, ArticleViewActivity::class.java).putExtra(EXTRA_ARTICLE, article)
    }
}
