/*
 * Implements the VintnerEvent data access object on top of Room. Each write method runs one
 * prepared statement or entity adapter in its own transaction. The two read methods map every
 * table row back into a VintnerEvent. The constructor builds four entity adapters and three shared
 * delete statements once, bound to the given database, and all later calls reuse them. Every
 * adapter binds the same seven columns that the readers look up by name, with wineryIds passing
 * through the shared BaseListConverters instance in both directions and deleted stored as an
 * integer. Reads come out either as LiveData that refreshes when the table changes or as a
 * one-shot Rx Single.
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

import com.evlera.android.vinari.bilovice.data.entities.VintnerEvent;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VintnerEventsDao_Impl implements VintnerEventsDao {
  // The same converter instance serves every adapter's bind and both readers, so a list written
  // through longListToString is read back by the matching stringToLongList call.
  private final BaseListConverters __baseListConverters = new BaseListConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VintnerEvent> __insertionAdapterOfVintnerEvent;

  private final EntityInsertionAdapter<VintnerEvent> __insertOrReplaceAdapterOfVintnerEvent;

  private final EntityDeletionOrUpdateAdapter<VintnerEvent> __deletionAdapterOfVintnerEvent;

  private final EntityDeletionOrUpdateAdapter<VintnerEvent> __updateAdapterOfVintnerEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteObsolete;

  // Adapters and statements are only described here; Room compiles their SQL against __db when
  // each is first acquired.
  public VintnerEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Used only by insert. OR ABORT makes a second row with an existing id fail with a constraint
    // error instead of overwriting it, and the transaction in insert then rolls back.
    this.__insertionAdapterOfVintnerEvent = new EntityInsertionAdapter<VintnerEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `VintnerEvent` (`id`,`dateFrom`,`dateTo`,`timeFrom`,`timeTo`,`wineryIds`,`deleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VintnerEvent value) {
        stmt.bindLong(1, value.getId());
        if (value.getDateFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTo());
        }
        if (value.getTimeFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeFrom());
        }
        if (value.getTimeTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeTo());
        }
        final String _tmp;
        // A null result from the converter is stored as NULL in column 6.
        _tmp = __baseListConverters.longListToString(value.getWineryIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1;
        // The boolean is stored as 1 or 0, which the deleted = 1 filter of deleteDeleted relies
        // on.
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Shared by insertAll, replace and replaceAll, so unlike insert, insertAll silently overwrites
    // a row whose id already exists.
    this.__insertOrReplaceAdapterOfVintnerEvent = new EntityInsertionAdapter<VintnerEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VintnerEvent` (`id`,`dateFrom`,`dateTo`,`timeFrom`,`timeTo`,`wineryIds`,`deleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VintnerEvent value) {
        stmt.bindLong(1, value.getId());
        if (value.getDateFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTo());
        }
        if (value.getTimeFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeFrom());
        }
        if (value.getTimeTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeTo());
        }
        final String _tmp;
        _tmp = __baseListConverters.longListToString(value.getWineryIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    // Matches on id alone, so every other field of the passed entity is ignored; an entity whose
    // id is not in the table deletes nothing and raises no error.
    this.__deletionAdapterOfVintnerEvent = new EntityDeletionOrUpdateAdapter<VintnerEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VintnerEvent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VintnerEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches; if no row has that id nothing changes. OR
    // ABORT turns a constraint failure into an exception.
    this.__updateAdapterOfVintnerEvent = new EntityDeletionOrUpdateAdapter<VintnerEvent>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `VintnerEvent` SET `id` = ?,`dateFrom` = ?,`dateTo` = ?,`timeFrom` = ?,`timeTo` = ?,`wineryIds` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VintnerEvent value) {
        stmt.bindLong(1, value.getId());
        if (value.getDateFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateFrom());
        }
        if (value.getDateTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTo());
        }
        if (value.getTimeFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeFrom());
        }
        if (value.getTimeTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeTo());
        }
        final String _tmp;
        _tmp = __baseListConverters.longListToString(value.getWineryIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Position 8 fills the WHERE id and is read from the same getter as position 1, so the SET
        // of id never moves a row to a different key.
        stmt.bindLong(8, value.getId());
      }
    };
    // Each SharedSQLiteStatement hands out one compiled statement at a time, which must be given
    // back with release after use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VintnerEvent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VintnerEvent WHERE deleted = 1";
        return _query;
      }
    };
    // The single placeholder is bound anew on every call in deleteObsolete.
    this.__preparedStmtOfDeleteObsolete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VintnerEvent WHERE dateTo < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VintnerEvent vintnerEvent) {
    // Room refuses this blocking call while a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    // Committed only if setTransactionSuccessful is reached; an exception from the adapter skips
    // it, so endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVintnerEvent.insert(vintnerEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends VintnerEvent> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction: if any row fails, none of the list is kept. An
      // empty list just commits an empty transaction.
      __insertOrReplaceAdapterOfVintnerEvent.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final VintnerEvent vintnerEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same SQL as insertAll, for a single entity.
      __insertOrReplaceAdapterOfVintnerEvent.insert(vintnerEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends VintnerEvent> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertOrReplaceAdapterOfVintnerEvent.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VintnerEvent vintnerEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows removed, which is dropped here, so callers cannot tell
      // whether the row existed.
      __deletionAdapterOfVintnerEvent.handle(vintnerEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends VintnerEvent> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity of the list by its id, all inside one transaction.
      __deletionAdapterOfVintnerEvent.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VintnerEvent vintnerEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in delete, the affected-row count from handle is dropped.
      __updateAdapterOfVintnerEvent.handle(vintnerEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends VintnerEvent> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element, all inside one transaction.
      __updateAdapterOfVintnerEvent.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void overrideData(final List<VintnerEvent> data, final Function0<Unit> onDone) {
    // Runs the interface's default body inside one transaction that is committed only if that body
    // returns without throwing, so whatever it writes becomes visible together.
    __db.beginTransaction();
    try {
      VintnerEventsDao.DefaultImpls.overrideData(VintnerEventsDao_Impl.this, data, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // This overload empties the whole table, unlike deleteAll with a list, which removes only the
    // listed ids.
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it goes back to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The removed-row count is ignored; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    __db.beginTransaction();
    try {
      // Removes rows whose flag was stored as 1, which every adapter writes for a true deleted
      // value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  // Deletes every event whose dateTo sorts before now. A null argument binds SQL NULL, and
  // comparing with NULL matches no row, so nothing is deleted.
  @Override
  public void deleteObsolete(final String now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObsolete.acquire();
    // The statement object is shared, so each call binds its own value before running it.
    int _argIndex = 1;
    if (now == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, now);
    }
    __db.beginTransaction();
    try {
      // dateTo is compared as text, so the result is chronological only when stored and passed
      // values share a format whose text order follows time order; for example "9" sorts after
      // "10".
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteObsolete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VintnerEvent>> listAll() {
    // No filter is applied, so rows flagged deleted are returned too.
    final String _sql = "SELECT * FROM VintnerEvent";
    // The query has zero arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs call() when the LiveData becomes active and again after each write that
    // invalidates the VintnerEvent table; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VintnerEvent"}, false, new Callable<List<VintnerEvent>>() {
      @Override
      public List<VintnerEvent> call() throws Exception {
        // The cursor is not copied into memory first, and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
          final int _cursorIndexOfWineryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "wineryIds");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // getCount sizes the list up front; an empty table yields an empty list, never null.
          final List<VintnerEvent> _result = new ArrayList<VintnerEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VintnerEvent _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDateFrom;
            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            final String _tmpDateTo;
            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            final String _tmpTimeFrom;
            _tmpTimeFrom = _cursor.getString(_cursorIndexOfTimeFrom);
            final String _tmpTimeTo;
            _tmpTimeTo = _cursor.getString(_cursorIndexOfTimeTo);
            final List<Long> _tmpWineryIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfWineryIds);
            // Reverses the longListToString conversion used when binding.
            _tmpWineryIds = __baseListConverters.stringToLongList(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            // Any nonzero stored value reads as true, not just 1.
            _tmpDeleted = _tmp_1 != 0;
            // The argument order must match the constructor; dateFrom, dateTo, timeFrom and timeTo
            // are all strings, so a swap would compile but mix the fields.
            _item = new VintnerEvent(_tmpId,_tmpDateFrom,_tmpDateTo,_tmpTimeFrom,_tmpTimeTo,_tmpWineryIds,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused for every rerun, so it is released only when the callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VintnerEvent>> listAllSingle() {
    final String _sql = "SELECT * FROM VintnerEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike listAll, the query runs once per subscription and emits a single list; later writes
    // do not trigger a new emission.
    return RxRoom.createSingle(new Callable<List<VintnerEvent>>() {
      @Override
      public List<VintnerEvent> call() throws Exception {
        // Same row mapping as listAll, including rows flagged deleted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
          final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
          final int _cursorIndexOfWineryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "wineryIds");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<VintnerEvent> _result = new ArrayList<VintnerEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VintnerEvent _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDateFrom;
            _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            final String _tmpDateTo;
            _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            final String _tmpTimeFrom;
            _tmpTimeFrom = _cursor.getString(_cursorIndexOfTimeFrom);
            final String _tmpTimeTo;
            _tmpTimeTo = _cursor.getString(_cursorIndexOfTimeTo);
            final List<Long> _tmpWineryIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfWineryIds);
            _tmpWineryIds = __baseListConverters.stringToLongList(_tmp);
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new VintnerEvent(_tmpId,_tmpDateFrom,_tmpDateTo,_tmpTimeFrom,_tmpTimeTo,_tmpWineryIds,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is held until the callable is collected, since every subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
