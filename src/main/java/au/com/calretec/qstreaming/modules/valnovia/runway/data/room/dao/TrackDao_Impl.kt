/*
 * Stores and reads TrackEntity rows in the `track` table through the RoomDatabase given at
 * construction. Writes go through a single insert adapter that binds each entity's six fields in
 * column order and replaces any conflicting row. Reads prepare one SELECT, bind the two filter
 * values, and map the first result row back into a TrackEntity. Both methods run their work inside
 * performSuspending: insert as a write in a transaction, the lookup as a read-only call without
 * one.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow

import androidx.sqlite.SQLiteStatement

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.TrackEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TrackDao_Impl(
  __db: RoomDatabase,
) : TrackDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTrackEntity: EntityInsertAdapter<TrackEntity> = object :
      EntityInsertAdapter<TrackEntity>() {
    // nullif(?, 0) stores NULL for rowId when the entity's rowId is 0: rowId 0 is written as NULL,
    // while rowId 5 is written as 5.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `track` (`rowId`,`contentUid`,`type`,`language`,`description`,`trackContentType`) VALUES (nullif(?, 0),?,?,?,?,?)"

    // Each parameter index matches the column's position in the query. Nullable fields bind NULL
    // explicitly; contentUid and trackContentType are non-null and always bound as text.
    protected override fun bind(statement: SQLiteStatement, entity: TrackEntity) {
      // The Int rowId is widened to Long for binding, so its value is unchanged.
      statement.bindLong(1, entity.rowId.toLong())
      statement.bindText(2, entity.contentUid)
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpType)
      }
      val _tmpLanguage: String? = entity.language
      if (_tmpLanguage == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLanguage)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpDescription)
      }
      statement.bindText(6, entity.trackContentType)
    }
  }

  init {
    this.__db = __db
  }

  /**
   * All entities passed in one call are written in one transaction on a writable connection. If
   * binding or a step throws, that transaction is not committed.
   */
  public override suspend fun insert(vararg track: TrackEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfTrackEntity.insert(_connection, track)
  }

  public override suspend fun getTrackForContentUIDAndTrackContentType(contentUid: String,
      trackContentType: String): TrackEntity? {
    val _sql: String = "SELECT * FROM track WHERE contentUid=? AND trackContentType=?"
    // The call is read-only and not wrapped in a transaction. There is no ORDER BY, so when
    // several rows match, which one comes first is not fixed by the query.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement on every path, including when binding, column
      // lookup or reading throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, contentUid)
        _argIndex = 2
        _stmt.bindText(_argIndex, trackContentType)
        // Columns are found by name because the query uses SELECT *. A column missing from the
        // table throws here, before any row is read.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfContentUid: Int = getColumnIndexOrThrow(_stmt, "contentUid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfTrackContentType: Int = getColumnIndexOrThrow(_stmt, "trackContentType")
        val _result: TrackEntity?
        if (_stmt.step()) {
          val _tmpRowId: Int
          // toInt keeps only the low 32 bits of the stored Long.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpContentUid: String
          _tmpContentUid = _stmt.getText(_columnIndexOfContentUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpTrackContentType: String
          _tmpTrackContentType = _stmt.getText(_columnIndexOfTrackContentType)
          _result = TrackEntity(_tmpRowId,_tmpContentUid,_tmpType,_tmpLanguage,_tmpDescription,_tmpTrackContentType)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column is bound and read as plain text or integer, with no
     * type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
