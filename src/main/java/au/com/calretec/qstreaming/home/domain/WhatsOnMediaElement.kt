/*
 * Describes one poster tile in the What's On list, which is bound to the
 * element_whats_on_media_item layout. Equality goes through isSameContent, which compares click
 * events only by their class and ignores onVisibleEmitEvent. So two tiles that differ only in
 * those details count as equal.
 */
package au.com.calretec.qstreaming.home.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

data class WhatsOnMediaElement(
        val title: String,
        val poster: String,
        val clickEvent: Any? = null,
        val onVisibleEmitEvent: Any? = null,
        override var sort: Long = 0,
        override var id: String = WhatsOnMediaElement::class.java.name,
        override var column: Int = 0
) : Component {

    override val layout = R.layout.element_whats_on_media_item

    override fun isSameContent(element: Component): Boolean {
        return element is WhatsOnMediaElement
                && title == element.title && poster == element.poster
                && clickEvent?.javaClass == element.clickEvent?.javaClass
                && sort == element.sort
                && id == element.id
                && column == element.column
    }

    override fun equals(other: Any?) = if (other != null && other is Component) {
        isSameContent(other)
    } else false

    /**
     * Hashes clickEvent by its class, matching isSameContent; a null clickEvent adds zero. Leaving
     * column out still keeps equal elements on equal hashes.
     */
    override fun hashCode() = title.hashCode() + poster.hashCode() + clickEvent?.javaClass.hashCode() + id.hashCode() + sort.hashCode()

}
