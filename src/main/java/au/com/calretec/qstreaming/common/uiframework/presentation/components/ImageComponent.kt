/*
 * Describes an image as a Component: imageId and the optional tint are fixed at construction,
 * while the Component fields stay mutable and default to ImageComponentView with no layout
 * resource.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.components

import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.views.ImageComponentView
import kotlin.reflect.KClass

/**
 * id defaults to the class name, so two ImageComponents left at their defaults share the same id.
 */
data class ImageComponent(
    val imageId: Int,
    val tint: Int? = null,
    override var common: Component.CommonAttributes? = Component.CommonAttributes(),
    override var viewClass: KClass<*>? = ImageComponentView::class,
    override var layout: Int = Component.NO_LAYOUT_RES,
    override var sort: Long = 0,
    override var id: String = ImageComponent::class.java.name,
    override var viewId: Int? = null,
    override var column: Int = 0
) : Component
