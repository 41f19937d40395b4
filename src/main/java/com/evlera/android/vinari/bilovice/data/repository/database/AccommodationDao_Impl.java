/*
 * Reads and writes Accommodation rows in SQLite through Room. Each write method runs one prepared
 * adapter or shared statement inside its own transaction. The transaction is begun, marked
 * successful after the work, and ended in a finally block, so a thrown exception rolls the change
 * back. listAll returns LiveData that runs the query again whenever the Accommodation table is
 * invalidated. overrideData hands its work to the interface's default implementation inside one
 * outer transaction.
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

import com.evlera.android.vinari.bilovice.data.entities.Accommodation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public final class AccommodationDao_Impl implements AccommodationDao {
  /**
   * Database that every adapter and statement is bound to; all transactions below begin and end on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert: with OR ABORT, a row whose id already exists makes the statement fail,
   * and the surrounding transaction is rolled back.
   */
  private final EntityInsertionAdapter<Accommodation> __insertionAdapterOfAccommodation;

  /**
   * Shared by insertAll, replace and replaceAll: with OR REPLACE, an existing row with the same id
   * is removed and the new values are written in its place.
   */
  private final EntityInsertionAdapter<Accommodation> __insertionAdapterOfAccommodation_1;

  /**
   * Deletes match on id alone, so an object carrying only the right id is enough to remove its
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<Accommodation> __deletionAdapterOfAccommodation;

  private final EntityDeletionOrUpdateAdapter<Accommodation> __updateAdapterOfAccommodation;

  /**
   * Shared statements keep one compiled statement for reuse; each caller must acquire it and
   * release it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRedundant;

  public AccommodationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccommodation = new EntityInsertionAdapter<Accommodation>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indices 1 to 6 in bind below.
        return "INSERT OR ABORT INTO `Accommodation` (`id`,`dateFrom`,`dateTo`,`wineryId`,`deleted`,`full`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Accommodation value) {
        stmt.bindLong(1, value.getId());
        // A null date is stored as SQL NULL, and listAll turns it back into null.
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
        stmt.bindLong(4, value.getWineryId());
        final int _tmp;
        // Booleans are stored as 0 or 1; listAll reads any nonzero value back as true.
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFull() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__insertionAdapterOfAccommodation_1 = new EntityInsertionAdapter<Accommodation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Accommodation` (`id`,`dateFrom`,`dateTo`,`wineryId`,`deleted`,`full`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Accommodation value) {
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
        stmt.bindLong(4, value.getWineryId());
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFull() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__deletionAdapterOfAccommodation = new EntityDeletionOrUpdateAdapter<Accommodation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Accommodation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Accommodation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccommodation = new EntityDeletionOrUpdateAdapter<Accommodation>(__db) {
      @Override
      public String createQuery() {
        // Parameter 7 is the WHERE id and is bound to the same id as column 1, so the row keeps
        // its key; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `Accommodation` SET `id` = ?,`dateFrom` = ?,`dateTo` = ?,`wineryId` = ?,`deleted` = ?,`full` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Accommodation value) {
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
        stmt.bindLong(4, value.getWineryId());
        final int _tmp;
        _tmp = value.getDeleted() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFull() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Binds the WHERE clause to the object's id.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Accommodation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRedundant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row goes if it is flagged deleted or full, or if its dateTo sorts before the bound
        // threshold. A NULL threshold or a NULL dateTo makes that last test never true, so only
        // flagged rows are removed.
        final String _query = "DELETE FROM Accommodation where deleted = 1 OR `full` = 1 OR dateTo < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Accommodation accommodation) {
    // Room's guard against calling this blocking method while a suspending transaction is open on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccommodation.insert(accommodation);
      // Without this mark, endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Accommodation> accommodations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element undoes the rows
      // already written from it; an empty list commits nothing.
      __insertionAdapterOfAccommodation_1.insert(accommodations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final Accommodation accommodation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccommodation_1.insert(accommodation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends Accommodation> accommodations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccommodation_1.insert(accommodations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Accommodation accommodation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id matches; a missing row is not an error and just affects nothing.
      __deletionAdapterOfAccommodation.handle(accommodation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends Accommodation> accommodations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction and commit together.
      __deletionAdapterOfAccommodation.handleMultiple(accommodations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Accommodation accommodation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id, and every column is overwritten from the object.
      __updateAdapterOfAccommodation.handle(accommodation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends Accommodation> accommodations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccommodation.handleMultiple(accommodations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void overrideData(List<Accommodation> data, final String pastThreshold,
      Function0<Unit> onDone) {
    // Writes that the default implementation makes through this DAO begin nested transactions
    // inside this one, so they take effect only when this outer transaction commits.
    __db.beginTransaction();
    try {
      // The interface's default body is reached through DefaultImpls with this instance, so its
      // calls go to the methods of this class.
      AccommodationDao.DefaultImpls.overrideData(AccommodationDao_Impl.this, data, pastThreshold, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block, so the shared statement
    // goes back for reuse even when the delete throws.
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
  public void deleteRedundant(final String pastThreshold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRedundant.acquire();
    // The threshold is bound before the transaction starts; for a null threshold see the note on
    // the query above.
    if (pastThreshold == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pastThreshold);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing also clears the bound threshold before the statement is reused.
      __preparedStmtOfDeleteRedundant.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Accommodation>> listAll() {
    final String _sql = "SELECT * FROM Accommodation";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which changes trigger a new query. false means the callable does not
    // run inside a transaction. The callable runs again on each invalidation while the LiveData
    // has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Accommodation"}, false, new Callable<List<Accommodation>>() {
      @Override
      public List<Accommodation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per query rather than once per row; a missing column
          // throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfWineryId = CursorUtil.getColumnIndexOrThrow(_cursor, "wineryId");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
          // Sized from the row count so the list need not grow while rows are added.
          final List<Accommodation> _result = new ArrayList<Accommodation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Accommodation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDateFrom;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmpDateFrom = null;
            } else {
              _tmpDateFrom = _cursor.getString(_cursorIndexOfDateFrom);
            }
            final String _tmpDateTo;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmpDateTo = null;
            } else {
              _tmpDateTo = _cursor.getString(_cursorIndexOfDateTo);
            }
            final long _tmpWineryId;
            _tmpWineryId = _cursor.getLong(_cursorIndexOfWineryId);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            final boolean _tmpFull;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFull);
            _tmpFull = _tmp_1 != 0;
            // Arguments follow the constructor order id, dateFrom, dateTo, wineryId, deleted,
            // full.
            _item = new Accommodation(_tmpId,_tmpDateFrom,_tmpDateTo,_tmpWineryId,_tmpDeleted,_tmpFull);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same pooled query serves every run of the callable, so it is released only when the
        // callable itself is finalized, not after each run.
        _statement.release();
      }
    });
  }
}
