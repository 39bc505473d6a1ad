package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import K2.a_2
import K2.k_2

import O2.d_2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.TrackEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TrackDao_Impl(
  __db: RoomDatabase,
) : TrackDao {
  private val __db: RoomDatabase

  /**
   * INSERT OR REPLACE means a row that clashes on a unique or primary key is deleted and the new
   * one is written in its place, so inserting the same track again overwrites it.
   */
  private val __insertAdapterOfTrackEntity: EntityInsertAdapter<TrackEntity> = object :
      EntityInsertAdapter<TrackEntity>() {
    // nullif(?, 0) turns a rowId of 0 into NULL, so 0 is never written as a key value.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `track` (`rowId`,`contentUid`,`type`,`language`,`description`,`trackContentType`) VALUES (nullif(?, 0),?,?,?,?,?)"

    // Placeholder positions 1 to 6 follow the column list in the query; only type, language and
    // description may be null.
    protected override fun bind(statement: d_2, entity: TrackEntity) {
      statement.g(1, entity.rowId.toLong())
      statement.U(2, entity.contentUid)
      val _tmpType: String? = entity.type
      if (_tmpType == null) {
        statement.h(3)
      } else {
        statement.U(3, _tmpType)
      }
      val _tmpLanguage: String? = entity.language
      if (_tmpLanguage == null) {
        statement.h(4)
      } else {
        statement.U(4, _tmpLanguage)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.h(5)
      } else {
        statement.U(5, _tmpDescription)
      }
      statement.U(6, entity.trackContentType)
    }
  }

  init {
    this.__db = __db
  }

  /**
   * Every entity in the array goes through the same adapter, each under the replace rule.
   */
  public override suspend fun insert(track: Array<TrackEntity>): Unit = a_2.d(__db,
      false, true) { _connection ->
    __insertAdapterOfTrackEntity.insert(_connection, track)
  }

  public override suspend fun getTrackForContentUIDAndTrackContentType(contentUid: String,
      trackContentType: String): TrackEntity? {
    val _sql: String = "SELECT * FROM track WHERE contentUid=? AND trackContentType=?"
    return a_2.d(__db, true, false) { _connection ->
      val _stmt: d_2 = _connection.W0(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.U(_argIndex, contentUid)
        _argIndex = 2
        _stmt.U(_argIndex, trackContentType)
        val _columnIndexOfRowId: Int = k_2.c(_stmt, "rowId")
        val _columnIndexOfContentUid: Int = k_2.c(_stmt, "contentUid")
        val _columnIndexOfType: Int = k_2.c(_stmt, "type")
        val _columnIndexOfLanguage: Int = k_2.c(_stmt, "language")
        val _columnIndexOfDescription: Int = k_2.c(_stmt, "description")
        val _columnIndexOfTrackContentType: Int = k_2.c(_stmt, "trackContentType")
        val _result: TrackEntity?
        if (_stmt.P0()) {
          val _tmpRowId: Int
          // rowId is read as a 64-bit value and narrowed to Int; anything above Int.MAX_VALUE
          // keeps only its low 32 bits.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpContentUid: String
          _tmpContentUid = _stmt.o0(_columnIndexOfContentUid)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.o0(_columnIndexOfType)
          }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.o0(_columnIndexOfLanguage)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.o0(_columnIndexOfDescription)
          }
          val _tmpTrackContentType: String
          _tmpTrackContentType = _stmt.o0(_columnIndexOfTrackContentType)
          _result = TrackEntity(_tmpRowId,_tmpContentUid,_tmpType,_tmpLanguage,_tmpDescription,_tmpTrackContentType)
        } else {
          _result = null
        }
        return@d _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
