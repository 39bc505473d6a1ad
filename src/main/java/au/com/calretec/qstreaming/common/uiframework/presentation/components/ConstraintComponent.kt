/*
 * Defines a Component that groups child components and is shown through ConstraintComponentView by
 * default rather than through an inflated layout resource.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.components

import android.view.View
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.views.ConstraintComponentView
import kotlin.reflect.KClass

/**
 * As a data class, equality and copy cover the children list as well as every overridden property.
 */
data class ConstraintComponent(
    var children: List<Component>,
    override var common: Component.CommonAttributes? = Component.CommonAttributes(),
    override var viewClass: KClass<out View>? = ConstraintComponentView::class,
    override var layout: Int = Component.NO_LAYOUT_RES,
    override var sort: Long = 0L,
    override var id: String = ConstraintComponent::class.java.name,
    override var viewId: Int? = null,
    override var column: Int = 0,
) : Component
