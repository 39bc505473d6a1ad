/*
 * Holds a section with two optional nested levels, both defaulting to null.
 */
package au.com.calretec.qstreaming.common.analytics

data class BreadCrumbs(
        val section: String,
        val subSection: String? = null,
        val subsubSection: String? = null
)
