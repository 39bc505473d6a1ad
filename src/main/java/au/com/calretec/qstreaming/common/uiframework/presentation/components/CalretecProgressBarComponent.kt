/*
 * Holds the settings for a progress indicator as a Component, defaulting to a square sized by the
 * loading_progress_bar_size dimension resource, drawn by CalretecProgressBarComponentView, with no
 * layout resource.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.components

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecProgressBarComponentView
import kotlin.reflect.KClass

data class CalretecProgressBarComponent(
    var progressType: Int = CIRCLE,
    var tint: Int? = null,
    override var common: Component.CommonAttributes? = Component.CommonAttributes(
        layoutParams = Component.LayoutParams(
            height = R.dimen.loading_progress_bar_size,
            width = R.dimen.loading_progress_bar_size
        )
    ),
    override var viewClass: KClass<*>? = CalretecProgressBarComponentView::class,
    override var layout: Int = Component.NO_LAYOUT_RES,
    override var sort: Long = 0,
    override var id: String = CalretecProgressBarComponent::class.java.name,
    override var viewId: Int? = null,
    override var column: Int = 0
) : Component {
    /**
     * progressType takes one of these two values and defaults to CIRCLE, while tint stays null
     * unless a value is given.
     */
    companion object {
        const val CIRCLE: Int = 0
        const val HORIZONTAL: Int = 1
    }
}
