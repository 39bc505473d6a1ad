/*
 * Marker type for items that ContentJsonSerializer decodes by their "type" field.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network

import kotlinx.serialization.Serializable

@Serializable(with = ContentJsonSerializer::class)
interface Content
