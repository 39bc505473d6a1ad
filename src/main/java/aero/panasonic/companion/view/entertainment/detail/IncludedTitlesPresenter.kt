/*
 * Loads the child media of a bundle on the background executor and hands them to the attached
 * IncludedTitlesView on the UI executor. Callers attach a view, call present, then detach. The
 * view is read only when each callback runs, so a view detached before the load finishes receives
 * nothing.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.dao.MediaDao
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import javax.inject.Inject

class IncludedTitlesPresenter @Inject constructor(
    private val mediaDao: MediaDao,
    private val backgroundExecutor: Executor,
    private val uiExecutor: UiExecutor
) {

    private val disposable = CompositeDisposable()

    private var view: IncludedTitlesView? = null

    fun attach(view: IncludedTitlesView) {
        this.view = view
    }

    fun detach() {
        this.view = null

        disposable.clear()
    }

    fun present(bundle: MediaBundle, categoryId: String?) {
        view?.showLoading()

        backgroundExecutor.execute {
            val children = mediaDao.getChildMedia(bundle.mediaUri)
            uiExecutor.execute {
                view?.showIncludedTitles(children, categoryId)
            }
        }
    }
}
