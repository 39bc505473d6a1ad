/*
 * Maps each JSON element's "type" string to the Audio or Video serializer, so a Content value
 * decodes to a concrete class.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio.Audio
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Video

// Chooses the concrete serializer from the element's "type" field.
object ContentJsonSerializer : JsonContentPolymorphicSerializer<Content>(Content::class) {
	override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out Content> {
		// A missing "type" key yields null, while a non-object element or a non-primitive "type"
		// makes the accessor throw.
		val selectedSerializer = element.jsonObject["type"]
			?.jsonPrimitive?.content
			?.run {
				// Group and item variants share a serializer, e.g. "audioGroup" and "audioItem"
				// both decode to Audio; any other string throws.
				when (this) {
					"videoGroup" -> Video.serializer()
					"audioItem" -> Audio.serializer()
					"videoItem" -> Video.serializer()
					"audioGroup" -> Audio.serializer()
					else -> throw IllegalStateException("$this not expected here")
				}
			}
		// Reached with null only when "type" is absent.
		return selectedSerializer ?: throw IllegalStateException("null not expected here")
	}
}
