/*
 * Module presenter for a featured header that keeps the attached HeaderModuleView in a nullable
 * field from attachView until detachView. present() runs its work on backgroundExecutor and then
 * posts to foregroundExecutor, and it reads no media and touches no view.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.Module
import java.util.concurrent.Executor

class FeaturedHeaderModulePresenter1(
    private val mediaDao: MediaDao,
    private val backgroundExecutor: Executor,
    private val foregroundExecutor: Executor
) : Module.Presenter<FeaturedHeaderModulePresenter1.HeaderModuleView> {

    interface HeaderModuleView {
        fun setImage(media: Media?)
        fun setOnClick(media: Media?)
        fun displayLiveTVHeader(media: Media?)
        fun displayMovieHeader(media: Media?)
    }

    /**
     * Null until attachView and again after detachView.
     */
    private var view: FeaturedHeaderModulePresenter1.HeaderModuleView? = null

    override fun attachView(v: FeaturedHeaderModulePresenter1.HeaderModuleView) {
        this.view = v
    }

    /**
     * The inner task is posted from the background task, so it always runs after that task has
     * started.
     */
    override fun present() {
        // Hops to the background and back to the foreground without updating the view.
        backgroundExecutor.execute {
            foregroundExecutor.execute {
            }
        }
    }

    /**
     * Clearing the reference lets the view be collected even if an executor still holds a task.
     */
    override fun detachView() {
        this.view = null
    }

    override fun toString(): String {
        return "HomeHeaderModulePresenter1{}"
    }
}
