/*
 * Binds a list of Article items to RecyclerView rows. Each row shows the headline and a byline
 * built from the non-empty source and date. Tapping a row passes that row's article to the
 * supplied listener.
 */
package aero.panasonic.companion.view.news

import aero.panasonic.companion.R
import aero.panasonic.companion.model.news.Article
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The list of news articles: headline, source and date; a tap opens the article. */
class ArticlesAdapter(
        private val context: Context,
        private val articles: List<Article>,
        private val onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<ArticlesAdapter.Holder>() {

    /**
     * The parameter is nullable, although this adapter always passes a non-null article.
     */
    interface OnItemClickListener {
        fun onClick(article: Article?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout missing either id fail when the holder is created rather than
         * at bind time.
         */
        val headline: TextView = view.findViewById<TextView>(R.id.article_headline)!!
        val byline: TextView = view.findViewById<TextView>(R.id.article_byline)!!
    }

    /**
     * Inflating against parent with attachToRoot false applies the parent's layout params but
     * leaves attaching to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.pacm_article_item, parent, false))

    override fun getItemCount() = articles.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val article = articles[position]
        holder.headline.text = article.headline
        // An empty source gives just the date, an empty date just the source, and both empty give
        // blank text.
        holder.byline.text = listOf(article.source, article.datePosted).filter { it.isNotEmpty() }.joinToString(" · ")
        // The listener is set again on every bind, so a recycled row reports its current article,
        // not the one it first showed.
        holder.itemView.setOnClickListener { onItemClickListener.onClick(article) }
    }
}
