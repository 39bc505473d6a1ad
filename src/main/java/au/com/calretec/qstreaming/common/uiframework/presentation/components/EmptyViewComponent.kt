/*
 * Defines a Component with no content of its own, drawn by EmptyComponentView, plus a factory that
 * turns it into a horizontal divider by setting only the background and layout size in its common
 * attributes.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.components

import android.view.View
import android.view.ViewGroup
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.views.EmptyComponentView
import kotlin.reflect.KClass

data class EmptyViewComponent(
    override var common: Component.CommonAttributes? = Component.CommonAttributes(),
    override var viewClass: KClass<out View>? = EmptyComponentView::class,
    override var layout: Int = Component.NO_LAYOUT_RES,
    override var sort: Long = 0L,
    override var id: String = EmptyViewComponent::class.java.name,
    override var viewId: Int? = null,
    override var column: Int = 0,
) : Component {
    companion object {
        /**
         * Returns a new divider on each call: full parent width, background from divider_color,
         * and a height given as the divider_size dimension resource id rather than a pixel value;
         * every other property keeps its default, so sort and column are 0.
         */
        fun getDivider(): EmptyViewComponent {
            return EmptyViewComponent(
                    Component.CommonAttributes(
                            background = R.color.divider_color,
                            layoutParams = Component.LayoutParams(
                                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                                    height = R.dimen.divider_size
                            ),
                    )
            )
        }
    }
}
