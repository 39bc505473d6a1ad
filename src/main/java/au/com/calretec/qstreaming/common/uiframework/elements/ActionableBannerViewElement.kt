/*
 * Describes a banner with a title, subtitle and icon, plus an optional action label, disclosure
 * icon and event, shown through the actionable banner layout. The optional fields default to null,
 * so a banner without an action still compares cleanly.
 */
package au.com.calretec.qstreaming.common.uiframework.elements

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.Component

data class ActionableBannerViewElement(
    override var sort: Long = 0,
    override var id: String = "",
    override var column: Int = 0,
    val title: String,
    val subTitle: String,
    val iconRes: Int,
    val actionTitle: String? = null,
    val actionDisclosureIconRes: Int? = null,
    val actionEvent: Any? = null
) : Component {

    override val layout = R.layout.layout_actionable_banner

    override fun isSameContent(element: Component): Boolean {
        // Only displayed fields and actionEvent are compared; sort, id and column are ignored. Any
        // other Component type, even a BannerViewElement with equal text, never counts as same
        // content.
        return if (element is ActionableBannerViewElement)
            element.title == this.title && element.subTitle == this.subTitle && element.iconRes == this.iconRes
                    && element.actionTitle == this.actionTitle && element.actionDisclosureIconRes == this.actionDisclosureIconRes
                    && element.actionEvent == this.actionEvent
        else
            false
    }
}
