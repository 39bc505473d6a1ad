/*
 * A Room database holding just the favorites table at schema version 1. When Room opens the file,
 * the open delegate creates the table and the master-table identity row on first creation. It then
 * checks the live schema against the expected columns and starts the invalidation tracker on each
 * open, so the DAO's flowables receive change notices. The DAO is built lazily once per database
 * instance and is reused by every favoritesDao call. No type converters, auto-migrations or
 * migration hooks are registered.
 */
package aero.panasonic.companion.model.favorites.v2

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class FavoritesDatabase_Impl : FavoritesDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still share one DAO.
   */
  private val _favoritesDao: Lazy<FavoritesDao> = lazy {
    FavoritesDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1; the identity hash is also written into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "d6d89beb34280df7be6971defba3cd96", "d6d89beb34280df7be6971defba3cd96") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // media_uri is the primary key, so each media is stored at most once, and all three
        // columns reject NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`media_uri` TEXT NOT NULL, `media_json` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`media_uri`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6d89beb34280df7be6971defba3cd96')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `favorites`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Without this step the tracker would not watch favorites, and the DAO's flowables would
        // not re-emit after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsFavorites: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary-key position: 1 for media_uri and 0 for columns
        // outside the key.
        _columnsFavorites.put("media_uri", TableInfo.Column("media_uri", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("media_json", TableInfo.Column("media_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavorites: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites: TableInfo = TableInfo.read(connection, "favorites")
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails validation, and the message shows both the expected and the found table.
        if (!_infoFavorites.equals(_existingFavorites)) {
          return ValidationResult(false, """favorites(aero.panasonic.companion.model.favorites.v2.FavoriteEntity).
            | Expected:
            |""".trimMargin() + _infoFavorites + """
            |
            | Found:
            |""".trimMargin() + _existingFavorites)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are mapped, and favorites is the only table observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites")
  }

  public override fun clearAllTables() {
    // false tells Room there are no foreign keys to disable before it deletes every row from
    // favorites.
    super.performClear(false, "favorites")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(FavoritesDao::class, FavoritesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun favoritesDao(): FavoritesDao = _favoritesDao.value
}
