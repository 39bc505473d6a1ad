/*
 * Describes a plain banner with a title, subtitle and icon and no action, shown through the banner
 * layout.
 */
package au.com.calretec.qstreaming.common.uiframework.elements

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

data class BannerViewElement(
    override var sort: Long = 0,
    override var id: String = "",
    override var column: Int = 0,
    val title: String,
    val subTitle: String,
    val iconRes: Int
) : Component {

    override val layout = R.layout.layout_banner

    override fun isSameContent(element: Component): Boolean {
        // Sort, id and column are not compared, so banners differing only in those count as same
        // content.
        return if (element is BannerViewElement)
            element.title == this.title && element.subTitle == this.subTitle && element.iconRes == this.iconRes
        else
            false
    }
}
