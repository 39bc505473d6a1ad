/*
 * Room interface for the image table, where both lookups select by content uid plus image type.
 * One returns the whole row and the other only its url; there is also an insert that overwrites on
 * key conflict.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ImageEntity

@Dao
interface ImageDao {
  /**
   * Returns null when nothing matches. If several rows match, only the first one stepped is
   * returned.
   */
  @Query("SELECT * FROM image WHERE contentUid=:contentUid AND imageType=:imageType")
  suspend fun getImageForContentUIDAndType(
    contentUid: String,
    imageType: String,
  ): ImageEntity?

  @Query("SELECT url FROM image WHERE contentUid=:contentUid AND imageType=:imageType")
  suspend fun getImageUrlForContentUIDAndType(
    contentUid: String,
    imageType: String,
  ): String?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(vararg image: ImageEntity)
}
