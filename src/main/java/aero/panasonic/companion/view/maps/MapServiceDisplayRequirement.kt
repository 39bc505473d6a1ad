package aero.panasonic.companion.view.maps

import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate

/**
 * A menu entry of the flight map is listed only while the IFE's broadcast map service
 * (svcPedBcastMap) is enabled; a service the IFE does not list counts as off for the map.
 */
class MapServiceDisplayRequirement : NavDrawerDelegate.MenuItemDisplayRequirement {
    override fun isMet(enabledServices: Map<String, Boolean>) =
            ServicesProvider.isServiceEnabled("svcPedBcastMap", enabledServices)
}
