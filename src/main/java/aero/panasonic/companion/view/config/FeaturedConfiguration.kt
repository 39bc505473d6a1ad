package aero.panasonic.companion.view.config

import io.reactivex.Observable

/**
 * Couples a template of type T with a stream of featured modules that can emit new collections
 * over time.
 */
interface FeaturedConfiguration<T> {

    interface TemplateProvider<T> {
        val template:T
    }

    /**
     * Provides the template for this configuration.
     */
    val templateProvider: TemplateProvider<T>

    /**
     * The collection of featured tiles available for inflation.
     */
    val modules: Observable<out Collection<FeaturedModule<*,*>>>

}
