/*
 * Text to be resolved later; being Serializable, it can be stored in serialized form.
 */
package aero.panasonic.companion.view.stringresolver

import java.io.Serializable

interface StringSource : Serializable {
    fun <T> accept(visitor: StringSourceVisitor<out T>): T
}
