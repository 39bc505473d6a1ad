/*
 * Maps AudioEntity objects to and from the audio table through Room's connection API. Searches run
 * over a joined full-text table, and one lookup uses a LIKE pattern. A single insert adapter,
 * built once in the constructor, binds all twelve columns for batch writes. Every other method
 * prepares its own statement inside performSuspending, binds the caller's text, steps through the
 * rows and closes the statement in a finally block. Writes run on a writable connection inside a
 * transaction and reads on a read-only connection without one; each read turns a row into an
 * AudioEntity by finding column positions by name and turning SQL NULL into Kotlin null field by
 * field.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteStatement

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity

import kotlin.reflect.KClass

/**
 * Implements AudioDao against the RoomDatabase passed to the constructor. Apart from that database
 * and the insert adapter, the instance holds no state, so each call opens, uses and releases its
 * own statement and nothing carries over between calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class AudioDao_Impl(
  __db: RoomDatabase,
) : AudioDao {
  /**
   * Database whose connections serve every method here; it is handed to performSuspending on each
   * call, so no connection is held open between calls.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter whose SQL text and binding rules are fixed once in init and then reused by
   * every call to insert.
   */
  private val __insertAdapterOfAudioEntity: EntityInsertAdapter<AudioEntity>
  init {
    // The constructor parameter has the same name as the field, so this. is needed to assign the
    // field rather than the parameter itself.
    this.__db = __db
    // The anonymous subclass supplies only the SQL and the per-column binding; the inherited
    // insert method runs them for each entity it is given.
    this.__insertAdapterOfAudioEntity = object : EntityInsertAdapter<AudioEntity>() {
      // With INSERT OR REPLACE, a row that clashes with an existing row on a unique or primary-key
      // constraint deletes that row and writes the new one instead of failing, so inserting an
      // entity again acts as an overwrite.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `audio` (`uid`,`type`,`title`,`genres`,`artist`,`description`,`length`,`categories`,`reviewRating`,`ageRating`,`itemUids`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are numbered 1 to 12 in the order the column list in createQuery names them,
      // so each bind index here must match that list; adding a column means extending both the
      // list and this method with the next index.
      protected override fun bind(statement: SQLiteStatement, entity: AudioEntity) {
        // uid is bound without a null check because the entity field is non-null, unlike the
        // eleven fields that follow.
        statement.bindText(1, entity.uid)
        val _tmpType: String? = entity.type
        // A missing nullable text field binds an explicit SQL NULL, so the column stores NULL
        // rather than empty text, and reads later turn it back into null.
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpType)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpGenres: String? = entity.genres
        if (_tmpGenres == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpGenres)
        }
        val _tmpArtist: String? = entity.artist
        if (_tmpArtist == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpArtist)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDescription)
        }
        // length is an Int? in the entity, but SQLite integer binding takes a Long, so the value
        // is widened with toLong; widening never loses digits, so 215 binds as 215L.
        val _tmpLength: Int? = entity.length
        if (_tmpLength == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpLength.toLong())
        }
        val _tmpCategories: String? = entity.categories
        if (_tmpCategories == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCategories)
        }
        // reviewRating is widened from Int to Long the same way as length, here at placeholder 9
        // instead of 7.
        val _tmpReviewRating: Int? = entity.reviewRating
        if (_tmpReviewRating == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpReviewRating.toLong())
        }
        val _tmpAgeRating: String? = entity.ageRating
        if (_tmpAgeRating == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAgeRating)
        }
        // itemUids is the one column that updateByUid can rewrite alone; here it is written
        // together with every other field.
        val _tmpItemUids: String? = entity.itemUids
        if (_tmpItemUids == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpItemUids)
        }
        // location is the value getAllRoot filters on, so an entity inserted with a null location
        // is never returned by that query.
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLocation)
        }
      }
    }
  }

  /**
   * Runs on a writable connection (read-only false) inside one transaction (true), so the entities
   * in the vararg are committed together: if binding or stepping one of them throws, the
   * transaction is not committed and none of them persist. Entities are written in argument order,
   * so when two of them clash on a key the later one replaces the earlier.
   */
  public override suspend fun insert(vararg audio: AudioEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAudioEntity.insert(_connection, audio)
  }

  /**
   * Overwrites only the itemUids column of rows whose uid equals the argument and leaves every
   * other column as it was. Unlike insert, it never creates a row, so an unknown uid changes
   * nothing and raises no error.
   */
  public override suspend fun updateByUid(uid: String, itemUids: String) {
    val _sql: String = "UPDATE audio SET itemUids = ? WHERE uid = ?"
    // Same writable, transactional mode as insert, so the single UPDATE commits or rolls back as
    // one unit.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The SQL names itemUids first and uid second, so the new value takes placeholder 1 and
        // the key takes 2; swapping the two binds would search for a row keyed by the itemUids
        // text and write the uid into it.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemUids)
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        // One step runs the UPDATE to completion; an UPDATE produces no result rows, so the return
        // value of step is not read.
        _stmt.step()
      } finally {
        // finally closes the prepared statement even when binding or stepping throws, so it is
        // released before performSuspending finishes the transaction.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row whose uid equals the argument, or null when none does. step is called only
   * once, so if several rows carried the same uid, only the first row produced would be returned.
   */
  public override suspend fun findByUid(uid: String): AudioEntity? {
    val _sql: String = "SELECT * FROM audio WHERE uid = ?"
    // Read-only connection with no transaction (true, false), the mode that every query method
    // below also uses.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        // Column positions are found by name once per call, before any row is read, and the lookup
        // throws if the result lacks a name. A renamed or dropped column therefore fails here
        // rather than producing a wrong value later.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: AudioEntity?
        if (_stmt.step()) {
          val _tmpUid: String
          // uid is read straight as text, to match the non-null first parameter of AudioEntity.
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            // Integer columns come back as Long and are narrowed with toInt, which keeps the low
            // 32 bits: a stored 215 reads as 215, while a stored 3000000000 would read as
            // -1294967296.
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // The arguments are positional and follow the insert adapter's column order: uid, type,
          // title, genres, artist, description, length, categories, reviewRating, ageRating,
          // itemUids, location. The constructor's parameters must stay in this order for each
          // value to land in the right property.
          _result = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
        } else {
          _result = null
        }
        // Leaves the lambda with the entity or null, which becomes the result of findByUid after
        // finally has closed the statement.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every row whose location equals the argument, in rowId order, and returns an empty list
   * when nothing matches. Rows with a NULL location never match, because NULL = ? is not true in
   * SQL.
   */
  public override suspend fun getAllRoot(location: String): List<AudioEntity> {
    val _sql: String = "SELECT * FROM audio where location = ? ORDER BY rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // location is the only parameter and is bound as text at placeholder 1.
        _stmt.bindText(_argIndex, location)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        // Rows are appended in the order they are stepped, so the list keeps the ORDER BY rowId
        // sequence.
        val _result: MutableList<AudioEntity> = mutableListOf()
        // The loop calls step until it returns false and reads every matching row; the column
        // indexes found above stay valid for each row of the same statement.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            // Same Long-to-Int narrowing as in findByUid, so an out-of-range stored value wraps
            // instead of failing.
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Builds each entity with the same positional argument order as findByUid, then appends
          // it.
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // The statement is closed whether the loop ends normally or a read throws partway through,
        // in which case the partly filled list is discarded.
        _stmt.close()
      }
    }
  }

  /**
   * Finds rows whose full-text title matches the keyword as a prefix. The SQL concatenation turns
   * keyword "rock" into the MATCH string "title:rock*", a filter on the title column with a
   * trailing prefix wildcard.
   */
  public override suspend fun matchTitlePrefix(keyword: String): List<AudioEntity> {
    // The keyword is bound as a parameter, so it cannot end the SQL string. The joined value is
    // still parsed as full-text query syntax, though, so spaces, quotes or operators such as OR
    // inside the keyword change what is searched.
    val _sql: String =
        "SELECT * FROM audio JOIN audio_fts ON audio.uid = audio_fts.uid WHERE audio_fts MATCH 'title:' || ? || '*' ORDER BY audio_fts.rowId"
    // Read-only and outside a transaction, like the other queries; the join reads audio_fts and
    // audio over the same connection.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, keyword)
        // Because of the join, SELECT * returns the columns of audio followed by those of
        // audio_fts, and these lookups find each entity field by name within that combined list.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Rows come back in audio_fts rowId order, not ranked by how well they match.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // The entity is built only from the named audio fields; no column specific to audio_fts
          // is read into it.
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // Closed in finally, so a malformed MATCH string that throws during step still releases
        // the statement.
        _stmt.close()
      }
    }
  }

  /**
   * Same join, ordering and mapping as matchTitlePrefix, but the MATCH string gets an asterisk on
   * both sides of the keyword: "rock" becomes "title:*rock*".
   */
  public override suspend fun matchTitleAnywhere(keyword: String): List<AudioEntity> {
    val _sql: String =
        "SELECT * FROM audio JOIN audio_fts ON audio.uid = audio_fts.uid WHERE audio_fts MATCH 'title:*' || ? || '*' ORDER BY audio_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The keyword is the only bound value; the title: prefix and both asterisks are fixed text
        // in the SQL.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Each step yields one joined row that matched the title filter, read into an entity
        // below.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Built with the same twelve positional arguments, so this method shares the insert
          // adapter's column order.
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // Released here whether or not the loop finished.
        _stmt.close()
      }
    }
  }

  /**
   * Searches only the genres column of audio_fts: keyword "pop" becomes the MATCH string
   * "genres:*pop*". Results follow audio_fts rowId order, and an empty list means no match.
   */
  public override suspend fun matchGenres(keyword: String): List<AudioEntity> {
    val _sql: String =
        "SELECT * FROM audio JOIN audio_fts ON audio.uid = audio_fts.uid WHERE audio_fts MATCH 'genres:*' || ? || '*' ORDER BY audio_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as text, so the keyword is joined into the MATCH expression as is, with no
        // escaping of full-text syntax.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Every matching row is read; there is no limit, so a broad keyword returns every row the
        // full-text engine accepts.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            // length is narrowed from Long to Int here exactly as in the other readers.
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Maps the row to an entity with the same positional order used throughout this class.
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches the ageRating column of audio_fts: keyword "PG" becomes the MATCH string
   * "ageRating:*PG*". Rows are ordered by audio_fts rowId.
   */
  public override suspend fun matchAgeRating(keyword: String): List<AudioEntity> {
    val _sql: String =
        "SELECT * FROM audio JOIN audio_fts ON audio.uid = audio_fts.uid WHERE audio_fts MATCH 'ageRating:*' || ? || '*' ORDER BY audio_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The column prefix is fixed text in the SQL, so a keyword can only choose what ageRating
        // is matched against, not which column.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Walks all joined rows that passed the ageRating filter.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Same positional construction as the other queries, with ageRating as the tenth
          // argument.
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches the artist column of the audio table with LIKE instead of the full-text table, so no
   * join is made. The pattern "'%' || ? || '%'" turns "Bach" into "%Bach%", matching any artist
   * that contains that text anywhere; rows with a NULL artist never match.
   */
  public override suspend fun artistContains(keyword: String): List<AudioEntity> {
    // By default, SQLite's LIKE ignores case for ASCII letters, and % and _ in the keyword act as
    // wildcards, so "a_b" also matches "axb". The results follow the audio rowId, as in
    // getAllRoot.
    val _sql: String = "SELECT * FROM audio WHERE artist LIKE '%' || ? || '%' ORDER BY rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // An empty keyword gives the pattern "%%", which matches every row whose artist is not
        // NULL.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Every matching row is read in rowId order and added to the list.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          // Appended in step order, so the list keeps the ORDER BY rowId sequence.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches the description column of audio_fts: keyword "jazz" becomes the MATCH string
   * "description:*jazz*". Rows are returned in audio_fts rowId order.
   */
  public override suspend fun matchDescription(keyword: String): List<AudioEntity> {
    val _sql: String =
        "SELECT * FROM audio JOIN audio_fts ON audio.uid = audio_fts.uid WHERE audio_fts MATCH 'description:*' || ? || '*' ORDER BY audio_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only binding is the keyword; the column name and asterisks come from the SQL text.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Reads all joined rows that matched the description filter.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Maps the row with the same twelve positional fields as the other readers.
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches the categories column of audio_fts: keyword "news" becomes the MATCH string
   * "categories:*news*". Results are ordered by audio_fts rowId and empty when nothing matches.
   */
  public override suspend fun matchCategories(keyword: String): List<AudioEntity> {
    val _sql: String =
        "SELECT * FROM audio JOIN audio_fts ON audio.uid = audio_fts.uid WHERE audio_fts MATCH 'categories:*' || ? || '*' ORDER BY audio_fts.rowId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as text at placeholder 1 and joined into the MATCH string unescaped, like the
        // other full-text searches.
        _stmt.bindText(_argIndex, keyword)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfArtist: Int = getColumnIndexOrThrow(_stmt, "artist")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLength: Int = getColumnIndexOrThrow(_stmt, "length")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _columnIndexOfReviewRating: Int = getColumnIndexOrThrow(_stmt, "reviewRating")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfItemUids: Int = getColumnIndexOrThrow(_stmt, "itemUids")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _result: MutableList<AudioEntity> = mutableListOf()
        // Steps through every row that matched the categories filter.
        while (_stmt.step()) {
          val _item: AudioEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpGenres: String?
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          }
          val _tmpArtist: String?
          if (_stmt.isNull(_columnIndexOfArtist)) {
            _tmpArtist = null
          } else {
            _tmpArtist = _stmt.getText(_columnIndexOfArtist)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLength: Int?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            _tmpLength = _stmt.getLong(_columnIndexOfLength).toInt()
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
          val _tmpAgeRating: String?
          if (_stmt.isNull(_columnIndexOfAgeRating)) {
            _tmpAgeRating = null
          } else {
            _tmpAgeRating = _stmt.getText(_columnIndexOfAgeRating)
          }
          val _tmpItemUids: String?
          if (_stmt.isNull(_columnIndexOfItemUids)) {
            _tmpItemUids = null
          } else {
            _tmpItemUids = _stmt.getText(_columnIndexOfItemUids)
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          // Same constructor order as every other read in this class.
          _item = AudioEntity(_tmpUid,_tmpType,_tmpTitle,_tmpGenres,_tmpArtist,_tmpDescription,_tmpLength,_tmpCategories,_tmpReviewRating,_tmpAgeRating,_tmpItemUids,_tmpLocation)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // Closed in finally like every other statement here, so no prepared statement outlives its
        // call.
        _stmt.close()
      }
    }
  }

  /**
   * Companion that reports which type converter classes this implementation depends on.
   */
  public companion object {
    /**
     * The list is empty because every column is plain text or an integer that the statement binds
     * and reads directly, so no converter class is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
