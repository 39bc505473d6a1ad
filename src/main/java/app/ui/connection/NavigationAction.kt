/*
 * Sealed set of navigation actions whose only member is the Back object.
 */
package app.ui.connection

sealed class NavigationAction {
    data object Back : NavigationAction()
}
