/*
 * Holds the program header's title, subtitle and optional duration and rating, placed at a fixed
 * sort value taken from the view model's header display order.
 */
package au.com.calretec.qstreaming.programdetails.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

class ProgramDetailsHeaderElement(
    val title: String,
    val subtitle: String,
    val duration: String?,
    val rating: String?,
    override var column: Int = 0
) : Component {

    override var id: String = "ProgramDetailsHeader"

    override val layout: Int = R.layout.element_program_details_header

    override var sort: Long = ProgramDetailsViewModel.DisplayOrder.DISPLAY_ORDER_HEADER.order

    /**
     * A null duration or rating matches only another null; id, sort and column are not compared.
     */
    override fun isSameContent(element: Component): Boolean {
        if (element is ProgramDetailsHeaderElement) {
            return element.title == title &&
                    element.subtitle == subtitle &&
                    element.duration == duration &&
                    element.rating == rating
        }

        return false
    }
}
