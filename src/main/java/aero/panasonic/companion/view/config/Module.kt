package aero.panasonic.companion.view.config

import aero.panasonic.companion.view.featured.ModuleViewHolder

import android.content.Context

/**
 * P is covariant, so a module with a more specific presenter can stand in for a
 * general one.
 */
interface Module<out P : Module.Presenter<V>, V>{

    /**
     * Convenience for creating the view holder for the [V]
     */
    fun createViewHolder(context: Context): ModuleViewHolder<V> = ModuleViewHolder.create(context, this)

    /**
     * The presenter for this
     */
    val presenter: P

    /**
     * @return a new [V]
     */
    fun createView(context: Context): V

    interface Presenter<V> {
        fun attachView(v: V)

        fun present()

        fun detachView()
    }
}
