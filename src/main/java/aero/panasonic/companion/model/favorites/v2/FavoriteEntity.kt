/*
 * Room row for one favorite, keyed by media URI and holding the media serialized as JSON plus its
 * favorites type. create builds the row from a Media object, and the type is chosen by the media's
 * exact runtime class.
 */
package aero.panasonic.companion.model.favorites.v2

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.config.FavoritesConfiguration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper

@Entity(tableName = "favorites")
data class FavoriteEntity(
		@PrimaryKey @ColumnInfo(name = "media_uri") val mediaUri: String,
		@ColumnInfo(name = "media_json") val mediaJson: String,
		@ColumnInfo(name = "type") val type: FavoritesConfiguration.Type
) {

	companion object {
		@Throws(JsonProcessingException::class)
		fun create(media: Media, mapper: ObjectMapper): FavoriteEntity {
			// Throws NullPointerException if the media has no URI, because the URI is the primary
			// key.
			val mediaUri = media.mediaUri!!
			return FavoriteEntity(
					mediaUri = mediaUri,
					mediaJson = mapper.writeValueAsString(media),
					type = getType(media)
			)
		}

		private fun getType(media: Media): FavoritesConfiguration.Type {
			FavoritesConfiguration.Type.values().forEach {
				// This compares exact classes, so a subclass of a configured class matches no type
				// and reaches the exception.
				if (media.javaClass == it.clazz) return it
			}
			throw IllegalArgumentException("No type found for ${media.javaClass.name}")
		}
	}
}
