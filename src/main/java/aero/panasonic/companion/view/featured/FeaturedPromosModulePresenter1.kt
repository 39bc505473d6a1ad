/*
 * Holds an optional view and, on present, hands it the media DAO so the view loads its own
 * promotions. present does nothing unless attachView came first and detachView has not cleared the
 * view since.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.Module

class FeaturedPromosModulePresenter1(private val mediaDao: MediaDao) : Module.Presenter<FeaturedPromosModulePresenter1.PromotionsView> {

    interface PromotionsView {
        fun showPromotions(mediaDao: MediaDao)
    }

    private var view: PromotionsView? = null

    override fun attachView(v: PromotionsView) {
        view = v
    }

    override fun present() {
        view?.showPromotions(mediaDao)
    }

    override fun detachView() {
        view = null
    }

    override fun toString() = "HomePromosModulePresenter1{}"
}
