/*
 * Declares the Room database for the module. The six entity classes listed become its tables at
 * schema version 1, and each abstract getter returns the DAO for one kind of table. Room supplies
 * the concrete subclass. Callers build the database once through Room's builder and then reach
 * every read and write through these getters.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.AudioDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.CategoryDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.GenreDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.ImageDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.TrackDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.VideoDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ImageEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.TrackEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity

/**
 * Any change to these entities' columns needs a higher version plus a migration or a destructive
 * fallback. Without one, Room rejects an existing database file when opening it.
 */
@Database(
  entities =
    [
      AudioEntity::class,
      VideoEntity::class,
      GenreEntity::class,
      CategoryEntity::class,
      ImageEntity::class,
      TrackEntity::class,
    ],
  version = 1,
)
abstract class ValnoviaDatabase : RoomDatabase() {
  abstract fun audioDao(): AudioDao

  abstract fun videoDao(): VideoDao

  abstract fun imageDao(): ImageDao

  abstract fun trackDao(): TrackDao

  abstract fun genreDao(): GenreDao

  abstract fun categoryDao(): CategoryDao
}
