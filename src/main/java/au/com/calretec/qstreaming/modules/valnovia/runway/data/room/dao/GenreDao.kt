/*
 * Room interface for the genre table: fetches all genres of one content type and inserts with
 * overwrite on key conflict.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity

@Dao
interface GenreDao {
  @Query("SELECT * FROM genre WHERE contentType=:contentType")
  suspend fun getAllWithAssociation(contentType: String): List<GenreEntity>

  /**
   * An empty vararg writes nothing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(vararg genre: GenreEntity)
}
