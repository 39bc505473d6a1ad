/*
 * Room database holding only the favorites table at schema version 1, with Converters registered
 * for the type column.
 */
package aero.panasonic.companion.model.favorites.v2

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [FavoriteEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class FavoritesDatabase : RoomDatabase() {
	abstract fun favoritesDao(): FavoritesDao
}
