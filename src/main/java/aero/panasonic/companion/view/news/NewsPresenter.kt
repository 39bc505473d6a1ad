/*
 * Drives a news screen. present loads categories through the news provider and hands their names
 * to the view. A later category selection builds one Article per abstract of the stored category
 * on the background executor. It fetches each article's JSON body over HTTP, then delivers the
 * list on the UI executor. The view field is swapped by attach and detach, so calls made after
 * detach reach NULL_VIEW instead of the old view.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.news.Article
import aero.panasonic.companion.model.news.parsing.NewsProvider
import aero.panasonic.companion.util.NullObject
import aero.panasonic.inflight.services.news.CategoryV1
import java.util.concurrent.Executor
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.slf4j.LoggerFactory

class NewsPresenter @Inject constructor(private val newsProvider: NewsProvider,
                                        private val okHttpClient: OkHttpClient,
                                        private val backgroundExecutor: Executor,
                                        private val uiExecutor: UiExecutor) {
    /**
     * Starts as NULL_VIEW so that callbacks arriving before attach or after detach still have an
     * object to call.
     */
    private var view: NewsView = NULL_VIEW
    /**
     * Set only by a non-empty category result, so it stays null until such a result arrives.
     */
    private var categories: List<CategoryV1>? = null

    fun attach(view: NewsView) {
        this.view = view
    }

    fun detach() {
        this.view = NULL_VIEW
    }

    fun present() {
        loadCategories()
    }

    /**
     * Precondition: categories must already be loaded and index must be in range, because
     * loadArticles indexes the stored list with !!.
     */
    fun setSelectedCategory(index: Int) {
        loadArticles(index)
    }

    private fun loadCategories() {
        view.showLoading()
        newsProvider.requestCategories(object : NewsProvider.NewsCategoryCallback {
            override fun onSuccess(results: List<CategoryV1>) {
                // An empty result shows the empty view and leaves any earlier categories in place.
                if (results.isEmpty()) {
                    view.showEmptyView()
                } else {
                    categories = results
                    view.showCategories(results.map { it.name })
                }
            }

            override fun onError(error: String) {
                view.showEmptyView()
            }
        })
    }

    private fun loadArticles(index: Int) {
        backgroundExecutor.execute {
            val categoryAbstractList = categories!![index].articleAbstracts
            val articles = mutableListOf<Article>()
            // Each abstract yields exactly one Article in the same order. For example, three
            // abstracts where the second fetch fails give three articles, and the second has no
            // articleText.
            for (articleAbstract in categoryAbstractList) {
                val article = Article()
                article.source = articleAbstract.sourceUrl
                article.headline = articleAbstract.headline
                article.imageLocation = articleAbstract.imageUrl
                article.articleID = articleAbstract.id
                article.datePosted = articleAbstract.timestamp
                // The fetch below uses a blocking execute call, which is why the whole loop runs
                // on backgroundExecutor.
                val articleRequest = Request.Builder()
                        .url(articleAbstract.url)
                        .build()
                try {
                    // A missing body fails in the JSONObject constructor and is logged below
                    val bodyJson = JSONObject(okHttpClient.newCall(articleRequest).execute().body?.string())
                    article.articleText = bodyJson.getString("body")
                } catch (e: Exception) {
                    LOG.warn("Error fetching article text", e)
                }
                articles.add(article)
            }
            // The view is touched only after returning to the UI executor, and hideLoading runs
            // after showArticles.
            uiExecutor.execute {
                view.showArticles(articles)
                view.hideLoading()
            }
        }
    }

    interface NewsView {
        fun showLoading()
        fun hideLoading()
        fun showEmptyView()
        fun showCategories(categories: List<String>)
        fun showArticles(articles: List<Article>)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NewsPresenter::class.java)
        private val NULL_VIEW = NullObject.create(NewsView::class.java)
    }
}
