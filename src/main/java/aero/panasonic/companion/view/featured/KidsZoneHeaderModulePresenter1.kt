/*
 * Holds the category ids the header module found media for and pushes them to an attached view.
 * Each setter stores one id, and present() calls the matching display method only for ids that
 * were set. It does nothing while no view is attached.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.view.config.Module

class KidsZoneHeaderModulePresenter1 : Module.Presenter<KidsZoneHeaderModulePresenter1.HeaderModuleView> {

    private var movieMediaUri: String? = null;
    private var tvMediaUri: String? = null;
    private var musicMediaUri: String? = null;

    private var view: HeaderModuleView? = null;

    override fun attachView(v: HeaderModuleView) {
        this.view = v;
    }

    fun setMovieMedia(movieMediaUri : String) {
        this.movieMediaUri = movieMediaUri;
    }

    fun setTVMedia(tvMediaUri : String) {
        this.tvMediaUri = tvMediaUri;
    }

    fun setMusicMedia(musicMediaUri: String) {
        this.musicMediaUri = musicMediaUri;
    }

    /**
     * attachView and the setters must run first, otherwise nothing or only some shortcuts are
     * shown.
     */
    override fun present() {
        movieMediaUri?.let { view?.displayMovies(it) }
        tvMediaUri?.let { view?.displayTV(it) }
        musicMediaUri?.let { view?.displayMusic(it) }
    }

    override fun detachView() {
        this.view = null;
    }

    override fun toString(): String {
        return "KidsZoneHeaderModulePresenter1{}"
    }

    interface HeaderModuleView {
        fun displayMovies(mediaUri: String)
        fun displayTV(mediaUri: String)
        fun displayMusic(mediaUri: String)
    }
}
