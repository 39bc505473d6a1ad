/*
 * Describes a lazily loaded list of child components drawn with element_lazy_list, whose content
 * check matches type, id and items list.
 */
package au.com.calretec.qstreaming.common.uiframework.elements

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

data class LazyLoadListElement(
    val items: List<Component>? = null,
    override val viewId: Int? = null,
    override var sort: Long,
    override var id: String,
    override var column: Int = 0
) : Component {
    override val layout: Int
        get() = R.layout.element_lazy_list

    override fun isSameContent(element: Component): Boolean {
        // A null items list yields false, so two elements with null items never count as same
        // content even with matching ids.
        val areSame = items?.size?.let { size ->
            val newComp = (element as? LazyLoadListElement)
            size == newComp?.items?.size && items == newComp?.items
        } ?: false
        return (element is LazyLoadListElement && element.id == id && areSame)
    }
}
