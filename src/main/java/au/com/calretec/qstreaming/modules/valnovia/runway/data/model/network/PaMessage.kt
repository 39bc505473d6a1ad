/*
 * Named boolean flag decoded from JSON; both fields are required.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network

import kotlinx.serialization.Serializable

@Serializable
data class PaMessage(
	val name: String,
	val value: Boolean
)
