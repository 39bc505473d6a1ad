/*
 * Implements ImageDao on a Room connection. One insert adapter binds the six image columns, with
 * url, width and height nullable. insert runs that adapter over the vararg array inside a write
 * transaction. Both lookups bind contentUid, then imageType, and step once.
 * getImageForContentUIDAndType maps the first row to an ImageEntity, while
 * getImageUrlForContentUIDAndType reads only the url column at position 0. Each closes its
 * statement in a finally block.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ImageEntity
import kotlin.reflect.KClass

internal class ImageDao_Impl(__db: RoomDatabase) : ImageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfImageEntity: EntityInsertAdapter<ImageEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfImageEntity = object : EntityInsertAdapter<ImageEntity>() {
      // nullif(?, 0) sends NULL when rowId is 0 so the database assigns the key. A non-zero rowId
      // is written unchanged.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `image` (`rowId`,`contentUid`,`imageType`,`url`,`width`,`height`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ImageEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.contentUid)
        statement.bindText(3, entity.imageType)
        val url: String? = entity.url
        if (url == null) { statement.bindNull(4) } else { statement.bindText(4, url) }
        // width and height are Int? fields, bound as integers or as SQL NULL when absent. For
        // example, a width of 1920 binds as 1920L.
        val width: Int? = entity.width
        if (width == null) { statement.bindNull(5) } else { statement.bindLong(5, width.toLong()) }
        val height: Int? = entity.height
        if (height == null) { statement.bindNull(6) } else { statement.bindLong(6, height.toLong()) }
      }
    }
  }

  /**
   * Read-only, with no transaction. step() is called once, so any rows after the first are
   * ignored. No row gives null.
   */
  override suspend fun getImageForContentUIDAndType(contentUid: String, imageType: String): ImageEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM image WHERE contentUid=? AND imageType=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, contentUid)
      // The second placeholder takes imageType, matching the order of the WHERE clause.
      _argIndex = 2
      _stmt.bindText(_argIndex, imageType)
      val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
      val _columnIndexOfContentUid: Int = getColumnIndexOrThrow(_stmt, "contentUid")
      val _columnIndexOfImageType: Int = getColumnIndexOrThrow(_stmt, "imageType")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _result: ImageEntity?
      if (_stmt.step()) {
        val _tmpRowId: Int
        _tmpRowId = (_stmt.getLong(_columnIndexOfRowId)).toInt()
        val _tmpContentUid: String
        _tmpContentUid = _stmt.getText(_columnIndexOfContentUid)
        val _tmpImageType: String
        _tmpImageType = _stmt.getText(_columnIndexOfImageType)
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        // width and height come back null when stored as NULL; otherwise they are narrowed from
        // Long to Int.
        val _tmpWidth: Int?
        if (_stmt.isNull(_columnIndexOfWidth)) {
          _tmpWidth = null
        } else {
          _tmpWidth = (_stmt.getLong(_columnIndexOfWidth)).toInt()
        }
        val _tmpHeight: Int?
        if (_stmt.isNull(_columnIndexOfHeight)) {
          _tmpHeight = null
        } else {
          _tmpHeight = (_stmt.getLong(_columnIndexOfHeight)).toInt()
        }
        _result = ImageEntity(_tmpRowId,_tmpContentUid,_tmpImageType,_tmpUrl,_tmpWidth,_tmpHeight)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The statement selects only url, so column index 0 is read directly. A null result means either
   * that no row matched or that the matching row's url is NULL. This method gives no way to tell
   * the two apart.
   */
  override suspend fun getImageUrlForContentUIDAndType(contentUid: String, imageType: String): String? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT url FROM image WHERE contentUid=? AND imageType=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, contentUid)
      _argIndex = 2
      _stmt.bindText(_argIndex, imageType)
      val _result: String?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs in a write transaction, so either all images in the call are stored or none are.
   */
  override suspend fun insert(vararg image: ImageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfImageEntity.insert(_connection, image)
  }

  /**
   * No type converters are needed, because all fields are text or integers.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
