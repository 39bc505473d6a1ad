/*
 * Maps a Style choice to a new NavigationDrawerModule and hands each module only the injected
 * singletons it needs. The class keeps no state beyond those dependencies, so every inflate call
 * builds a fresh module and presenter.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserInfoManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavDrawerModuleInflator @Inject constructor(
        private val userInfoManager: UserInfoManager,
        private val scrollOffset: ScrollOffset,
        private val pairingAvailabilityProvider: PairingAvailabilityProvider,
        private val pairingModuleFactory: PairingModuleFactory) {

    /**
     * The when covers every Style, so adding a constant stops compilation until it has a branch
     * here. For example, MENU_MODULES_NO_EXIT_BUTTON_YES_PAIRING yields
     * NavDrawerModuleModules(false, pairingModuleFactory): no exit button, and the pairing layout
     * because the factory is non-null.
     */
    fun inflate(style: Style) : NavDrawerDelegate.NavigationDrawerModule<out DrawerMenuPresenter.DrawerMenuView> {
        return when (style) {
            Style.MENU_1 -> NavDrawerModule1(userInfoManager, scrollOffset, pairingAvailabilityProvider, pairingModuleFactory)
            Style.MENU_2 -> NavDrawerModule2()
            Style.MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING -> NavDrawerModuleModules(true, null)
            Style.MENU_MODULES_YES_EXIT_BUTTON_YES_PAIRING -> NavDrawerModuleModules(true, pairingModuleFactory)
            Style.MENU_MODULES_NO_EXIT_BUTTON_NO_PAIRING -> NavDrawerModuleModules(false, null)
            Style.MENU_MODULES_NO_EXIT_BUTTON_YES_PAIRING -> NavDrawerModuleModules(false, pairingModuleFactory)
            Style.MENU_3 -> NavDrawerModule3(pairingModuleFactory, userInfoManager)
        }
    }

    /**
     * The four MENU_MODULES constants combine two flags, exit button and pairing. The pairing flag
     * is expressed by passing the factory or passing null in its place.
     */
    enum class Style {
        MENU_1,
        MENU_2,
        MENU_MODULES_YES_EXIT_BUTTON_NO_PAIRING,
        MENU_MODULES_NO_EXIT_BUTTON_NO_PAIRING,
        MENU_MODULES_YES_EXIT_BUTTON_YES_PAIRING,
        MENU_MODULES_NO_EXIT_BUTTON_YES_PAIRING,
        MENU_3
    }

}
