/*
 * Binds a header module by attaching the view and presenting with the held ad size.
 */
package aero.panasonic.companion.view.featured

class FeaturedHeader2ViewHolder(private val view: FeaturedHeaderModulePresenter2.HeaderModuleView,
                                private val presenter: FeaturedHeaderModulePresenter2,
                                private val adSize: Array<Int>) : ModuleViewHolder<FeaturedHeaderModulePresenter2.HeaderModuleView>(view, presenter) {

    override fun bind() {
        presenter.attachView(view)
        // adSize needs at least two entries. Its first two are passed in order.
        presenter.present(adSize[0], adSize[1])
    }
}
