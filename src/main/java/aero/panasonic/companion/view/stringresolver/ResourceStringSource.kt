/*
 * Wraps a string resource id, which the visitor's resource overload resolves.
 */
package aero.panasonic.companion.view.stringresolver

data class ResourceStringSource(val resId: Int) : StringSource {

    override fun <T> accept(visitor: StringSourceVisitor<out T>): T {
        return visitor.visit(this)
    }
}
