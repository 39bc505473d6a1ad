/*
 * An item holding just a title source; accept routes it to the visitor's ParentalControlsInfoItem
 * overload.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

class ParentalControlsInfoItem(val titleSource: StringSource) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
