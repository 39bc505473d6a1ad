/*
 * Room data access for the favorites table, backed by one RoomDatabase and a Converters instance
 * that turns FavoritesConfiguration.Type into text and back. Writes run as blocking write
 * transactions through performBlocking. Reads are wrapped in RxRoom flowables that rerun their
 * query on a read connection whenever the invalidation tracker reports a change to favorites. Rows
 * map to FavoriteEntity by column name, so the column order that SELECT * returns does not matter.
 */
package aero.panasonic.companion.model.favorites.v2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import aero.panasonic.companion.view.config.FavoritesConfiguration
import io.reactivex.Flowable
import java.util.concurrent.Callable
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FavoritesDao_Impl(__db: RoomDatabase) : FavoritesDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  private val __insertAdapterOfFavoriteEntity: EntityInsertAdapter<FavoriteEntity>

  private val __deleteAdapterOfFavoriteEntity: EntityDeleteOrUpdateAdapter<FavoriteEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteEntity = object : EntityInsertAdapter<FavoriteEntity>() {
      // INSERT OR REPLACE on the media_uri primary key makes adding a favourite that is already
      // stored overwrite its JSON and type instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `favorites` (`media_uri`,`media_json`,`type`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
        statement.bindText(1, entity.mediaUri)
        statement.bindText(2, entity.mediaJson)
        // Parameter indexes are 1-based and follow the column list in the query above.
        statement.bindText(3, __converters.fromType(entity.type))
      }
    }
    this.__deleteAdapterOfFavoriteEntity = object : EntityDeleteOrUpdateAdapter<FavoriteEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `favorites` WHERE `media_uri` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
        statement.bindText(1, entity.mediaUri)
      }
    }
  }

  /**
   * The whole vararg array is inserted on one connection inside a single transaction (the third
   * argument), so the favourites are stored together or not at all.
   */
  public override fun insertAll(vararg favorites: FavoriteEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFavoriteEntity.insert(_connection, favorites)
  }

  public override fun delete(vararg favorite: FavoriteEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfFavoriteEntity.handleMultiple(_connection, favorite)
    Unit
  }

  /** Emits every row now and again whenever the favorites table changes. */
  public override fun getAll(): Flowable<List<FavoriteEntity>> {
    val _sql: String = "SELECT * FROM favorites"
    return RxRoom.createFlowable(__db, false, arrayOf("favorites"), Callable<List<FavoriteEntity>> {
      // The query runs read-only and outside a transaction, and RxRoom calls this callable again
      // after each change to favorites.
      performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfMediaUri: Int = getColumnIndexOrThrow(_stmt, "media_uri")
          val _columnIndexOfMediaJson: Int = getColumnIndexOrThrow(_stmt, "media_json")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _result: MutableList<FavoriteEntity> = mutableListOf()
          // Each step reads one row; a table with no rows gives an empty list, never null.
          while (_stmt.step()) {
            val _tmpMediaUri: String = _stmt.getText(_columnIndexOfMediaUri)
            val _tmpMediaJson: String = _stmt.getText(_columnIndexOfMediaJson)
            val _tmpType: FavoritesConfiguration.Type = __converters.toType(_stmt.getText(_columnIndexOfType))
            _result.add(FavoriteEntity(_tmpMediaUri, _tmpMediaJson, _tmpType))
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    })
  }

  /** 0 or 1, re-emitted whenever the favorites table changes. */
  public override fun itemCount(mediaUri: String): Flowable<Int> {
    val _sql: String = "SELECT COUNT(media_uri) FROM favorites WHERE media_uri = ?"
    return RxRoom.createFlowable(__db, false, arrayOf("favorites"), Callable<Int> {
      performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.bindText(1, mediaUri)
          // An aggregate COUNT without GROUP BY returns one row, so the 0 is only a guard for a
          // step that reports no row.
          if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
          _stmt.close()
        }
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
