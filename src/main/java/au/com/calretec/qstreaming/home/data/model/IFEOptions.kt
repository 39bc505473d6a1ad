/*
 * Value type holding four on/off flags, compared and copied field by field.
 */
package au.com.calretec.qstreaming.home.data.model

data class IFEOptions(
		val wifi: Boolean,
		val streaming: Boolean,
		val seatback: Boolean,
		val overhead: Boolean,
)
