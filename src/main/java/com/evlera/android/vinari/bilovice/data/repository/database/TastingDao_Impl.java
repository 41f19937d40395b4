/*
 * Stores and reads Tasting rows through Room. Every blocking write opens a transaction on the
 * shared database, runs one entity adapter or shared statement, marks success and ends it, so an
 * exception thrown before that mark rolls the write back. Besides the insert, replace,
 * delete-by-id and update-by-id adapters, shared statements remove rows flagged deleted, rows
 * whose date string sorts before a given value, both of these at once, or every row. listAll maps
 * cursor rows back to Tasting objects and republishes them as LiveData whenever the Tasting table
 * changes.
 */
package com.evlera.android.vinari.bilovice.data.repository.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlera.android.vinari.bilovice.data.entities.Tasting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TastingDao_Impl implements TastingDao {
  // The database every adapter, statement and query here is built on, and the owner of the
  // transactions the write methods open.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tasting> __insertionAdapterOfTasting;

  private final EntityInsertionAdapter<Tasting> __insertionAdapterOfTasting_1;

  private final EntityDeletionOrUpdateAdapter<Tasting> __deletionAdapterOfTasting;

  private final EntityDeletionOrUpdateAdapter<Tasting> __updateAdapterOfTasting;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteObsolete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIrrelevant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TastingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes an insert with an existing id throw, which skips setTransactionSuccessful in
    // insert and rolls the transaction back.
    this.__insertionAdapterOfTasting = new EntityInsertionAdapter<Tasting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Tasting` (`id`,`date`,`wineryId`,`hasReservation`,`deleted`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tasting value) {
        stmt.bindLong(1, value.getId());
        // A null date is bound as SQL NULL; such a row never matches the date < ? deletes below.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getWineryId());
        final int _tmp;
        // hasReservation and deleted are written as 1 or 0, and listAll maps any nonzero value
        // back to true.
        _tmp = value.getHasReservation() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    // insertAll, replace and replaceAll share the REPLACE adapter; only insert aborts on an existing id.
    this.__insertionAdapterOfTasting_1 = new EntityInsertionAdapter<Tasting>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes a row with the same id and inserts the new one, so within one list the
        // last item carrying a given id wins.
        return "INSERT OR REPLACE INTO `Tasting` (`id`,`date`,`wineryId`,`hasReservation`,`deleted`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tasting value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getWineryId());
        final int _tmp;
        _tmp = value.getHasReservation() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    // Matches on id only; the remaining fields of the given Tasting are ignored.
    this.__deletionAdapterOfTasting = new EntityDeletionOrUpdateAdapter<Tasting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Tasting` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tasting value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTasting = new EntityDeletionOrUpdateAdapter<Tasting>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched from the same getId, so the key is never changed; an id not
        // in the table updates no row and raises no error.
        return "UPDATE OR ABORT `Tasting` SET `id` = ?,`date` = ?,`wineryId` = ?,`hasReservation` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tasting value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getWineryId());
        final int _tmp;
        _tmp = value.getHasReservation() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tasting WHERE deleted = 1";
        return _query;
      }
    };
    // Compares the date column with the bound string by SQLite text ordering, so the result
    // depends on both sides using a format that sorts the same way as the dates.
    this.__preparedStmtOfDeleteObsolete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tasting WHERE date < ?";
        return _query;
      }
    };
    // A row is removed if either condition holds; for example, a row with deleted = 0 and a NULL
    // date survives, because NULL < ? is never true.
    this.__preparedStmtOfDeleteIrrelevant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // date is compared as text, which orders by day because both sides are "yyyy-MM-dd".
        final String _query = "DELETE FROM Tasting WHERE deleted = 1 OR date < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tasting";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Tasting tasting) {
    // Room's guard throws if this blocking call runs inside a suspending transaction; it runs
    // before beginTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTasting.insert(tasting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Tasting> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item goes through the REPLACE statement within this one transaction, so one failing
      // item rolls back the whole list.
      __insertionAdapterOfTasting_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final Tasting tasting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTasting_1.insert(tasting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends Tasting> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTasting_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Tasting tasting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows returned by handle is dropped, so a missing id is not reported.
      __deletionAdapterOfTasting.handle(tasting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends Tasting> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTasting.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Tasting tasting) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is dropped here, so an update of an absent id looks like
      // success.
      __updateAdapterOfTasting.handle(tasting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends Tasting> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every item in one transaction, and a throw on any item undoes all of them.
      __updateAdapterOfTasting.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void overrideData(final List<Tasting> data, final Function0<Unit> onDone) {
    // Wraps the interface's default overrideData body in one transaction, so the DAO calls made
    // there nest inside it and commit or roll back together; onDone is only passed through to that
    // body.
    __db.beginTransaction();
    try {
      TastingDao.DefaultImpls.overrideData(TastingDao_Impl.this, data, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is freed even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  @Override
  public void deleteObsolete(final String now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObsolete.acquire();
    int _argIndex = 1;
    // A null now is bound as SQL NULL, and date < NULL is never true, so the call then deletes
    // nothing.
    if (now == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, now);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteObsolete.release(_stmt);
    }
  }

  @Override
  public void deleteIrrelevant(final String now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIrrelevant.acquire();
    int _argIndex = 1;
    // With a null now, only the deleted = 1 half of the condition can match, so the call removes
    // only the flagged rows.
    if (now == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, now);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIrrelevant.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table in one statement, and LiveData from listAll reruns after the commit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tasting>> listAll() {
    final String _sql = "SELECT * FROM Tasting";
    // Acquired once with no parameters and reused by every rerun, then returned to Room's pool
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the mapping whenever the Tasting table is invalidated while the LiveData is active;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tasting"}, false, new Callable<List<Tasting>>() {
      @Override
      public List<Tasting> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name on each run, so a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfWineryId = CursorUtil.getColumnIndexOrThrow(_cursor, "wineryId");
          final int _cursorIndexOfHasReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReservation");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<Tasting> _result = new ArrayList<Tasting>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tasting _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final long _tmpWineryId;
            _tmpWineryId = _cursor.getLong(_cursorIndexOfWineryId);
            final boolean _tmpHasReservation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasReservation);
            // Any nonzero stored value becomes true, matching the 1 or 0 the adapters write.
            _tmpHasReservation = _tmp != 0;
            final boolean _tmpDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_1 != 0;
            _item = new Tasting(_tmpId,_tmpDate,_tmpWineryId,_tmpHasReservation,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a Tasting throws, while the query object stays
          // for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
