/*
 * Pushes a resolved title and a fixed list of items into whichever view is attached. Callers
 * attach before calling present and detach afterwards.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource

class AppInfoPresenter(
        private val infoItems: List<InfoItem>,
        private val titleSource: StringSource,
        private val stringResolver: StringResolver) {

    private var view: AppInfoView? = null

    fun attach(view: AppInfoView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    /**
     * Does nothing before attach or after detach.
     */
    fun present() {
        view?.displayTitle(stringResolver.resolve(titleSource))
        view?.displayInfoItems(infoItems)
    }
}
