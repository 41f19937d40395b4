/*
 * Stores WineryCategory rows (id, name and a deleted flag) and reads back only those not flagged
 * as deleted. Every adapter-backed write follows one pattern: open a transaction on the shared
 * database, hand the entity or list to an insert, update or delete adapter built in the
 * constructor, mark success and end in finally, so a failure rolls the call back. Two shared
 * statements physically remove either the flagged rows or the whole table. listAll returns
 * LiveData that reruns on every change to the table, listAllSingle runs the same filtered query
 * once per subscription, and overrideData hands straight off to the interface's default body.
 */
package com.evlera.android.vinari.bilovice.data.repository.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlera.android.vinari.bilovice.data.entities.WineryCategory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WineryCategoryDao_Impl implements WineryCategoryDao {
  // Database behind every adapter and query here; each write method opens its transaction on it.
  private final RoomDatabase __db;

  // Used only by insert; ABORT makes a second row with an existing id fail the statement.
  private final EntityInsertionAdapter<WineryCategory> __insertionAdapterOfWineryCategory;

  // REPLACE removes any row with the same id and writes the new values in its place.
  private final EntityInsertionAdapter<WineryCategory> __insertionAdapterOfWineryCategory_1;

  // Deletes by id alone; the name and deleted values of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<WineryCategory> __deletionAdapterOfWineryCategory;

  private final EntityDeletionOrUpdateAdapter<WineryCategory> __updateAdapterOfWineryCategory;

  // Physical removal of rows already flagged deleted, kept compiled for reuse across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WineryCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWineryCategory = new EntityInsertionAdapter<WineryCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `WineryCategory` (`id`,`name`,`deleted`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WineryCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false; listAll filters on 0 and deleteDeleted
        // removes 1.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // insertAll, replace and replaceAll share the REPLACE adapter; only insert aborts on an existing id.
    this.__insertionAdapterOfWineryCategory_1 = new EntityInsertionAdapter<WineryCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WineryCategory` (`id`,`name`,`deleted`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WineryCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfWineryCategory = new EntityDeletionOrUpdateAdapter<WineryCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WineryCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WineryCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWineryCategory = new EntityDeletionOrUpdateAdapter<WineryCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WineryCategory` SET `id` = ?,`name` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WineryCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Position 4 repeats the id for the WHERE clause while position 1 sets the same value, so
        // the key stays and an id with no row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so wineryCategory names the same
        // table as WineryCategory.
        final String _query = "DELETE FROM wineryCategory WHERE deleted = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wineryCategory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WineryCategory category) {
    // Room throws here if this blocking call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws before setTransactionSuccessful, so endTransaction rolls back and
      // the exception reaches the caller.
      __insertionAdapterOfWineryCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends WineryCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a failing row undoes the rest, and an empty list
      // commits with nothing written.
      __insertionAdapterOfWineryCategory_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final WineryCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWineryCategory_1.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends WineryCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWineryCategory_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WineryCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row outright, whereas setting deleted and calling update only hides it from
      // listAll.
      __deletionAdapterOfWineryCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends WineryCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by id in the same transaction; ids with no row affect nothing.
      __deletionAdapterOfWineryCategory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WineryCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWineryCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends WineryCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element by its own id in one transaction; a failure undoes those made before
      // it.
      __updateAdapterOfWineryCategory.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void overrideData(final List<WineryCategory> data, final Function0<Unit> onDone) {
    // Calls the interface's default body directly, with no transaction opened here; data and
    // onDone are passed on unchanged.
    WineryCategoryDao.DefaultImpls.overrideData(WineryCategoryDao_Impl.this, data, onDone);
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement returns for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    __db.beginTransaction();
    try {
      // After this, a category saved with deleted true no longer exists in the table at all.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, run and release order as deleteDeleted but with no WHERE clause, so every row
    // goes, flagged or not.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WineryCategory>> listAll() {
    // Rows flagged deleted are left out, so a soft-deleted category vanishes from this list while
    // its row stays until deleteDeleted runs.
    final String _sql = "SELECT * FROM wineryCategory WHERE deleted = 0";
    // Zero bind arguments; released only in finalize below, because the LiveData may run the
    // callable many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The watched table is WineryCategory; any write above invalidates it and makes the LiveData
    // rerun the callable while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WineryCategory"}, false, new Callable<List<WineryCategory>>() {
      @Override
      public List<WineryCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name each run; a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<WineryCategory> _result = new ArrayList<WineryCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WineryCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            // Any non-zero value would read as true, but the WHERE clause only lets through rows
            // holding 0, so every item here has deleted false.
            _tmpDeleted = _tmp != 0;
            _item = new WineryCategory(_tmpId,_tmpName,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to its pool once the callable is collected, as no single run
      // marks its last use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WineryCategory>> listAllSingle() {
    final String _sql = "SELECT * FROM wineryCategory WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // One-shot form of listAll: each subscription runs the filtered query once and emits the list,
    // empty when no undeleted rows exist.
    return RxRoom.createSingle(new Callable<List<WineryCategory>>() {
      @Override
      public List<WineryCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<WineryCategory> _result = new ArrayList<WineryCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WineryCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            // Same conversion as in listAll: only 0 reaches here, so the flag reads false.
            _tmpDeleted = _tmp != 0;
            _item = new WineryCategory(_tmpId,_tmpName,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
