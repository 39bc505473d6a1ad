/*
 * A LinearLayout that renders a ListComponent by calling inflateComponentList on itself with the
 * component's children and the bus. Any further setup is left to the ComponentPresenter default
 * apply and the default animator.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.inflateComponentList
import au.com.calretec.qstreaming.common.uiframework.presentation.components.ListComponent
import com.squareup.otto.Bus

class ListComponentView : LinearLayout, ComponentPresenter<ListComponent> {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    override fun apply(component: ListComponent, bus: Bus) {
        super.apply(component, bus)

        // Children receive the same bus instance that this view was given.
        inflateComponentList(component.children, bus)
    }
}
