/*
 * Pairs a title with text content for one detail row, matching another component only when it is
 * the same element type with equal title and content.
 */
package au.com.calretec.qstreaming.programdetails.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

/**
 * For a simple generic text based element
 */
class ProgramDetailsItemElement(
    val title: String,
    val content: String,
    override var sort: Long,
    override var column: Int = 0
) : Component {

    /**
     * Every instance starts with this same id.
     */
    override var id: String = "ProgramDetailsItem"

    override val layout: Int = R.layout.element_program_details_item

    override fun isSameContent(element: Component): Boolean {
        if (element is ProgramDetailsItemElement) {
            return element.title == title &&
                    element.content == content
        }

        return false
    }
}
