/*
 * Builds the content delegate for a category screen that lists its sub-categories. createView
 * reads the root category from MediaActivity's intent, loads the sub-categories on the background
 * executor and hands the list to the UI executor. There, show either reveals the empty state or
 * binds a list with one row per category, and a tap on a row opens another MediaActivity. The
 * alive flag, cleared by onDestroy, stops a load that finishes after the screen is gone from
 * touching its views.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.util.concurrent.Executor

/** Makes the content of a category that lists sub-categories: a tap opens the sub-category. */
class MediaCategoriesDelegateFactory(
        private val executor: Executor,
        private val uiExecutor: UiExecutor,
        private val mediaDao: MediaDao,
        private val picasso: Picasso,
        private val appConfiguration: AppConfiguration,
        private val advertisingManager: AdvertisingManager,
        private val networkDao: NetworkDao) {

    /**
     * Each call returns a new delegate with its own alive flag.
     */
    fun create(activity: Activity): MediaActivity.MediaDelegate = object : MediaActivity.MediaDelegate {
        // Written in onDestroy and read inside the UI executor task; once it is false, a finished
        // load is discarded.
        private var alive = true

        override fun createView() {
            // The safe cast leaves null when the extra is missing or has another type, which ends
            // in an empty list and the empty state.
            val identifier = activity.intent.getSerializableExtra(MediaActivity.EXTRA_ROOT_CATEGORY) as? CategoryIdentifier
            // Throws NullPointerException if the content layout has no recyclerView.
            val recycler = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            recycler.layoutManager = LinearLayoutManager(activity)
            executor.execute {
                val categories = try {
                    // blockingFirst holds the executor thread until the first emission arrives.
                    val showcase = identifier?.getShowcaseCategory(mediaDao)?.blockingFirst()
                    // A null id list counts as empty, and ids the DAO cannot resolve are dropped:
                    // ids a, b, c with b unknown give categories a and c, in that order.
                    showcase?.subcategoryIds.orEmpty().mapNotNull { mediaDao.getCategoryFromCategoryId(it) }
                } catch (e: Exception) {
                    // Any Exception from the lookup leads to the empty state rather than an error.
                    emptyList<GenericCategory>()
                }
                uiExecutor.execute { if (alive) show(recycler, categories) }
            }
        }

        private fun show(recycler: RecyclerView, categories: List<GenericCategory>) {
            // The loading view is hidden in both outcomes.
            activity.findViewById<View>(R.id.loading)!!.visibility = View.GONE
            if (categories.isEmpty()) {
                activity.findViewById<View>(R.id.emptyCategoryContainer)!!.visibility = View.VISIBLE
                return
            }
            recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = categories.size
                // Every row uses the same layout, so there is a single view type.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.pacm_channel_item, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val category = categories[position]
                    holder.itemView.findViewById<TextView>(R.id.title)!!.text = category.title
                    holder.itemView.setOnClickListener {
                        // A category with no id ignores the tap.
                        val id = category.id ?: return@setOnClickListener
                        val definition = MediaScreenIntentDefinition.Builder()
                                .categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier(id))
                                .title(category.title)
                                .build()
                        activity.startActivity(MediaActivity.createIntent(activity, definition))
                    }
                }
            }
        }

        // Nothing to reload here; the list is fetched once per createView.
        override fun refreshView() {}

        override fun onDestroy() {
            alive = false
        }
    }
}
