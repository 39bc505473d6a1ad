/*
 * Implements GenreDao the same way CategoryDao_Impl implements its interface, but over four
 * columns: rowId, uid, name and contentType. The insert adapter's SQL and bind order must stay
 * aligned with that column list. insert passes the whole vararg array to the adapter in one write
 * transaction. getAllWithAssociation binds the content type, resolves column positions by name and
 * maps each row it steps through to a GenreEntity.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity
import kotlin.reflect.KClass

internal class GenreDao_Impl(__db: RoomDatabase) : GenreDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfGenreEntity: EntityInsertAdapter<GenreEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfGenreEntity = object : EntityInsertAdapter<GenreEntity>() {
      // nullif(?, 0) sends NULL for a rowId of 0 so the database assigns the key. Any other value,
      // such as 5, is written as given.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `genre` (`rowId`,`uid`,`name`,`contentType`) VALUES (nullif(?, 0),?,?,?)"

      // Only name is nullable here; it is bound as SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: GenreEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.uid)
        val name: String? = entity.name
        if (name == null) { statement.bindNull(3) } else { statement.bindText(3, name) }
        statement.bindText(4, entity.contentType)
      }
    }
  }

  /**
   * Read-only, with no transaction. No matching rows gives an empty list.
   */
  override suspend fun getAllWithAssociation(contentType: String): List<GenreEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM genre WHERE contentType=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, contentType)
      // Positions are looked up by name, so a renamed column throws rather than being misread.
      val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
      val _result: MutableList<GenreEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: GenreEntity
        val _tmpRowId: Int
        _tmpRowId = (_stmt.getLong(_columnIndexOfRowId)).toInt()
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        // A NULL name maps to null. uid and contentType are read without a null check.
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpContentType: String
        _tmpContentType = _stmt.getText(_columnIndexOfContentType)
        _item = GenreEntity(_tmpRowId,_tmpUid,_tmpName,_tmpContentType)
        _result.add(_item)
      }
      _result
    } finally {
      // Closed in finally, so a failure partway through the loop still releases the statement.
      _stmt.close()
    }
  }

  /**
   * Runs in a transaction, so if one genre fails, none of this call's rows are written.
   */
  override suspend fun insert(vararg genre: GenreEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGenreEntity.insert(_connection, genre)
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
