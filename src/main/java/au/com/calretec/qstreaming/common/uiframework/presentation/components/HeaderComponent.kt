/*
 * Describes a header row with a title and an optional click event, inflated from the
 * component_header layout by default.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.components

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

data class HeaderComponent(
    val title: String,
    val clickEvent: Any? = null,
    override var layout: Int = R.layout.component_header,
    override var sort: Long = 0L,
    override var id: String = HeaderComponent::class.java.name,
    override var column: Int = 0,
) : Component {
    /**
     * Matches only another HeaderComponent whose title, click event, layout, sort, id and column
     * are all equal.
     */
    override fun isSameContent(component: Component): Boolean {
        return component is HeaderComponent && this == component
    }
}
