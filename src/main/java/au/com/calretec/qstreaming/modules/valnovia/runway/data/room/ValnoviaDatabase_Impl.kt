/*
 * Defines the Room database behind the video and audio catalogue: six plain tables for video,
 * audio, genre, image, track and category rows, plus two FTS4 full-text indexes over video and
 * audio. The open delegate creates the schema on a fresh database, recreates the FTS sync triggers
 * after migrations, and checks that an existing file matches the expected schema table by table.
 * The invalidation tracker gets the same table list, with each FTS table mapped to its content
 * table, so observers are notified when rows change. The six DAO accessors each return one
 * instance per database, built lazily on first call.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room

import androidx.room.util.FtsTableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.AudioDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.AudioDao_Impl
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.CategoryDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.CategoryDao_Impl
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.GenreDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.GenreDao_Impl
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.ImageDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.ImageDao_Impl
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.TrackDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.TrackDao_Impl
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.VideoDao
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao.VideoDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete database that Room instantiates in place of the abstract ValnoviaDatabase; every DAO
 * below receives this instance, so all of them share its connections and invalidation tracker.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class ValnoviaDatabase_Impl : ValnoviaDatabase() {
  /**
   * Kotlin lazy uses synchronized initialization by default, so concurrent first calls to
   * videoDao() still build a single VideoDao_Impl, and later calls return that same object.
   */
  private val _videoDao: Lazy<VideoDao> = lazy {
    VideoDao_Impl(this)
  }

  /**
   * Same pattern as the video DAO: built on first access and then reused for the life of this
   * database object.
   */
  private val _audioDao: Lazy<AudioDao> = lazy {
    AudioDao_Impl(this)
  }

  private val _genreDao: Lazy<GenreDao> = lazy {
    GenreDao_Impl(this)
  }

  private val _imageDao: Lazy<ImageDao> = lazy {
    ImageDao_Impl(this)
  }

  private val _trackDao: Lazy<TrackDao> = lazy {
    TrackDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  /**
   * The delegate carries schema version 1 and two hash strings; the first literal is the one
   * createAllTables writes into room_master_table, so the two copies must be changed together or
   * an opened database will not be recognised as this schema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "0cef1df789570bd7dfc996925e4d418b", "b12489906958c62df709d17557de8400") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The video row is keyed by the text uid, so SQLite still gives it a hidden integer rowid;
        // the FTS triggers below use that rowid, not uid, as the index docid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video` (`uid` TEXT NOT NULL, `type` TEXT, `genres` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `director` TEXT, `ageRatingAdvisory` TEXT, `categories` TEXT, `reviewRating` INTEGER, `cast` TEXT, `releaseDate` TEXT, `ageRating` TEXT, `durationMinutes` INTEGER, `prerollAdGroups` TEXT, `itemUids` TEXT, `season` INTEGER, `episode` INTEGER, `attributes` TEXT, `location` TEXT, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`uid` TEXT NOT NULL, `type` TEXT, `title` TEXT, `genres` TEXT, `artist` TEXT, `description` TEXT, `length` INTEGER, `categories` TEXT, `reviewRating` INTEGER, `ageRating` TEXT, `itemUids` TEXT, `location` TEXT, PRIMARY KEY(`uid`))")
        // Genre rows use an autoincrement rowId as the key, while uid is only NOT NULL, so the
        // same uid can appear in several rows (for example once per contentType) without conflict.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `genre` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT, `contentType` TEXT NOT NULL)")
        // Images point at their owner through contentUid with no foreign key, so deleting a video
        // or audio row leaves its image rows in place unless a DAO removes them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `image` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentUid` TEXT NOT NULL, `imageType` TEXT NOT NULL, `url` TEXT, `width` INTEGER, `height` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `track` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentUid` TEXT NOT NULL, `type` TEXT, `language` TEXT, `description` TEXT, `trackContentType` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `title` TEXT, `subcategories` TEXT, `contentType` TEXT NOT NULL)")
        // External-content FTS4 index: content=`video` means the index reads column text from the
        // video table by docid instead of keeping its own copy. The porter tokenizer stems words,
        // so a search for "running" also matches "run", and remove_diacritics=1 lets "cafe" match
        // "café". Columns such as type, durationMinutes and location are not indexed and cannot be
        // searched through video_fts.
        connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `video_fts` USING FTS4(`uid` TEXT NOT NULL, `genres` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `director` TEXT, `categories` TEXT, `reviewRating` INTEGER, `cast` TEXT, `releaseDate` TEXT, `ageRating` TEXT, tokenize=porter `remove_diacritics=1`, content=`video`)")
        // With an external-content table, FTS removes old tokens by reading the row's current
        // text, so the delete has to fire BEFORE the update while video still holds the old
        // values; after the update the old text is gone.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_UPDATE BEFORE UPDATE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_DELETE BEFORE DELETE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END")
        // Reinserts the index entry from the new values under the same rowid, completing the
        // delete-then-insert pair; without both halves, searches would still match old titles or
        // miss new ones.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_UPDATE AFTER UPDATE ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `uid`, `genres`, `title`, `subtitle`, `description`, `director`, `categories`, `reviewRating`, `cast`, `releaseDate`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`subtitle`, NEW.`description`, NEW.`director`, NEW.`categories`, NEW.`reviewRating`, NEW.`cast`, NEW.`releaseDate`, NEW.`ageRating`); END")
        // New video rows are indexed only through this trigger; rows inserted before the trigger
        // exists, or while it is dropped during migration, are not indexed.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_INSERT AFTER INSERT ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `uid`, `genres`, `title`, `subtitle`, `description`, `director`, `categories`, `reviewRating`, `cast`, `releaseDate`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`subtitle`, NEW.`description`, NEW.`director`, NEW.`categories`, NEW.`reviewRating`, NEW.`cast`, NEW.`releaseDate`, NEW.`ageRating`); END")
        // Same external-content setup for audio; type, length, itemUids and location are left out
        // of the index.
        connection.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `audio_fts` USING FTS4(`uid` TEXT NOT NULL, `genres` TEXT, `title` TEXT, `artist` TEXT, `description` TEXT, `categories` TEXT, `reviewRating` INTEGER, `ageRating` TEXT, tokenize=porter `remove_diacritics=1`, content=`audio`)")
        // The four audio triggers mirror the video ones: delete the old docid before update and
        // delete, insert the new values after update and insert.
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_BEFORE_UPDATE BEFORE UPDATE ON `audio` BEGIN DELETE FROM `audio_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_BEFORE_DELETE BEFORE DELETE ON `audio` BEGIN DELETE FROM `audio_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_AFTER_UPDATE AFTER UPDATE ON `audio` BEGIN INSERT INTO `audio_fts`(`docid`, `uid`, `genres`, `title`, `artist`, `description`, `categories`, `reviewRating`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`artist`, NEW.`description`, NEW.`categories`, NEW.`reviewRating`, NEW.`ageRating`); END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_AFTER_INSERT AFTER INSERT ON `audio` BEGIN INSERT INTO `audio_fts`(`docid`, `uid`, `genres`, `title`, `artist`, `description`, `categories`, `reviewRating`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`artist`, NEW.`description`, NEW.`categories`, NEW.`reviewRating`, NEW.`ageRating`); END")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table, so
        // running this again overwrites the stored hash instead of adding a second row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cef1df789570bd7dfc996925e4d418b')")
      }

      // Drops each base table and both FTS tables; SQLite removes a table's triggers along with
      // it, so the sync triggers need no separate drop. room_master_table is not dropped here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `video`")
        connection.execSQL("DROP TABLE IF EXISTS `audio`")
        connection.execSQL("DROP TABLE IF EXISTS `genre`")
        connection.execSQL("DROP TABLE IF EXISTS `image`")
        connection.execSQL("DROP TABLE IF EXISTS `track`")
        connection.execSQL("DROP TABLE IF EXISTS `category`")
        connection.execSQL("DROP TABLE IF EXISTS `video_fts`")
        connection.execSQL("DROP TABLE IF EXISTS `audio_fts`")
      }

      // Left empty, so nothing beyond createAllTables runs when the database file is first
      // created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open and attaches the invalidation tracker to this connection; without it,
      // observable DAO queries would not see writes made here.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes the FTS content-sync triggers before migration steps run, so row changes made
      // during migration do not write to video_fts or audio_fts; onPostMigrate must recreate them
      // afterwards.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Recreates the same eight triggers that createAllTables issues. These statements have to
      // stay identical to those in createAllTables, or a migrated database would keep its indexes
      // in sync differently from a freshly created one.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_UPDATE BEFORE UPDATE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_BEFORE_DELETE BEFORE DELETE ON `video` BEGIN DELETE FROM `video_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_UPDATE AFTER UPDATE ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `uid`, `genres`, `title`, `subtitle`, `description`, `director`, `categories`, `reviewRating`, `cast`, `releaseDate`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`subtitle`, NEW.`description`, NEW.`director`, NEW.`categories`, NEW.`reviewRating`, NEW.`cast`, NEW.`releaseDate`, NEW.`ageRating`); END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_video_fts_AFTER_INSERT AFTER INSERT ON `video` BEGIN INSERT INTO `video_fts`(`docid`, `uid`, `genres`, `title`, `subtitle`, `description`, `director`, `categories`, `reviewRating`, `cast`, `releaseDate`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`subtitle`, NEW.`description`, NEW.`director`, NEW.`categories`, NEW.`reviewRating`, NEW.`cast`, NEW.`releaseDate`, NEW.`ageRating`); END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_BEFORE_UPDATE BEFORE UPDATE ON `audio` BEGIN DELETE FROM `audio_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_BEFORE_DELETE BEFORE DELETE ON `audio` BEGIN DELETE FROM `audio_fts` WHERE `docid`=OLD.`rowid`; END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_AFTER_UPDATE AFTER UPDATE ON `audio` BEGIN INSERT INTO `audio_fts`(`docid`, `uid`, `genres`, `title`, `artist`, `description`, `categories`, `reviewRating`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`artist`, NEW.`description`, NEW.`categories`, NEW.`reviewRating`, NEW.`ageRating`); END")
        connection.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_audio_fts_AFTER_INSERT AFTER INSERT ON `audio` BEGIN INSERT INTO `audio_fts`(`docid`, `uid`, `genres`, `title`, `artist`, `description`, `categories`, `reviewRating`, `ageRating`) VALUES (NEW.`rowid`, NEW.`uid`, NEW.`genres`, NEW.`title`, NEW.`artist`, NEW.`description`, NEW.`categories`, NEW.`reviewRating`, NEW.`ageRating`); END")
      }

      // For each table, builds the expected TableInfo, reads the live one with TableInfo.read and
      // compares them. Tables are checked in a fixed order (video, audio, genre, image, track,
      // category, video_fts, audio_fts), and the first mismatch returns false with an
      // expected-versus-found message, so only one bad table is reported per open.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsVideo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and origin: here uid is NOT NULL and the first (and only) key column, while position 0
        // on the other columns means they are not part of the key.
        _columnsVideo.put("uid", TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("genres", TableInfo.Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("director", TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("ageRatingAdvisory", TableInfo.Column("ageRatingAdvisory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("reviewRating", TableInfo.Column("reviewRating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("cast", TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("releaseDate", TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("ageRating", TableInfo.Column("ageRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("durationMinutes", TableInfo.Column("durationMinutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("prerollAdGroups", TableInfo.Column("prerollAdGroups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("itemUids", TableInfo.Column("itemUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("season", TableInfo.Column("season", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("episode", TableInfo.Column("episode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("attributes", TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected video table declares no foreign keys and no indices, matching the CREATE
        // TABLE statement above.
        val _foreignKeysVideo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideo: TableInfo = TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo)
        val _existingVideo: TableInfo = TableInfo.read(connection, "video")
        // Returns at once, so the tables after video are not checked when video already differs.
        if (!_infoVideo.equals(_existingVideo)) {
          return ValidationResult(false, """
              |video(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity).
              | Expected:
              |""".trimMargin() + _infoVideo + """
              |
              | Found:
              |""".trimMargin() + _existingVideo)
        }
        // Audio is checked the same way: uid is the single key column and every other column is
        // nullable.
        val _columnsAudio: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAudio.put("uid", TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("genres", TableInfo.Column("genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("artist", TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("length", TableInfo.Column("length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("reviewRating", TableInfo.Column("reviewRating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("ageRating", TableInfo.Column("ageRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("itemUids", TableInfo.Column("itemUids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAudio.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAudio: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAudio: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAudio: TableInfo = TableInfo("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio)
        val _existingAudio: TableInfo = TableInfo.read(connection, "audio")
        if (!_infoAudio.equals(_existingAudio)) {
          return ValidationResult(false, """
              |audio(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity).
              | Expected:
              |""".trimMargin() + _infoAudio + """
              |
              | Found:
              |""".trimMargin() + _existingAudio)
        }
        // In genre the key is rowId at position 1, while uid and contentType are NOT NULL but have
        // position 0, which matches the autoincrement key in the CREATE statement.
        val _columnsGenre: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGenre.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenre.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenre: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGenre: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGenre: TableInfo = TableInfo("genre", _columnsGenre, _foreignKeysGenre, _indicesGenre)
        val _existingGenre: TableInfo = TableInfo.read(connection, "genre")
        if (!_infoGenre.equals(_existingGenre)) {
          return ValidationResult(false, """
              |genre(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity).
              | Expected:
              |""".trimMargin() + _infoGenre + """
              |
              | Found:
              |""".trimMargin() + _existingGenre)
        }
        // Image expects contentUid and imageType NOT NULL and url, width and height nullable, with
        // rowId as the only key.
        val _columnsImage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsImage.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImage.put("contentUid", TableInfo.Column("contentUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImage.put("imageType", TableInfo.Column("imageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImage.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImage.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImage.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesImage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoImage: TableInfo = TableInfo("image", _columnsImage, _foreignKeysImage, _indicesImage)
        val _existingImage: TableInfo = TableInfo.read(connection, "image")
        if (!_infoImage.equals(_existingImage)) {
          return ValidationResult(false, """
              |image(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ImageEntity).
              | Expected:
              |""".trimMargin() + _infoImage + """
              |
              | Found:
              |""".trimMargin() + _existingImage)
        }
        // Track expects contentUid and trackContentType NOT NULL; type, language and description
        // may be null.
        val _columnsTrack: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrack.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrack.put("contentUid", TableInfo.Column("contentUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrack.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrack.put("language", TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrack.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrack.put("trackContentType", TableInfo.Column("trackContentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrack: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrack: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrack: TableInfo = TableInfo("track", _columnsTrack, _foreignKeysTrack, _indicesTrack)
        val _existingTrack: TableInfo = TableInfo.read(connection, "track")
        if (!_infoTrack.equals(_existingTrack)) {
          return ValidationResult(false, """
              |track(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.TrackEntity).
              | Expected:
              |""".trimMargin() + _infoTrack + """
              |
              | Found:
              |""".trimMargin() + _existingTrack)
        }
        // Category expects uid and contentType NOT NULL; title and subcategories may be null.
        val _columnsCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCategory.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("subcategories", TableInfo.Column("subcategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory)
        val _existingCategory: TableInfo = TableInfo.read(connection, "category")
        if (!_infoCategory.equals(_existingCategory)) {
          return ValidationResult(false, """
              |category(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        // The FTS check uses a set of column names rather than typed columns, since the virtual
        // table's column types are not compared here.
        val _columnsVideoFts: MutableSet<String> = mutableSetOf()
        _columnsVideoFts.add("uid")
        _columnsVideoFts.add("genres")
        _columnsVideoFts.add("title")
        _columnsVideoFts.add("subtitle")
        _columnsVideoFts.add("description")
        _columnsVideoFts.add("director")
        _columnsVideoFts.add("categories")
        _columnsVideoFts.add("reviewRating")
        _columnsVideoFts.add("cast")
        _columnsVideoFts.add("releaseDate")
        _columnsVideoFts.add("ageRating")
        // The creation SQL is passed in as well, so options parsed from it, such as the tokenizer
        // and the content table, are part of the comparison along with the columns.
        val _infoVideoFts: FtsTableInfo = FtsTableInfo("video_fts", _columnsVideoFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `video_fts` USING FTS4(`uid` TEXT NOT NULL, `genres` TEXT, `title` TEXT, `subtitle` TEXT, `description` TEXT, `director` TEXT, `categories` TEXT, `reviewRating` INTEGER, `cast` TEXT, `releaseDate` TEXT, `ageRating` TEXT, tokenize=porter `remove_diacritics=1`, content=`video`)")
        val _existingVideoFts: FtsTableInfo = FtsTableInfo.read(connection, "video_fts")
        if (!_infoVideoFts.equals(_existingVideoFts)) {
          return ValidationResult(false, """
              |video_fts(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.virtual.VideoFtsEntity).
              | Expected:
              |""".trimMargin() + _infoVideoFts + """
              |
              | Found:
              |""".trimMargin() + _existingVideoFts)
        }
        // The audio_fts set holds eight columns, matching the audio_fts CREATE statement column
        // for column.
        val _columnsAudioFts: MutableSet<String> = mutableSetOf()
        _columnsAudioFts.add("uid")
        _columnsAudioFts.add("genres")
        _columnsAudioFts.add("title")
        _columnsAudioFts.add("artist")
        _columnsAudioFts.add("description")
        _columnsAudioFts.add("categories")
        _columnsAudioFts.add("reviewRating")
        _columnsAudioFts.add("ageRating")
        val _infoAudioFts: FtsTableInfo = FtsTableInfo("audio_fts", _columnsAudioFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `audio_fts` USING FTS4(`uid` TEXT NOT NULL, `genres` TEXT, `title` TEXT, `artist` TEXT, `description` TEXT, `categories` TEXT, `reviewRating` INTEGER, `ageRating` TEXT, tokenize=porter `remove_diacritics=1`, content=`audio`)")
        val _existingAudioFts: FtsTableInfo = FtsTableInfo.read(connection, "audio_fts")
        if (!_infoAudioFts.equals(_existingAudioFts)) {
          return ValidationResult(false, """
              |audio_fts(au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.virtual.AudioFtsEntity).
              | Expected:
              |""".trimMargin() + _infoAudioFts + """
              |
              | Found:
              |""".trimMargin() + _existingAudioFts)
        }
        // Reached only when all eight tables matched.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * FTS virtual tables cannot carry SQLite triggers, so the shadow map tells the tracker to watch
   * video for queries on video_fts and audio for queries on audio_fts. The view map stays empty
   * because this schema defines no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    _shadowTablesMap.put("video_fts", "video")
    _shadowTablesMap.put("audio_fts", "audio")
    // The names passed here must cover every table a DAO query reads; a table left out would never
    // trigger re-runs of observable queries.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "video", "audio", "genre", "image", "track", "category", "video_fts", "audio_fts")
  }

  /**
   * Empties every table listed, FTS indexes included; false is passed, which fits the fact that
   * none of these tables declares foreign keys.
   */
  public override fun clearAllTables() {
    super.performClear(false, "video", "audio", "genre", "image", "track", "category", "video_fts", "audio_fts")
  }

  /**
   * Keyed by DAO interface, with each value taken from the matching implementation, so the type
   * converters each DAO needs can be checked against those supplied to the database.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(VideoDao::class, VideoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AudioDao::class, AudioDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GenreDao::class, GenreDao_Impl.requiredConverters)
    _typeConvertersMap.put(ImageDao::class, ImageDao_Impl.requiredConverters)
    _typeConvertersMap.put(TrackDao::class, TrackDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: this database declares no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no automatic migrations are contributed for moving between schema
   * versions.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor forces its lazy field, so repeated calls return the same DAO instance.
   */
  public override fun videoDao(): VideoDao = _videoDao.value

  public override fun audioDao(): AudioDao = _audioDao.value

  public override fun genreDao(): GenreDao = _genreDao.value

  public override fun imageDao(): ImageDao = _imageDao.value

  public override fun trackDao(): TrackDao = _trackDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value
}
