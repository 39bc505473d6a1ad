/*
 * Pairs a title source with a URL source. accept hands the item to the visitor's
 * BrowserLaunchInfoItem overload and returns that result.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

class BrowserLaunchInfoItem(val titleSource: StringSource, val urlSource: StringSource) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
