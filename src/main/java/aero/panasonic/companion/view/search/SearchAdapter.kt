/*
 * Shows search results in a RecyclerView list whose diffs are computed on the supplied executor.
 * Each row is inflated as a SearchItemView and filled by its view holder using the shared
 * presenter and the favorite add and remove callbacks.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.model.search.SearchResult
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.concurrent.Executor

internal class SearchAdapter(
    backgroundExecutor: Executor,
    private val presenter: SearchItemPresenter,
    private val addFavorite: (SearchResult) -> Unit,
    private val removeFavorite: (SearchResult) -> Unit
) : ListAdapter<SearchResult, SearchViewHolder>(diffCallback(backgroundExecutor)) {

    /**
     * The inflated layout root must be a SearchItemView, or the cast throws a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pacm_search_item_cell, parent, false) as SearchItemView)

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(getItem(position), presenter, addFavorite, removeFavorite)
    }

    companion object {
        /**
         * Runs the list diff on the executor passed to the constructor instead of the default
         * background executor.
         */
        private fun diffCallback(backgroundExecutor: Executor) =
            AsyncDifferConfig.Builder<SearchResult>(DIFF_CALLBACK).setBackgroundThreadExecutor(backgroundExecutor).build()

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Rows are matched by media URI, so two results with the same URI are treated as
                // one item that moved or changed.
                return oldItem.media.mediaUri == newItem.media.mediaUri
            }

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
                // Beyond the URI, only the favorite flag is compared, so a change to any other
                // field does not rebind that row, while toggling a favorite does.
                return oldItem.media.mediaUri == newItem.media.mediaUri
                        && oldItem.isFavorite == newItem.isFavorite
            }
        }
    }

}
