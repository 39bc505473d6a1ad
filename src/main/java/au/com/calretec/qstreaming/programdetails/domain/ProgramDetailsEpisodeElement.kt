/*
 * Describes one episode row to display, holding its text, image address and divider flag, and
 * reports whether another component carries the same episode content.
 */
package au.com.calretec.qstreaming.programdetails.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

class ProgramDetailsEpisodeElement(
    val title: String,
    val duration: String,
    val description: String,
    val imageUrl: String,
    val bottomDivider: Boolean,
    override var id: String = "ProgramDetailsEpisodeElement",
    override var sort: Long,
    override var column: Int = 0
) : Component {

    override val layout: Int = R.layout.element_program_details_episode

    override fun isSameContent(element: Component): Boolean {
        // Only another episode element can match; id, sort and column are ignored, so equal
        // episodes at different positions count as the same content.
        if (element is ProgramDetailsEpisodeElement) {
            return element.title == title &&
                    element.duration == duration &&
                    element.description == description &&
                    element.imageUrl == imageUrl &&
                    element.bottomDivider == bottomDivider
        }

        return false
    }
}
