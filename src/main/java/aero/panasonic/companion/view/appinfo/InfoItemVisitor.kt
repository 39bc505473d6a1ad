/*
 * Gives one visit overload per item type, so callers can turn any InfoItem into a T without type
 * checks. Each item's accept picks the overload that matches it.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem
import aero.panasonic.companion.view.infoscreen.WebViewLinkInfoItem

/**
 * A new item type needs a new overload here, and every implementer must then supply it.
 */
interface InfoItemVisitor<T> {
    fun visit(myAccountInfoItem: MyAccountInfoItem): T
    fun visit(parentalControlsInfoItem: ParentalControlsInfoItem): T
    fun visit(htmlLink: HtmlLinkInfoItem): T
    fun visit(webViewInfoLink: WebViewLinkInfoItem): T
    fun visit(versionNumberSettingsItem: VersionNumberInfoItem): T
    fun visit(browserLaunchInfoItem: BrowserLaunchInfoItem): T
    fun visit(activityLinkInfoItem: ActivityLinkInfoItem): T
}
