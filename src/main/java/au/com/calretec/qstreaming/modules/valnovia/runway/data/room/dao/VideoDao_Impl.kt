/*
 * Moves VideoEntity rows in and out of the video table over Room's connection API. The insert
 * adapter is built once and binds all twenty entity fields by position. updateByUid rewrites one
 * column. Each read prepares a statement, binds its arguments, resolves every column index by
 * name, steps through the rows and builds one entity per row. Writes run through performSuspending
 * as writable transactions, and reads run as read-only calls without one. Most searches join video
 * to video_fts on uid and filter with an FTS MATCH pattern built around the keyword in SQL; the
 * cast and director search uses LIKE on video alone.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity
import kotlin.reflect.KClass

/**
 * Room-backed implementation of VideoDao over the `video` table, with full-text lookups that join
 * the `video_fts` table on `uid` (the same shapes as AudioDao_Impl). Written for the restoration in
 * the form Room's compiler gives its siblings; the original file is missing.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class VideoDao_Impl(
  __db: RoomDatabase,
) : VideoDao {
  /**
   * Every statement in this class is prepared on a connection that performSuspending obtains from
   * this database. No statement is kept or reused between calls; each method prepares its own and
   * closes it before returning.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and shared by every insert call. It holds the INSERT text and the rule
   * for turning one entity into parameter values, so insert itself only hands over the entities.
   */
  private val __insertAdapterOfVideoEntity: EntityInsertAdapter<VideoEntity>
  /**
   * The constructor parameter has the same name as the field, so the field must be reached through
   * this. Inside init, a bare __db means the parameter, not the field.
   */
  init {
    this.__db = __db
    // The anonymous subclass supplies the two things the adapter needs: the SQL text, and how one
    // entity fills that statement's parameters. The adapter prepares the statement and calls bind
    // once for each entity it is given.
    this.__insertAdapterOfVideoEntity = object : EntityInsertAdapter<VideoEntity>() {
      // OR REPLACE means that when a new row conflicts with an existing row on a unique key,
      // SQLite deletes the old row and inserts the new one, so inserting the same video again
      // overwrites it instead of failing. The inserted row can get a different rowid, which can
      // change its place in the reads that order by rowId. The twenty column names fix the
      // parameter positions that bind uses below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `video` (`uid`,`type`,`genres`,`title`,`subtitle`,`description`,`director`,`ageRatingAdvisory`,`categories`,`reviewRating`,`cast`,`releaseDate`,`ageRating`,`durationMinutes`,`prerollAdGroups`,`itemUids`,`season`,`episode`,`attributes`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each parameter index is the field's 1-based position in the column list above: uid is 1,
      // type 2, genres 3, and so on up to location at 20. A nullable field is checked first and
      // bound as SQL NULL when absent. The Int fields are widened to Long because SQLite integer
      // parameters are bound as 64-bit values.
      protected override fun bind(statement: SQLiteStatement, entity: VideoEntity) {
        // uid goes straight to bindText without a null check, because bindText takes a non-null
        // String and the field's type satisfies that. Every other field is nullable and takes the
        // branch below.
        statement.bindText(1, entity.uid)
        // The field is copied into a local so that the null test and the bind read the same value.
        // A null type is stored as SQL NULL, which later keeps the row out of getAllRootWithType
        // for any type argument.
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpType)
        }
        // genres is bound as one text value. Any structure inside it is neither split nor checked
        // here, so whatever the caller built is stored exactly as given.
        val _tmpGenres: String? = entity.genres
        if (_tmpGenres == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpGenres)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        // subtitle follows the same null-or-text pattern as title. A missing subtitle is stored as
        // NULL and read back as null by every read method below.
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSubtitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        val _tmpDirector: String? = entity.director
        if (_tmpDirector == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDirector)
        }
        // ageRatingAdvisory is a separate column from ageRating at position 13. Only ageRating is
        // searched by matchAgeRating; this one is only stored and read back.
        val _tmpAgeRatingAdvisory: String? = entity.ageRatingAdvisory
        if (_tmpAgeRatingAdvisory == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpAgeRatingAdvisory)
        }
        // categories is stored here as plain text, but matchCategories filters on the categories
        // column of video_fts, not on this one. A video is found by category only through what
        // that table holds for its uid.
        val _tmpCategories: String? = entity.categories
        if (_tmpCategories == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCategories)
        }
        // reviewRating is the first of four Int fields, with durationMinutes, season and episode.
        // A rating of 4 is bound as the Long 4. A null rating is bound as NULL, not 0, so the read
        // side can tell the two apart.
        val _tmpReviewRating: Int? = entity.reviewRating
        if (_tmpReviewRating == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpReviewRating.toLong())
        }
        // cast is the column that castOrDirectorContains scans with LIKE, so the text bound here
        // is exactly what that search looks inside. The SQL quotes it with backticks because CAST
        // is an SQL keyword.
        val _tmpCast: String? = entity.cast
        if (_tmpCast == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCast)
        }
        // releaseDate is stored as whatever text the entity carries; no format is checked on
        // insert. matchReleaseYear relies on the year being the leading part of this value.
        val _tmpReleaseDate: String? = entity.releaseDate
        if (_tmpReleaseDate == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpReleaseDate)
        }
        val _tmpAgeRating: String? = entity.ageRating
        if (_tmpAgeRating == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAgeRating)
        }
        // durationMinutes is an Int narrowed from Long on every read. A value inside the Int range
        // comes back unchanged: 95 is bound as 95 and read as 95.
        val _tmpDurationMinutes: Int? = entity.durationMinutes
        if (_tmpDurationMinutes == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpDurationMinutes.toLong())
        }
        val _tmpPrerollAdGroups: String? = entity.prerollAdGroups
        if (_tmpPrerollAdGroups == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPrerollAdGroups)
        }
        // itemUids is the only column that updateByUid can change on its own. Both paths write it
        // as opaque text, and neither parses it.
        val _tmpItemUids: String? = entity.itemUids
        if (_tmpItemUids == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpItemUids)
        }
        // season and episode are separate nullable Ints bound at positions 17 and 18. Nothing here
        // requires them to be set together or ties them to the type column.
        val _tmpSeason: Int? = entity.season
        if (_tmpSeason == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpSeason.toLong())
        }
        val _tmpEpisode: Int? = entity.episode
        if (_tmpEpisode == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpEpisode.toLong())
        }
        // attributes is bound as a single text value at position 19. Like genres and categories,
        // it is not interpreted anywhere in this class.
        val _tmpAttributes: String? = entity.attributes
        if (_tmpAttributes == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpAttributes)
        }
        // location is the last parameter, at position 20. getAllRoot and getAllRootWithType filter
        // on it with =, so a row stored with a null location is never returned by either.
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpLocation)
        }
      }
    }
  }

  /**
   * Passes the whole vararg array to the adapter, which runs the INSERT once per entity. All of
   * this happens inside one writable transaction, so if any insert throws, the writes from this
   * call are rolled back together. If two entities in one call conflict on a unique key, only the
   * later one survives, because of OR REPLACE. Calling with no entities inserts nothing.
   */
  public override suspend fun insert(vararg video: VideoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoEntity.insert(_connection, video)
  }

  /**
   * Rewrites only the itemUids column of the rows whose uid matches; no other column is touched.
   * No count of changed rows is read, so a uid with no row changes nothing and raises no error,
   * and the caller cannot tell that case from a successful update.
   */
  public override suspend fun updateByUid(uid: String, itemUids: String) {
    // The first placeholder is the new itemUids and the second is the uid, which is the reverse of
    // the method's parameter order. The binds below follow the placeholders, not the parameter
    // list.
    val _sql: String = "UPDATE video SET itemUids = ? WHERE uid = ?"
    // The flags false, true ask for a writable connection and a surrounding transaction. Every
    // read method below passes true, false instead.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemUids)
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        // A single step runs the UPDATE. A statement that returns no rows has nothing further to
        // step through.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when a bind or the step throws,
        // and it runs before performSuspending finishes the transaction.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose uid equals the argument, or null when the query yields no row. The
   * SQL has no ORDER BY, so if several rows ever shared one uid, SQLite would decide which one
   * comes back.
   */
  public override suspend fun findByUid(uid: String): VideoEntity? {
    val _sql: String = "SELECT * FROM video WHERE uid = ?"
    // true, false gives a read-only connection with no transaction. A single SELECT is atomic on
    // its own, so one call still sees a consistent set of values.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        // Column positions are looked up by name once, before any step, and reused for every read
        // below. getColumnIndexOrThrow throws when the result has no column of that name, so a
        // renamed column fails here before any row is read.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        // The strings passed here are column names in the result, not Kotlin property names. They
        // match at present, so renaming a column means changing the INSERT text, the bind
        // positions and every one of these lookups.
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        // The name cast is looked up here without backticks. Quoting is only needed inside SQL
        // text, where CAST is a keyword; this lookup compares plain result column names.
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: VideoEntity?
        if (_stmt.step()) {
          val _tmpUid: String
          // uid is read directly with no isNull test, matching its non-nullable type in the
          // entity.
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            // Integer columns come back as Long and are narrowed with toInt, which keeps only the
            // low 32 bits. A stored 7 reads as 7, but a stored 4294967297 would read as 1.
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Arguments are positional and follow the entity constructor's order, which is the same
          // uid-to-location order as the INSERT column list. Reordering the constructor's
          // parameters would require this call to be reordered to match, or values would land in
          // the wrong fields.
          _result = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
        } else {
          // An unmatched uid is not an error; the method returns null.
          _result = null
        }
        // The labelled return leaves the performSuspending block with the result. The finally
        // block below still runs first and closes the statement.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose location equals the argument, as a new list in ascending rowid order.
   * An unmatched location gives an empty list, not null. Rows with a NULL location never match,
   * because a comparison with NULL is never true in SQL.
   */
  public override suspend fun getAllRoot(location: String): List<VideoEntity> {
    // Ordering by rowId normally follows insertion order, since new rows receive increasing
    // rowids. A row rewritten through the OR REPLACE insert can change its position.
    val _sql: String =
        "SELECT * FROM video where location = ? ORDER BY rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // location is the only parameter. It is compared with =, not LIKE, so no wildcard
        // characters apply.
        _stmt.bindText(_argIndex, location)
        // All twenty names are resolved even when the query matches nothing, because the lookups
        // run before the first step.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // The list starts empty and gains one entity per row stepped, in the ORDER BY order.
        val _result: MutableList<VideoEntity> = mutableListOf()
        // Each step moves to the next row, and the same column indexes resolved above are read
        // again. The loop ends when step returns false after the last row, which happens at once
        // for an empty result.
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            // A NULL reviewRating stays null and is not turned into 0, so a caller that shows
            // ratings has to handle the missing case itself.
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          // Every row becomes a new entity and nothing is deduplicated, so two stored rows with
          // equal fields appear twice in the list.
          _result.add(_item)
        }
        // An empty list is returned when no row had this location.
        return@performSuspending _result
      } finally {
        // The statement is closed whether the loop ends normally or a read throws. If a read
        // throws, the partly built list is dropped along with the exception.
        _stmt.close()
      }
    }
  }

  /**
   * Applies the same location filter as getAllRoot and also requires an exact match on type; both
   * conditions must hold. For location L1 and type T1, a row with L1 and T2 is left out, and so is
   * a row whose type is NULL. Results come in rowid order.
   */
  public override suspend fun getAllRootWithType(location: String, videoType: String): List<VideoEntity> {
    val _sql: String =
        "SELECT * FROM video WHERE location = ? AND type = ? ORDER BY rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The binds follow the placeholder order, with location first and videoType second.
        // Swapping the two would look for the type value in the location column and the location
        // value in the type column.
        _stmt.bindText(_argIndex, location)
        _argIndex = 2
        _stmt.bindText(_argIndex, videoType)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<VideoEntity> = mutableListOf()
        // Rows are turned into entities exactly as in getAllRoot; only the WHERE clause and its
        // two bound values differ.
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            // durationMinutes uses the same Long-to-Int narrowing as reviewRating, and a NULL
            // duration stays null instead of becoming 0.
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // The constructor call is identical to the one in findByUid, so it must be kept in the
          // same order whenever the entity's fields change.
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          _result.add(_item)
        }
        // An empty list, not null, is returned when no row had both values.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches the title column of video_fts and returns the joined video rows in the order of
   * video_fts's own rowids. The join on uid brings in the full video row for each full-text hit. A
   * video with no video_fts row carrying its uid is never found here, whatever its title.
   */
  public override suspend fun matchTitlePrefix(keyword: String): List<VideoEntity> {
    // SQLite builds the MATCH expression by concatenation. For the keyword star it becomes
    // title:star*, a filter on the title column whose trailing * makes star a prefix term, so
    // titles containing the words star, stars or starlight all match.
    val _sql: String =
        "SELECT * FROM video JOIN video_fts ON video.uid = video_fts.uid WHERE video_fts MATCH 'title:' || ? || '*' ORDER BY video_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single parameter is the keyword alone. The title: part and the trailing * come from
        // the SQL text around the placeholder.
        _stmt.bindText(_argIndex, keyword)
        // SELECT * over the join returns the columns of both tables. The entity is still built
        // only from the twenty names resolved below.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // Results keep the ORDER BY video_fts.rowId order, which can differ from the order
        // getAllRoot gives for the same videos, because that method orders by video's rowids
        // instead.
        val _result: MutableList<VideoEntity> = mutableListOf()
        // The loop reads each joined row the same way as the plain table reads. The FTS columns
        // that come along in SELECT * are not read into the entity.
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            // reviewRating comes from the joined row like every other field, so a search hit
            // carries the same rating that findByUid would return for that uid.
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          // A video appears once for each joined row, so it is listed once for every video_fts row
          // that carries its uid and matches.
          _result.add(_item)
        }
        // A keyword that matches no title returns an empty list.
        return@performSuspending _result
      } finally {
        // The statement is released here whether or not the MATCH query completed.
        _stmt.close()
      }
    }
  }

  /**
   * Differs from matchTitlePrefix only in its MATCH text, which puts a * before the keyword as
   * well as after it. The join, the ordering and the row mapping are the same.
   */
  public override suspend fun matchTitleAnywhere(keyword: String): List<VideoEntity> {
    // For the keyword star, the expression built is title:*star*, evaluated against the title
    // column of video_fts.
    val _sql: String =
        "SELECT * FROM video JOIN video_fts ON video.uid = video_fts.uid WHERE video_fts MATCH 'title:*' || ? || '*' ORDER BY video_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // As in the prefix search, only the keyword is bound; both asterisks and the column name
        // are fixed in the SQL text.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // Hits keep the order of video_fts's rowids, not the order of the title text or any
        // ranking.
        val _result: MutableList<VideoEntity> = mutableListOf()
        // Each row is read the same way as in matchTitlePrefix. Only the MATCH text differs
        // between the two methods.
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Same positional constructor order as in every other read method, so a new field means
          // changing all of them.
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          _result.add(_item)
        }
        // No match gives an empty list, never null.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  // The keyword is bound twice, once for each LIKE.
  public override suspend fun castOrDirectorContains(keyword: String): List<VideoEntity> {
    // For the keyword Lee, both patterns become %Lee%, so a row matches when cast or director
    // contains Lee anywhere. SQLite's LIKE ignores case for ASCII letters by default, so lee
    // matches too. With no ESCAPE clause, a % or _ in the keyword acts as a wildcard. A NULL cast
    // or director never matches its own LIKE, so a row with both NULL is never returned. This
    // search reads video alone and does not need a video_fts row.
    val _sql: String =
        "SELECT * FROM video WHERE `cast` LIKE '%' || ? || '%' OR director LIKE '%' || ? || '%' ORDER BY rowId"
    // This is a plain read with no join, using the same read-only, non-transactional connection as
    // the other reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 2
        // Position 2 belongs to the director pattern; binding only position 1 would leave the
        // second placeholder without a value.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // Results are in video rowid order, like getAllRoot, not in FTS order.
        val _result: MutableList<VideoEntity> = mutableListOf()
        // A row whose cast and director both contain the keyword is still listed once, because the
        // two conditions are joined by OR within one row.
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            // cast is read back as the same text that the LIKE scanned, so a caller can check it
            // to see which of the two fields matched.
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          // The list is built in row order with no limit, so a short keyword that matches many
          // casts returns all of those rows.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // The statement is closed before the list is returned or an exception propagates.
        _stmt.close()
      }
    }
  }

  /**
   * Searches the categories column of video_fts with the pattern categories:*keyword*. For the
   * keyword drama, the expression is categories:*drama*. The joined video rows come back in
   * video_fts rowid order.
   */
  public override suspend fun matchCategories(keyword: String): List<VideoEntity> {
    val _sql: String =
        "SELECT * FROM video JOIN video_fts ON video.uid = video_fts.uid WHERE video_fts MATCH 'categories:*' || ? || '*' ORDER BY video_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only the keyword is bound. The column name and both asterisks are part of the SQL text.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // Results follow video_fts's rowids, so they can come back in a different order from the
        // same videos listed by getAllRoot.
        val _result: MutableList<VideoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            // The categories value in the returned entity comes from the joined row and is kept as
            // one unparsed string.
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          // Each joined row adds one entity; a video that matches is listed once for every
          // matching video_fts row with its uid.
          _result.add(_item)
        }
        // A keyword found in no category returns an empty list.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as matchCategories, but it matches the genres column of video_fts. For the keyword
   * comedy, the expression is genres:*comedy*.
   */
  public override suspend fun matchGenres(keyword: String): List<VideoEntity> {
    val _sql: String =
        "SELECT * FROM video JOIN video_fts ON video.uid = video_fts.uid WHERE video_fts MATCH 'genres:*' || ? || '*' ORDER BY video_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only the keyword is bound; the genres: prefix and both asterisks come from the SQL text.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<VideoEntity> = mutableListOf()
        // Rows are read exactly as in the other full-text searches; only the column named in MATCH
        // changes.
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            // genres is returned as the single stored string; it is not split into separate values
            // here.
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          // No ranking is applied, so the order is video_fts rowid order, not how well the genre
          // matched.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // The statement is released whether the loop finished or a read failed.
        _stmt.close()
      }
    }
  }

  // Release dates are stored as yyyy-mm-dd, so a year is a prefix of its date.
  public override suspend fun matchReleaseYear(keyword: String): List<VideoEntity> {
    // For the keyword 1999, the expression becomes releaseDate:1999*, a prefix term on the
    // releaseDate column of video_fts. Unlike the category and genre searches, there is no leading
    // *.
    val _sql: String =
        "SELECT * FROM video JOIN video_fts ON video.uid = video_fts.uid WHERE video_fts MATCH 'releaseDate:' || ? || '*' ORDER BY video_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only the keyword is bound; the releaseDate: prefix and the trailing * are fixed in the
        // SQL text.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // Matches come back in video_fts rowid order, not sorted by date.
        val _result: MutableList<VideoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            // The full stored date text is returned; the method does not cut it down to the year
            // it matched on.
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          // One entity is added per joined row, in the ORDER BY order.
          _result.add(_item)
        }
        // A year that appears in no release date gives an empty list.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches the ageRating column of video_fts with ageRating:*keyword*. For the keyword M, the
   * expression is ageRating:*M*. The separate ageRatingAdvisory column is not searched.
   */
  public override suspend fun matchAgeRating(keyword: String): List<VideoEntity> {
    val _sql: String =
        "SELECT * FROM video JOIN video_fts ON video.uid = video_fts.uid WHERE video_fts MATCH 'ageRating:*' || ? || '*' ORDER BY video_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // As in the other full-text searches, the bound value is the keyword alone.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // Results follow video_fts rowid order, the same as the other MATCH searches.
        val _result: MutableList<VideoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            // The returned ageRating is the value stored in video, read through the join, not the
            // text of the match.
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          _result.add(_item)
        }
        // A keyword that matches no rating yields an empty list.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches the description column of video_fts with description:*keyword*. For the keyword
   * island, the expression is description:*island*. The joined video rows come back in video_fts
   * rowid order.
   */
  public override suspend fun matchDescription(keyword: String): List<VideoEntity> {
    val _sql: String =
        "SELECT * FROM video JOIN video_fts ON video.uid = video_fts.uid WHERE video_fts MATCH 'description:*' || ? || '*' ORDER BY video_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The keyword is the only parameter; the column filter and the asterisks come from the SQL
        // text.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAgeRatingAdvisory: Int = getColumnIndexOrThrow(_stmt, "ageRatingAdvisory")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "cast")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "releaseDate")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfDurationMinutes: Int = getColumnIndexOrThrow(_stmt, "durationMinutes")
        val _columnIndexOfPrerollAdGroups: Int = getColumnIndexOrThrow(_stmt, "prerollAdGroups")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfSeason: Int = getColumnIndexOrThrow(_stmt, "season")
        val _columnIndexOfEpisode: Int = getColumnIndexOrThrow(_stmt, "episode")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<VideoEntity> = mutableListOf()
        // Rows are turned into entities with the same per-column null checks as every other read.
        while (_stmt.step()) {
          val _item: VideoEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            // The whole description is returned. No snippet or highlight of the matched part is
            // produced here.
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAgeRatingAdvisory: String?
          if (_stmt.isNull(_columnIndexOfAgeRatingAdvisory)) {
            _tmpAgeRatingAdvisory = null
          } else {
            _tmpAgeRatingAdvisory = _stmt.getText(_columnIndexOfAgeRatingAdvisory)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          val _tmpReviewRating: Int?
          if (_stmt.isNull(_columnIndexOfReviewRating)) {
            _tmpReviewRating = null
          } else {
            _tmpReviewRating = _stmt.getLong(_columnIndexOfReviewRating).toInt()
          }
          val _tmpCast: String?
          if (_stmt.isNull(_columnIndexOfCast)) {
            _tmpCast = null
          } else {
            _tmpCast = _stmt.getText(_columnIndexOfCast)
          }
          val _tmpReleaseDate: String?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmpReleaseDate = null
          } else {
            _tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
          }
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpDurationMinutes: Int?
          if (_stmt.isNull(_columnIndexOfDurationMinutes)) {
            _tmpDurationMinutes = null
          } else {
            _tmpDurationMinutes = _stmt.getLong(_columnIndexOfDurationMinutes).toInt()
          }
          val _tmpPrerollAdGroups: String?
          if (_stmt.isNull(_columnIndexOfPrerollAdGroups)) {
            _tmpPrerollAdGroups = null
          } else {
            _tmpPrerollAdGroups = _stmt.getText(_columnIndexOfPrerollAdGroups)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpSeason: Int?
          if (_stmt.isNull(_columnIndexOfSeason)) {
            _tmpSeason = null
          } else {
            _tmpSeason = _stmt.getLong(_columnIndexOfSeason).toInt()
          }
          val _tmpEpisode: Int?
          if (_stmt.isNull(_columnIndexOfEpisode)) {
            _tmpEpisode = null
          } else {
            _tmpEpisode = _stmt.getLong(_columnIndexOfEpisode).toInt()
          }
          val _tmpAttributes: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmpAttributes = null
          } else {
            _tmpAttributes = _stmt.getText(_columnIndexOfAttributes)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = VideoEntity(_tmpUid,_tmpType,_tmpGenres,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpDirector,_tmpAgeRatingAdvisory,_tmpCategories,_tmpReviewRating,_tmpCast,_tmpReleaseDate,_tmpAgeRating,_tmpDurationMinutes,_tmpPrerollAdGroups,_tmpItemUids,_tmpSeason,_tmpEpisode,_tmpAttributes,_tmpLocation)
          // Every matching joined row adds one entity, with no limit on how many.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // The statement is closed on every exit path, the same as in the other read methods.
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converter classes this DAO depends on.
   */
  public companion object {
    /**
     * The list is empty because every column maps directly to a String or an Int that the
     * statement binds and reads without conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
