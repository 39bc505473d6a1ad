package aero.panasonic.companion.util

/**
 * Implementations map a title to a drawable resource id, or to -1.
 */
interface EmptyIconProvider {
    /**
     * Used to get the empty icon for the given title. Returns -1 if it is unknown.
     */
    fun getIconForTitle(title: String): Int
}
