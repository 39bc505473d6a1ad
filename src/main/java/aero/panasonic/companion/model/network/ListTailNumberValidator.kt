package aero.panasonic.companion.model.network

/**
 * Validator which contains a List against which tail numbers are validated
 */
class ListTailNumberValidator() : TailNumberValidator {
    /** List of tail numbers, which are accepted */
    var tailNumbers: List<String> = emptyList()

    /** Regex pattern, which may still match a tail number */
    var pattern: String = """\*"""

    /**
     *  constructor taking a List of tail numbers, which are accepted
     *  and using the default regex pattern
     *
     *  @param tailNumbers List of tail numbers
     */
    constructor(tailNumbers: List<String>) : this() {
        // Keeps the default pattern, which as a regex matches only the literal tail "*". An empty
        // list accepts every tail.
        this.tailNumbers = tailNumbers
    }

    /**
     * Constructor taking a List and a regex pattern, which may
     * also match valid tails
     *
     * @param tailNumbers List of tail numbers
     * @param pattern regex pattern to catch further tailnumbers
     */
    constructor(tailNumbers: List<String>, pattern: String) : this() {
        // Not compiled here. An invalid regex throws only during validation, when the list is
        // non-empty and lacks the tail.
        this.pattern = pattern
        this.tailNumbers = tailNumbers
    }

    /**
     * Validates the given tailnumber against the stored list of tailnumbers
     * and the given pattern
     *
     * @param tailNumber the tail number to validate
     *
     * @return true if the tail is valid, false otherwise
     */
    override fun isTailNumberValid(tailNumber: String): Boolean =
            (tailNumbers.isEmpty() || tailNumbers.contains(tailNumber) || Regex(pattern).matches(tailNumber))
}
