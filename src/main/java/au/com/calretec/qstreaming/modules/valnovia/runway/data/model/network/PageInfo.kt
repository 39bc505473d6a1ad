/*
 * Paging metadata; every field is optional and stays null when absent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network

import kotlinx.serialization.Serializable

@Serializable
data class PageInfo (
	val pageNumber: Int?= null,
	val pageSize: Int? = null,
	val totalPages: Int? = null
)
