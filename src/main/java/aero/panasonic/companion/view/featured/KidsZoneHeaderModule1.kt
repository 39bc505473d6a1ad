/*
 * Decides whether a kids' zone header with movie, TV and music shortcuts should appear, and builds
 * its view. shouldDisplay asks the media DAO once per category id. For each category that has
 * media, it stores that id on the shared presenter, then emits whether any category had media. The
 * presenter is therefore filled through that stream before present() runs, and createView supplies
 * the KidsZoneHeaderView1 that the presenter drives.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.FeaturedModule

import android.content.Context
import android.view.LayoutInflater

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.Executor

/**
 * Kids' zone header module, displayed when any of the movie, TV or music categories has media.
 */
class KidsZoneHeaderModule1(
                           private val backgroundExecutor: Executor,
                           private val foregroundExecutor: Executor,
                           private val mediaDao: MediaDao,
                           private val movieId: String = DEFAULT_MOVIE_MEDIA_URI,
                           private val tvId: String = DEFAULT_TV_MEDIA_URI,
                           private val musicId: String = DEFAULT_MUSIC_MEDIA_URI) :
        FeaturedModule<KidsZoneHeaderModulePresenter1, KidsZoneHeaderModulePresenter1.HeaderModuleView> {

    /**
     * Default category ids used when the constructor gets none; they are only handed to the DAO
     * and the presenter as they stand.
     */
    companion object {
        const val DEFAULT_MOVIE_MEDIA_URI = "1206"
        const val DEFAULT_TV_MEDIA_URI = "1207"
        const val DEFAULT_MUSIC_MEDIA_URI = "1208"
    }

    override val presenter = KidsZoneHeaderModulePresenter1()

    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        val hasMoviesObservable = hasMedia(movieId)
        val hasTVObservable = hasMedia(tvId)
        val hasMusicObservable = hasMedia(musicId)

        // combineLatest waits for all three lookups, and each fromCallable emits once, so one
        // triple results. Example: empty movies, non-empty TV and empty music give (false, true,
        // false), so only setTVMedia runs and the result is true.
        val displayModule = Observables.combineLatest(hasMoviesObservable, hasTVObservable, hasMusicObservable)
                .doOnNext {
                    (hasMovies, hasTV, hasMusic) ->
                    if (hasMovies) {
                        presenter.setMovieMedia(movieId)
                    }
                    if (hasTV) {
                        presenter.setTVMedia(tvId)
                    }
                    if (hasMusic) {
                        presenter.setMusicMedia(musicId)
                    }
                }
                .map { it.first || it.second || it.third }


        return displayModule;
    }

    private fun hasMedia(categoryId: String) : Observable<Boolean> {
        // The DAO call runs on whichever thread subscribes, and any exception it throws reaches
        // the subscriber as an error.
        return Observable.fromCallable { mediaDao.getMediaForCategoryId(categoryId) }.map { it.isNotEmpty() }
    }

    override fun createView(context: Context) : KidsZoneHeaderModulePresenter1.HeaderModuleView {
        // Inflated with no parent; the cast throws ClassCastException unless the layout root is a
        // KidsZoneHeaderView1.
        return LayoutInflater.from(context)
                .inflate(R.layout.pacm_activity_kidszone_module, null, false) as KidsZoneHeaderView1
    }

    override fun toString(): String {
        return "KidsZoneHeaderModule1{}"
    }
}
