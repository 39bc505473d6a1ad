/*
 * Captures items and extras so that each placement call forwards them, with its scope, to
 * measure.h.
 */
package app.help.ui

import M0.Q_2
import p1.y_2

internal class ItemLayoutAction(
    private val measure: y_2,
    private val items: List<String>,
    private val extras: Map<String, Any>,
) : (Q_2.a_2) -> Unit {
    override fun invoke(placementScope: Q_2.a_2) {
        measure.h(placementScope, items, extras)
    }
}
