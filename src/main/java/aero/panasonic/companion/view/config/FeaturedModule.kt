package aero.panasonic.companion.view.config

import aero.panasonic.companion.view.featured.FeaturedDisplayParams

import io.reactivex.Observable

/**
 * The default shouldDisplay emits a single true, so every module shows unless overridden.
 */
interface FeaturedModule<out P : Module.Presenter<V>, V> : Module<P,V>{

    /**
     * Whether this module should be displayed for the given params.
     */
    fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> = Observable.just(true)

}
