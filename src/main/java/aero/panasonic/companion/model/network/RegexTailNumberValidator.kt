package aero.panasonic.companion.model.network

/**
 * Validates Tail Numbers against a pattern
 */
class RegexTailNumberValidator(private val pattern: String) : TailNumberValidator {

    /**
     * Validates the given tailnumber against the stored pattern
     *
     * @param tailNumber the tail number to validate
     *
     * @return true if the tail is valid, false otherwise
     */
    override fun isTailNumberValid(tailNumber: String): Boolean = Regex(pattern).matches(tailNumber)
}
