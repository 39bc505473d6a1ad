/*
 * Implements CategoryDao by binding SQL directly on a Room connection. The constructor keeps the
 * database and builds one insert adapter, whose column list and bind order must line up one for
 * one. insert hands the vararg array to that adapter inside a write transaction.
 * getAllWithAssociation binds the content type, finds column positions by name and steps through
 * the rows, building one CategoryEntity each. It closes the statement whether or not an error
 * occurs.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import kotlin.reflect.KClass

internal class CategoryDao_Impl(__db: RoomDatabase) : CategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      // nullif(?, 0) sends NULL when rowId is 0, which is the pattern Room uses so the database
      // assigns the key. Any other value, such as 7, is written as given.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `category` (`rowId`,`uid`,`title`,`subcategories`,`contentType`) VALUES (nullif(?, 0),?,?,?,?)"

      // Parameter indexes are 1-based and follow the column list above: rowId, uid, title,
      // subcategories, contentType. title and subcategories are bound as SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.uid)
        val title: String? = entity.title
        if (title == null) { statement.bindNull(3) } else { statement.bindText(3, title) }
        val subcategories: String? = entity.subcategories
        if (subcategories == null) { statement.bindNull(4) } else { statement.bindText(4, subcategories) }
        statement.bindText(5, entity.contentType)
      }
    }
  }

  /**
   * The two flags mean a read-only connection and no transaction. With no matching rows the loop
   * never runs and an empty list is returned.
   */
  override suspend fun getAllWithAssociation(contentType: String): List<CategoryEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM category WHERE contentType=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, contentType)
      // Column positions are resolved by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSubcategories: Int = getColumnIndexOrThrow(_stmt, "subcategories")
      val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
      val _result: MutableList<CategoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: CategoryEntity
        val _tmpRowId: Int
        // rowId is read as a Long and narrowed to the entity's Int.
        _tmpRowId = (_stmt.getLong(_columnIndexOfRowId)).toInt()
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        // Nullable columns are checked with isNull first, so NULL becomes Kotlin null. uid and
        // contentType are read without that check.
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpSubcategories: String?
        if (_stmt.isNull(_columnIndexOfSubcategories)) {
          _tmpSubcategories = null
        } else {
          _tmpSubcategories = _stmt.getText(_columnIndexOfSubcategories)
        }
        val _tmpContentType: String
        _tmpContentType = _stmt.getText(_columnIndexOfContentType)
        _item = CategoryEntity(_tmpRowId,_tmpUid,_tmpTitle,_tmpSubcategories,_tmpContentType)
        _result.add(_item)
      }
      _result
    } finally {
      // The finally block closes the statement whether the loop finishes or throws.
      _stmt.close()
    }
  }

  /**
   * Write connection inside a transaction: either all the given categories are stored, or none are
   * if one fails.
   */
  override suspend fun insert(vararg category: CategoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryEntity.insert(_connection, category)
  }

  /**
   * No type converters are needed, because every field is a plain text or integer column.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
