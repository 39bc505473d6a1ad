/*
 * Room interface for the category table: lists the categories of one content type and inserts with
 * overwrite on key conflict.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity

@Dao
interface CategoryDao {

  @Query("SELECT * FROM category WHERE contentType=:contentType")
  suspend fun getAllWithAssociation(contentType: String): List<CategoryEntity>

  /**
   * REPLACE removes the clashing row first, then writes the new one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(vararg category: CategoryEntity)
}
