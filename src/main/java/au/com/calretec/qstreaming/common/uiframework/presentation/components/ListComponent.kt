/*
 * Groups child Components into one Component that ListComponentView shows; children has no default
 * and can be replaced later.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.components

import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.views.ListComponentView
import kotlin.reflect.KClass

/**
 * As a data class, equals and hashCode include children, so comparing two ListComponents compares
 * each child Component too.
 */
data class ListComponent(
    var children: List<Component>,
    override var common: Component.CommonAttributes? = Component.CommonAttributes(),
    override var viewClass: KClass<*>? = ListComponentView::class,
    override var layout: Int = Component.NO_LAYOUT_RES,
    override var sort: Long = 0,
    override var id: String = ListComponent::class.java.name,
    override var viewId: Int? = null,
    override var column: Int = 0
) : Component
