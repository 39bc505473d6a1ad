/*
 * One overload per kind of string source; each new kind needs another overload here.
 */
package aero.panasonic.companion.view.stringresolver

interface StringSourceVisitor<T> {
    fun visit(resourceStringSource: ResourceStringSource): T
    fun visit(simpleStringSource: SimpleStringSource): T
}
