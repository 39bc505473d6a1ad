/*
 * Wraps a module's view and presenter in a RecyclerView holder. bind attaches the view and then
 * presents, and unbind detaches it. The view must be an Android View, since it is cast when the
 * holder is built.
 */
package aero.panasonic.companion.view.featured

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import aero.panasonic.companion.view.config.Module

open class ModuleViewHolder<V>(private val view: V, private val presenter: Module.Presenter<V>) : RecyclerView.ViewHolder(view as View) {

	open fun bind() {
		presenter.attachView(view)
		presenter.present()
	}

	fun unbind() {
		presenter.detachView()
	}

	companion object {

		fun <P : Module.Presenter<V>, V> create(context: Context, module: Module<P, V>): ModuleViewHolder<V> {
			val view = module.createView(context)
			val presenter = module.presenter
			return ModuleViewHolder(view, presenter)
		}
	}
}
