/*
 * Holds the heading for the episode section and treats another component as the same content only
 * when it is also a section title with an equal title.
 */
package au.com.calretec.qstreaming.programdetails.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

class ProgramDetailsEpisodeSectionTitleElement(
    val title: String,
    override var sort: Long,
    override var column: Int = 0
) : Component {

    override var id: String = "ProgramDetailsEpisodeSectionTitleElement"
    override val layout: Int = R.layout.element_program_details_episode_section_title

    override fun isSameContent(element: Component): Boolean {
        if (element is ProgramDetailsEpisodeSectionTitleElement) {
            return element.title == title
        }
        return false
    }
}
