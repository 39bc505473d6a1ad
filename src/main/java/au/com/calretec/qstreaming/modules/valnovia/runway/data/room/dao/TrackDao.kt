/*
 * Room interface for the track table: inserts tracks with overwrite on key conflict, and looks up
 * one track by content uid and track content type.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.TrackEntity

@Dao
interface TrackDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(vararg track: TrackEntity)

  @Query(
    """
    SELECT * FROM track WHERE contentUid=:contentUid AND trackContentType=:trackContentType
    """
  )
  /**
   * Returns null when no track matches. With several matches, only one row is returned.
   */
  suspend fun getTrackForContentUIDAndTrackContentType(
    contentUid: String,
    trackContentType: String,
  ): TrackEntity?
}
