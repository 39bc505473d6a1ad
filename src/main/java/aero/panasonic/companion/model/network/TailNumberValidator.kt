/*
 * Declares the check that decides whether a tail number string counts as valid.
 */
package aero.panasonic.companion.model.network

interface TailNumberValidator {
    fun isTailNumberValid(tailNumber: String): Boolean
}
