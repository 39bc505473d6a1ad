/*
 * Receives the resolved title and the list of items from the presenter, to display them.
 */
package aero.panasonic.companion.view.appinfo

interface AppInfoView {
    fun displayTitle(title: String)
    fun displayInfoItems(infoItems: List<InfoItem>)
}
