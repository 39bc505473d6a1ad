/*
 * Wraps a literal string, which the resolver returns unchanged.
 */
package aero.panasonic.companion.view.stringresolver

data class SimpleStringSource(val string: String) : StringSource {

    override fun <T> accept(visitor: StringSourceVisitor<out T>): T {
        return visitor.visit(this)
    }
}
