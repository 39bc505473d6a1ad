/*
 * Holds a description text block and matches another component only when it is the same element
 * type with an equal description; sort and column play no part in the match.
 */
package au.com.calretec.qstreaming.programdetails.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

class ProgramDetailsTvDescriptionElement(
    val description: String,
    override var sort: Long,
    override var column: Int = 0
) : Component {


    override var id: String = "ProgramDetailsTvDescriptionElement"

    override val layout: Int =
        R.layout.element_program_details_tv_description

    override fun isSameContent(element: Component): Boolean {
        if (element is ProgramDetailsTvDescriptionElement) {
            return element.description == description
        }

        return false
    }
}
