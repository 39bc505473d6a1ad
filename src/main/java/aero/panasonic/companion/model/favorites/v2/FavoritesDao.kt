/*
 * Room access to the favorites table. The Flowable reads re-emit whenever the table changes.
 */
package aero.panasonic.companion.model.favorites.v2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

@Dao
interface FavoritesDao {
	@Query("SELECT * FROM favorites")
	fun getAll(): Flowable<List<FavoriteEntity>>

	@Query("SELECT COUNT(media_uri) FROM favorites WHERE media_uri = :mediaUri")
	fun itemCount(mediaUri: String): Flowable<Int>

	/**
	 * REPLACE overwrites an existing row with the same media URI instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	fun insertAll(vararg favorites: FavoriteEntity)

	@Delete
	fun delete(vararg favorite: FavoriteEntity)
}
