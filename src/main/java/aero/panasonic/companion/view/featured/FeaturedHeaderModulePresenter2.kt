/*
 * Loads featured header items for one category and passes them, with playback and ad flags, to the
 * attached view. present() or present(width, height) subscribes to getFeaturedHeaderItems. Each
 * emitted list goes through showHeaderItems to the view, which reads appConfiguration at that
 * moment. Subscriptions live in a CompositeDisposable that detachView clears, so attach, present
 * and detach can be repeated on one instance.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems
import aero.panasonic.companion.domain.featured.HeaderItem
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class FeaturedHeaderModulePresenter2(
    private val categoryIdentifier: CategoryIdentifier,
    private val getFeaturedHeaderItems: GetFeaturedHeaderItems,
    private val appConfiguration: AppConfiguration,
    private val mediaLauncherFactory: MediaLauncherFactory,
    private val type: MediaDetailPresenter.Type
) : Module.Presenter<FeaturedHeaderModulePresenter2.HeaderModuleView> {

    interface HeaderModuleView {
        fun displayHeaderItems(
            items: List<HeaderItem>,
            showPlayButton: Boolean,
            mediaLauncherFactory: MediaLauncherFactory,
            type: MediaDetailPresenter.Type,
            loadAdsInWebview: Boolean
        )
    }

    /**
     * Stays null while detached, and showHeaderItems then drops results.
     */
    private var view: FeaturedHeaderModulePresenter2.HeaderModuleView? = null

    /**
     * detachView uses clear() rather than dispose(), which keeps the container usable for later
     * present calls.
     */
    private val disposable = CompositeDisposable()

    override fun attachView(v: FeaturedHeaderModulePresenter2.HeaderModuleView) {
        this.view = v
    }

    /**
     * Asks for items with width and height both 0.
     */
    override fun present() {
        present(0, 0)
    }

    /**
     * A failed load is turned into one empty list, so the view is told to show zero items instead
     * of getting an error. Every call adds another subscription, and all of them stay active until
     * detachView.
     */
    fun present(width: Int, height: Int) {
        disposable.add(
            getFeaturedHeaderItems(categoryIdentifier, width, height)
                    .onErrorReturnItem(emptyList())
                .defaultSchedulers()
                .subscribeBy(onNext = ::showHeaderItems)
        )
    }

    /**
     * showPlayButton comes from supportsInlinePlayback(), and both flags are read again for every
     * emission.
     */
    private fun showHeaderItems(items: List<HeaderItem>) {
        view?.displayHeaderItems(
            items,
            appConfiguration.supportsInlinePlayback(),
            mediaLauncherFactory,
            type,
            appConfiguration.loadAdsInWebview()
        )
    }

    /**
     * Clearing first disposes pending loads before the view reference is dropped.
     */
    override fun detachView() {
        disposable.clear()
        this.view = null
    }

    override fun toString(): String {
        return "HomeHeaderModulePresenter2{}"
    }
}
