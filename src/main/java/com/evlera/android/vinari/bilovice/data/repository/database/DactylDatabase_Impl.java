/*
 * Builds and opens the SQLite database behind eight tables through Room. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema at version 2, then
 * passes the resulting callback to the open-helper factory carried by the configuration.
 * createInvalidationTracker registers the same eight table names, so readers that observe any of
 * them are told when a write touches it. Each DAO accessor builds its DAO on first use, hands it
 * this database and caches it in a volatile field. clearAllTables empties every table in one
 * transaction and then checkpoints and vacuums the file.
 */
package com.evlera.android.vinari.bilovice.data.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Supplies the members declared abstract in DactylDatabase: the open helper, the invalidation
 * tracker, table clearing and one accessor per DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DactylDatabase_Impl extends DactylDatabase {
  // Each DAO field starts null and is assigned at most once, under the lock on this instance;
  // volatile lets the unlocked read in the accessor see a DAO fully built by another thread.
  private volatile AccommodationDao _accommodationDao;

  private volatile InfoDao _infoDao;

  private volatile NewsDao _newsDao;

  private volatile TastingDao _tastingDao;

  private volatile UserDao _userDao;

  private volatile VintnerEventsDao _vintnerEventDao;

  private volatile WineryCategoryDao _wineryCategoryDao;

  private volatile WineryDao _wineryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2 and two hashes. RoomOpenHelper compares the hash
    // stored in room_master_table with them when it opens the file, and calls the delegate's
    // create, drop, migrate and validate hooks as the stored version requires.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table has only `id` as primary key, with no foreign keys or indices, matching the
        // empty sets that onValidateSchema expects. Boolean fields such as deleted and full are
        // stored as INTEGER NOT NULL and dates as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Accommodation` (`id` INTEGER NOT NULL, `dateFrom` TEXT NOT NULL, `dateTo` TEXT NOT NULL, `wineryId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `full` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Info` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `visible` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `timestampUTC` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tasting` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `wineryId` INTEGER NOT NULL, `hasReservation` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // accessToken and data_id are the only nullable columns of User; onValidateSchema expects
        // notNull false for both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `accessToken` TEXT, `data_id` INTEGER, PRIMARY KEY(`id`))");
        // wineryIds is held in one nullable TEXT column rather than in a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VintnerEvent` (`id` INTEGER NOT NULL, `dateFrom` TEXT NOT NULL, `dateTo` TEXT NOT NULL, `timeFrom` TEXT NOT NULL, `timeTo` TEXT NOT NULL, `wineryIds` TEXT, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WineryCategory` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The table name is lowercase `winery`, unlike the other seven; the validation message
        // maps it to WineryReference. gps_lat and gps_lon are nullable REAL, so a winery may have
        // no position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `winery` (`id` INTEGER NOT NULL, `note` TEXT, `name` TEXT NOT NULL, `image` TEXT, `emails` TEXT, `address` TEXT, `addressSpecification` TEXT, `companyNumber` TEXT, `phoneNumbers` TEXT, `categoryIds` TEXT, `description` TEXT, `gps_lat` REAL, `gps_lon` REAL, `number` INTEGER NOT NULL, `isOpen` INTEGER NOT NULL, `webUrl` TEXT NOT NULL, `hasAccommodation` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is Room's bookkeeping table; it keeps one row that holds the schema
        // identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites the existing row, so recreating the
        // tables never fails on the primary key and never leaves two hashes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd729a60327d2565f0f7ad6199aeb67a6')");
      }

      // Drops all eight tables, then tells each registered callback about the destructive
      // migration, so the callbacks only ever see the file with the tables already gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Accommodation`");
        _db.execSQL("DROP TABLE IF EXISTS `Info`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
        _db.execSQL("DROP TABLE IF EXISTS `Tasting`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `VintnerEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `WineryCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `winery`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper runs this right after createAllTables, so callbacks see the new, empty
      // tables; the null check covers a builder that registered no callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before the invalidation tracker is initialised, because the tracker
      // sets up its tracking on the open database. User callbacks run last, once the tracker is
      // ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS sync triggers so that migrations can alter tables without them firing;
      // this schema declares no FTS shadow tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration, because the schema has no FTS triggers and no
      // views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in a fixed order and compares it with
      // TableInfo.read of the live file. It returns a failure at the first table that differs,
      // with the expected and found descriptions in the message, so later tables are not checked.
      // It reports success only when all eight match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccommodation = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, SQL type, notNull, primary-key position, default value
        // and where the definition came from. For example `id` gets position 1 as the sole key
        // column, and every other column gets 0.
        _columnsAccommodation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("dateTo", new TableInfo.Column("dateTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("wineryId", new TableInfo.Column("wineryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccommodation.put("full", new TableInfo.Column("full", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccommodation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccommodation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccommodation = new TableInfo("Accommodation", _columnsAccommodation, _foreignKeysAccommodation, _indicesAccommodation);
        final TableInfo _existingAccommodation = TableInfo.read(_db, "Accommodation");
        // Equality covers columns, foreign keys and indices. A column that was added, renamed,
        // retyped or made nullable on disk therefore fails validation here.
        if (! _infoAccommodation.equals(_existingAccommodation)) {
          return new RoomOpenHelper.ValidationResult(false, "Accommodation(com.evlera.android.vinari.bilovice.data.entities.Accommodation).\n"
                  + " Expected:\n" + _infoAccommodation + "\n"
                  + " Found:\n" + _existingAccommodation);
        }
        // Info declares `order` as INTEGER NOT NULL; the backticks in the CREATE statement let the
        // keyword serve as a column name.
        final HashMap<String, TableInfo.Column> _columnsInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInfo.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInfo = new TableInfo("Info", _columnsInfo, _foreignKeysInfo, _indicesInfo);
        final TableInfo _existingInfo = TableInfo.read(_db, "Info");
        if (! _infoInfo.equals(_existingInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "Info(com.evlera.android.vinari.bilovice.data.entities.Info).\n"
                  + " Expected:\n" + _infoInfo + "\n"
                  + " Found:\n" + _existingInfo);
        }
        // News differs from Info by the timestampUTC, deleted and read columns, all INTEGER NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(6);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("timestampUTC", new TableInfo.Column("timestampUTC", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(com.evlera.android.vinari.bilovice.data.entities.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Tasting links to a winery only through the plain wineryId integer; no foreign key is
        // declared or checked.
        final HashMap<String, TableInfo.Column> _columnsTasting = new HashMap<String, TableInfo.Column>(5);
        _columnsTasting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasting.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasting.put("wineryId", new TableInfo.Column("wineryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasting.put("hasReservation", new TableInfo.Column("hasReservation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTasting.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTasting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTasting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTasting = new TableInfo("Tasting", _columnsTasting, _foreignKeysTasting, _indicesTasting);
        final TableInfo _existingTasting = TableInfo.read(_db, "Tasting");
        if (! _infoTasting.equals(_existingTasting)) {
          return new RoomOpenHelper.ValidationResult(false, "Tasting(com.evlera.android.vinari.bilovice.data.entities.Tasting).\n"
                  + " Expected:\n" + _infoTasting + "\n"
                  + " Found:\n" + _existingTasting);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here, matching the `accessToken` TEXT column created without NOT NULL.
        _columnsUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("data_id", new TableInfo.Column("data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.evlera.android.vinari.bilovice.data.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // VintnerEvent keeps both dates and both times as separate NOT NULL TEXT columns; only
        // wineryIds may be null.
        final HashMap<String, TableInfo.Column> _columnsVintnerEvent = new HashMap<String, TableInfo.Column>(7);
        _columnsVintnerEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVintnerEvent.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVintnerEvent.put("dateTo", new TableInfo.Column("dateTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVintnerEvent.put("timeFrom", new TableInfo.Column("timeFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVintnerEvent.put("timeTo", new TableInfo.Column("timeTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVintnerEvent.put("wineryIds", new TableInfo.Column("wineryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVintnerEvent.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVintnerEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVintnerEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVintnerEvent = new TableInfo("VintnerEvent", _columnsVintnerEvent, _foreignKeysVintnerEvent, _indicesVintnerEvent);
        final TableInfo _existingVintnerEvent = TableInfo.read(_db, "VintnerEvent");
        if (! _infoVintnerEvent.equals(_existingVintnerEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "VintnerEvent(com.evlera.android.vinari.bilovice.data.entities.VintnerEvent).\n"
                  + " Expected:\n" + _infoVintnerEvent + "\n"
                  + " Found:\n" + _existingVintnerEvent);
        }
        // WineryCategory is the smallest table: id, name and the deleted flag.
        final HashMap<String, TableInfo.Column> _columnsWineryCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsWineryCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWineryCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWineryCategory.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWineryCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWineryCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWineryCategory = new TableInfo("WineryCategory", _columnsWineryCategory, _foreignKeysWineryCategory, _indicesWineryCategory);
        final TableInfo _existingWineryCategory = TableInfo.read(_db, "WineryCategory");
        if (! _infoWineryCategory.equals(_existingWineryCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "WineryCategory(com.evlera.android.vinari.bilovice.data.entities.WineryCategory).\n"
                  + " Expected:\n" + _infoWineryCategory + "\n"
                  + " Found:\n" + _existingWineryCategory);
        }
        // The initial capacity of 18 equals the number of columns in the CREATE statement for
        // `winery`.
        final HashMap<String, TableInfo.Column> _columnsWinery = new HashMap<String, TableInfo.Column>(18);
        _columnsWinery.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("emails", new TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("addressSpecification", new TableInfo.Column("addressSpecification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("companyNumber", new TableInfo.Column("companyNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("phoneNumbers", new TableInfo.Column("phoneNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("categoryIds", new TableInfo.Column("categoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("gps_lat", new TableInfo.Column("gps_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("gps_lon", new TableInfo.Column("gps_lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("isOpen", new TableInfo.Column("isOpen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // webUrl is NOT NULL although most other text fields of winery are nullable, so validation
        // also checks this difference.
        _columnsWinery.put("webUrl", new TableInfo.Column("webUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("hasAccommodation", new TableInfo.Column("hasAccommodation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWinery.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWinery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWinery = new HashSet<TableInfo.Index>(0);
        // The name must be given in lowercase because TableInfo.read looks the table up by this
        // exact name.
        final TableInfo _infoWinery = new TableInfo("winery", _columnsWinery, _foreignKeysWinery, _indicesWinery);
        final TableInfo _existingWinery = TableInfo.read(_db, "winery");
        if (! _infoWinery.equals(_existingWinery)) {
          return new RoomOpenHelper.ValidationResult(false, "winery(com.evlera.android.vinari.bilovice.data.entities.WineryReference).\n"
                  + " Expected:\n" + _infoWinery + "\n"
                  + " Found:\n" + _existingWinery);
        }
        // Reached only when every table matched; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d729a60327d2565f0f7ad6199aeb67a6", "aa9158951301365016b203d27682e4d8");
    // The builder takes the file name and the open callback from the configuration; a null name
    // gives an in-memory database under SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not open the file; the callback above first runs when a readable or
    // writable database is requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No FTS shadow tables or views exist, so both maps are empty. The table list must name every
  // table a query can observe; for example InfoDao's LiveData only refreshes because "Info" is
  // listed here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Accommodation", "Info", "News", "Tasting", "User", "VintnerEvent", "WineryCategory", "winery");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction, so either every table is emptied or, if one
      // delete throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Accommodation`");
      _db.execSQL("DELETE FROM `Info`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `Tasting`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `VintnerEvent`");
      _db.execSQL("DELETE FROM `WineryCategory`");
      _db.execSQL("DELETE FROM `winery`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction commits the deletes, or rolls them back if a delete threw, before
      // the file is compacted.
      super.endTransaction();
      // A full WAL checkpoint writes the logged pages back into the main file, so the VACUUM that
      // follows can reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one; the rows are deleted either way.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO quickly, and the
  // second check under the lock makes sure two threads that race on first use still share one
  // AccommodationDao_Impl.
  @Override
  public AccommodationDao accommodationDao() {
    if (_accommodationDao != null) {
      return _accommodationDao;
    } else {
      synchronized(this) {
        if(_accommodationDao == null) {
          _accommodationDao = new AccommodationDao_Impl(this);
        }
        return _accommodationDao;
      }
    }
  }

  // Same lazy, single-instance creation as accommodationDao, here for InfoDao_Impl.
  @Override
  public InfoDao infoDao() {
    if (_infoDao != null) {
      return _infoDao;
    } else {
      synchronized(this) {
        if(_infoDao == null) {
          _infoDao = new InfoDao_Impl(this);
        }
        return _infoDao;
      }
    }
  }

  // Same lazy, single-instance creation as accommodationDao, here for NewsDao_Impl.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Same lazy, single-instance creation as accommodationDao, here for TastingDao_Impl.
  @Override
  public TastingDao tastingDao() {
    if (_tastingDao != null) {
      return _tastingDao;
    } else {
      synchronized(this) {
        if(_tastingDao == null) {
          _tastingDao = new TastingDao_Impl(this);
        }
        return _tastingDao;
      }
    }
  }

  // Same lazy, single-instance creation as accommodationDao, here for UserDao_Impl.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy, single-instance creation as accommodationDao, here for VintnerEventsDao_Impl.
  @Override
  public VintnerEventsDao vintnerEventDao() {
    if (_vintnerEventDao != null) {
      return _vintnerEventDao;
    } else {
      synchronized(this) {
        if(_vintnerEventDao == null) {
          _vintnerEventDao = new VintnerEventsDao_Impl(this);
        }
        return _vintnerEventDao;
      }
    }
  }

  // Same lazy, single-instance creation as accommodationDao, here for WineryCategoryDao_Impl.
  @Override
  public WineryCategoryDao wineryCategoryDao() {
    if (_wineryCategoryDao != null) {
      return _wineryCategoryDao;
    } else {
      synchronized(this) {
        if(_wineryCategoryDao == null) {
          _wineryCategoryDao = new WineryCategoryDao_Impl(this);
        }
        return _wineryCategoryDao;
      }
    }
  }

  // Same lazy, single-instance creation as accommodationDao, here for WineryDao_Impl.
  @Override
  public WineryDao wineryDao() {
    if (_wineryDao != null) {
      return _wineryDao;
    } else {
      synchronized(this) {
        if(_wineryDao == null) {
          _wineryDao = new WineryDao_Impl(this);
        }
        return _wineryDao;
      }
    }
  }
}
