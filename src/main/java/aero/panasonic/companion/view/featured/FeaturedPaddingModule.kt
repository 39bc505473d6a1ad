/*
 * Featured module that only adds vertical space: it pairs a stateless FeaturedPaddingPresenter
 * with a blank view whose height is fixed.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import android.content.Context
import android.view.View

/**
 * The view returned by createView has no content, so the presenter has nothing to bind.
 */
class FeaturedPaddingModule : FeaturedModule<FeaturedPaddingPresenter, FeaturedPaddingPresenter.FeaturedPaddingView> {

    override val presenter = FeaturedPaddingPresenter()

    /**
     * Returns a new PaddingView on each call.
     */
    override fun createView(context: Context) = PaddingView(context)


    override fun toString(): String {
        return "PaddingHomeModule{}"
    }

    /**
     * Also implements FeaturedTemplateRecyclerView2.FullSpanModule, so code that checks for that
     * type treats this view as one.
     */
    class PaddingView(context: Context) : View(context), FeaturedPaddingPresenter.FeaturedPaddingView,
        FeaturedTemplateRecyclerView2.FullSpanModule {

        /**
         * Passes the parent's width spec through unchanged and replaces the height with EXACTLY
         * pacm_entertainment_item_cell_half, converted to whole pixels by getDimensionPixelOffset.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelOffset(R.dimen.pacm_entertainment_item_cell_half),
                    MeasureSpec.EXACTLY
                )
            )
        }
    }
}
