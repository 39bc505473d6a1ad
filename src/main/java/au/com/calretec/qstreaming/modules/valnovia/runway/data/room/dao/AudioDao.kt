/*
 * Reads and writes the audio table for the module's searches. It offers an insert that overwrites
 * on key conflict, a lookup by uid, a root listing, seven keyword searches and an update of one
 * row's item_uids text. Each search is a LIKE over one text column that ignores ASCII letter case,
 * and each also keeps only rows whose location matches the '%_root%' pattern. The keyword goes
 * into the pattern unescaped, so a % or _ inside it acts as a wildcard.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity

/**
 * REPLACE deletes any existing row that clashes on a key, then writes the new one. Calling insert
 * with no arguments writes nothing.
 */
@Dao
interface AudioDao {
  // ---------------------------------------------------------------------
  // Basic operations
  // ---------------------------------------------------------------------

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(vararg audio: AudioEntity)

  /**
   * Returns null when no row has this uid. The getAllRoot query below matches any location
   * containing its argument, which defaults to "_root". In LIKE the underscore stands for any one
   * character.
   */
  @Query("SELECT * FROM audio WHERE uid = :uid")
  suspend fun findByUid(uid: String): AudioEntity?

  @Query("SELECT * FROM audio WHERE location LIKE '%'||:location||'%'")
  suspend fun getAllRoot(location: String = "_root"): List<AudioEntity>

  // ---------------------------------------------------------------------
  // 1) Prefix Match — titles that START WITH keyword
  // ---------------------------------------------------------------------
  @Query(
    """
    SELECT * FROM audio 
    WHERE title LIKE :keyword || '%' COLLATE NOCASE
    AND location LIKE '%_root%'
		"""
  )
  /**
   * Prefix form: keyword "rock" gives the pattern "rock%", which matches "Rockets" but not "Hard
   * Rock". An empty keyword gives "%" and returns every root row with a non-null title.
   */
  suspend fun matchTitlePrefix(keyword: String): List<AudioEntity>

  // ---------------------------------------------------------------------
  // 2) Title Match — keyword appears ANYWHERE inside title
  // ---------------------------------------------------------------------
  @Query(
    """
    SELECT * FROM audio 
    WHERE title LIKE '%' || :keyword || '%' COLLATE NOCASE
    AND location LIKE '%_root%'
		"""
  )
  /**
   * Anywhere form: "rock" gives "%rock%", so "Hard Rock" now matches too. Rows found by the prefix
   * search are returned here as well.
   */
  suspend fun matchTitleAnywhere(keyword: String): List<AudioEntity>

  // ---------------------------------------------------------------------
  // 3) Genres Match — keyword appears ANYWHERE inside genre
  // ---------------------------------------------------------------------
  @Query(
    """
    SELECT * FROM audio
    WHERE genres LIKE '%' || :keyword || '%' COLLATE NOCASE
    AND location LIKE '%_root%'
    """
  )
  /**
   * The whole stored genres value is matched, so "pop" also finds any longer genre text containing
   * it. Rows with NULL genres never match.
   */
  suspend fun matchGenres(keyword: String): List<AudioEntity>

  // ---------------------------------------------------------------------
  // 4) Category Match — keyword appears ANYWHERE inside category
  // ---------------------------------------------------------------------
  @Query(
    """
    SELECT * FROM audio
    WHERE categories LIKE '%' || :keyword || '%' COLLATE NOCASE
    AND location LIKE '%_root%'
    """
  )
  suspend fun matchCategories(keyword: String): List<AudioEntity>

  // ---------------------------------------------------------------------
  // 5) parentalAdvisories/ageRange Match — keyword appears ANYWHERE inside parentalAdvisories
  // ---------------------------------------------------------------------
  @Query(
    """
    SELECT * FROM audio
    WHERE parentalAdvisories LIKE '%' || :keyword || '%' COLLATE NOCASE
    AND location LIKE '%_root%'
    """
  )
  /**
   * Searches the parentalAdvisories text, not a numeric age, so a keyword such as "12" matches any
   * advisory value containing those characters.
   */
  suspend fun matchAgeRating(keyword: String): List<AudioEntity>

  // ---------------------------------------------------------------------
  // 6) Description Match — keyword appears ANYWHERE inside description
  // ---------------------------------------------------------------------
  @Query(
    """
    SELECT * FROM audio
    WHERE description LIKE '%' || :keyword || '%' COLLATE NOCASE
    AND location LIKE '%_root%'
    """
  )
  suspend fun matchDescription(keyword: String): List<AudioEntity>

  // ---------------------------------------------------------------------
  // 7) Artist Match — keyword appears ANYWHERE inside artist strings
  // ---------------------------------------------------------------------
  @Query(
    """
    SELECT * FROM audio
    WHERE artists LIKE '%' || :keyword || '%' COLLATE NOCASE
    AND location LIKE '%_root%'
    """
  )
  /**
   * Uses the same root filter and substring rule as the other searches, applied to the artists
   * column.
   */
  suspend fun artistContains(keyword: String): List<AudioEntity>

  /**
   * Overwrites the whole item_uids value for one row. An unknown uid changes nothing and raises no
   * error.
   */
  @Query("UPDATE audio SET item_uids = :itemUids WHERE uid = :uid")
  suspend fun updateByUid(uid: String, itemUids: String)
}
