package au.com.calretec.qstreaming.common.uiframework.presentation.components

import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecTextComponentView
import kotlin.reflect.KClass

/**
 * A line of text. textSize and letterSpacing are dimen resource ids, textColor a colour resource
 * id; null leaves the view's own value.
 */
data class CalretecTextComponent(
    val text: String,
    val textSize: Int? = null,
    val fontType: FontType = FontType.REGULAR,
    val textColor: Int? = null,
    val letterSpacing: Int? = null,
    override var common: Component.CommonAttributes? = Component.CommonAttributes(),
    override var viewClass: KClass<*>? = CalretecTextComponentView::class,
    override var layout: Int = Component.NO_LAYOUT_RES,
    override var sort: Long = 0,
    override var id: String = CalretecTextComponent::class.java.name,
    override var viewId: Int? = null,
    override var column: Int = 0
) : Component
