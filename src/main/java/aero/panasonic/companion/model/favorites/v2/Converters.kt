/*
 * Room type converters that store a favorites type as its string id and rebuild the type when
 * reading.
 */
package aero.panasonic.companion.model.favorites.v2

import aero.panasonic.companion.view.config.FavoritesConfiguration

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromType(type: FavoritesConfiguration.Type) = type.id

    // Unknown ids fall back to MOVIE
    @TypeConverter
    fun toType(id: String) = FavoritesConfiguration.Type.values().find { it.id == id } ?: FavoritesConfiguration.Type.MOVIE
}
