/*
 * Presents a module's media list by querying the DAO on a background executor, then delivering the
 * result to the attached view on the UI executor. attachView must come before present for the
 * result to reach a view. The view is checked only at delivery, so detaching while the query runs
 * discards the result.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.Module
import java.util.concurrent.Executor

class FeaturedEntertainmentModulePresenter1(
    internal val mediaDao: MediaDao,
    internal val categoryId: String?,
    internal val rootCategory: String?,
    private val backgroundExecutor: Executor,
    internal val uiExecutor: UiExecutor
) : Module.Presenter<FeaturedEntertainmentModulePresenter1.EntertainmentView> {

    /**
     * Set and cleared by attach/detach and read on the UI executor when results are delivered.
     */
    internal var view: EntertainmentView? = null

    init {
        if (categoryId == null && rootCategory == null) {
            throw IllegalArgumentException("categoryId or root category string required")
        }
    }

    override fun attachView(v: EntertainmentView) {
        view = v
    }

    override fun present() {
        val presentEntertainment = Runnable {
            // With only categoryId, that id is passed through unchanged as the detail context.
            val contextualCategoryId: String?
            val mediaList: List<Media>
            if (rootCategory != null) {
                // Items loaded from a root category open their details in the context of that category
                contextualCategoryId = mediaDao.getRootCategory(rootCategory).id
                mediaList = mediaDao.getMediaFromRootCategory(rootCategory)
            } else {
                contextualCategoryId = categoryId
                mediaList = mediaDao.getMediaForCategoryId(categoryId!!)
            }

            uiExecutor.execute(Runnable {
                // If detachView ran while the query was in progress, the loaded list is dropped.
                if (view != null) {
                    view!!.showEntertainment(mediaList, contextualCategoryId)
                }
            })
        }

        // The DAO calls run on backgroundExecutor; only the view update is posted to uiExecutor.
        backgroundExecutor.execute(presentEntertainment)
    }

    override fun detachView() {
        view = null
    }

    override fun toString() = "HomeEntertainmentModulePresenter1{}"


    interface EntertainmentView {

        fun showEntertainment(mediaList: List<Media>, categoryId: String?)
    }
}
