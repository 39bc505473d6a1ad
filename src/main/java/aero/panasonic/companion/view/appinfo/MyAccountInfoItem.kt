/*
 * An item holding only a flag that hides the loyalty number; accept dispatches to its visitor
 * overload.
 */
package aero.panasonic.companion.view.appinfo

class MyAccountInfoItem(internal val hideLoyaltyNumber: Boolean = false) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
