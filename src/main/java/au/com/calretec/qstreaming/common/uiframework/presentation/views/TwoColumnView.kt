/*
 * Presents a TwoColumnComponent by inflating a view for each of its items and spreading those
 * views over two LinearLayout columns. The root of each item's layout must be a
 * ComponentPresenter, which receives its item and the event bus before being added. Each call to
 * apply clears both columns first, so views from a previous component are never left behind.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.FadeInComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.presentation.components.TwoColumnComponent
import butterknife.bindView
import com.squareup.otto.Bus

class TwoColumnView : FrameLayout, ComponentPresenter<TwoColumnComponent> {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    /**
     * Both columns are found by id on first access, which requires the layout holding them to
     * already be inflated.
     */
    private val column1: LinearLayout by bindView(R.id.linear_layout_column1)
    private val column2: LinearLayout by bindView(R.id.linear_layout_column2)

    override val itemAnimator: FadeInComponentAnimator<TwoColumnComponent> = FadeInComponentAnimator(this)

    override fun apply(component: TwoColumnComponent, bus: Bus) {
        super.apply(component, bus)
        column1.removeAllViews()
        column2.removeAllViews()

        // Items alternate between the two columns: even indices left, odd indices right
        component.items.forEachIndexed { index, item ->
            val view = View.inflate(context, item.layout, null) as ComponentPresenter<Component>
            view.apply(item, bus)

            if (index.isFirstColumn()) column1.addView(view as View)
            else column2.addView(view as View)
        }
    }

    /**
     * For example, items at indices 0, 2 and 4 go to column1, and items at 1 and 3 go to column2.
     * When the count is odd, column1 holds one more view.
     */
    private fun Int.isFirstColumn() = this % 2 == 0
}
