/*
 * Stateless presenter for the padding module: attach, present and detach do nothing, and
 * FeaturedPaddingView declares no members.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.view.config.Module

class FeaturedPaddingPresenter : Module.Presenter<FeaturedPaddingPresenter.FeaturedPaddingView> {

    interface FeaturedPaddingView

    override fun attachView(v: FeaturedPaddingView) {

    }

    override fun present() {

    }

    override fun detachView() {

    }
}
