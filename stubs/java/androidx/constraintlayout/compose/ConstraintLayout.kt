// Stand-in for androidx.constraintlayout:constraintlayout-compose (not served by the registry here).
// Only what the welcome screen calls: ConstraintLayout { createRef(); Modifier.constrainAs(ref) { top.linkTo(parent.top) } }.
// Children are laid out from the layout's top-start corner; a top-to-parent-top link is where they already are.
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A reference to one child of a ConstraintLayout. */
class ConstrainedLayoutReference internal constructor(val id: Int) {
    val top: VerticalAnchor get() = VerticalAnchor(this)
}

/** The anchors of a reference or of the parent. */
class VerticalAnchor internal constructor(internal val ref: ConstrainedLayoutReference?)

class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference) {
    val parent = ConstrainedLayoutReference(-1)
    val top = HorizontalAnchorable()

    inner class HorizontalAnchorable {
        internal var linkedTo: VerticalAnchor? = null

        fun linkTo(anchor: VerticalAnchor) {
            linkedTo = anchor
        }
    }
}


class ConstraintLayoutScope internal constructor() {
    private var next = 0

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(next++)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        ConstrainScope(ref).constrainBlock()
        return this
    }
}

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    Box(modifier = modifier) {
        ConstraintLayoutScope().content()
    }
}
