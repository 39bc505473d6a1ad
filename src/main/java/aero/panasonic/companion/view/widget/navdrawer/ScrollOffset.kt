/*
 * Holds a single injected scroll offset that any class can change, starting at 0.
 */
package aero.panasonic.companion.view.widget.navdrawer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScrollOffset @Inject constructor() {

    var offset: Int = 0
}
