/*
 * Implements InfoDao over the `Info` table of the shared RoomDatabase. Each write opens a
 * transaction, runs one of the adapters or shared statements built once in the constructor, marks
 * the transaction successful and ends it in a finally block, so a throw rolls the write back.
 * Reads bind their arguments into a pooled query. They return either LiveData that reruns the
 * query whenever the invalidation tracker reports a change to Info, or a Single that runs it once
 * per subscription. overrideData wraps the interface's default body in one transaction.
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

import com.evlera.android.vinari.bilovice.data.entities.Info;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoDao_Impl implements InfoDao {
  // The database that owns every transaction, statement and invalidation notice used by this DAO.
  private final RoomDatabase __db;

  // Backs insert only: OR ABORT makes an existing id raise a constraint error, which rolls back
  // that call's transaction.
  private final EntityInsertionAdapter<Info> __insertionAdapterOfInfo;

  private final EntityInsertionAdapter<Info> __insertionAdapterOfInfo_1;

  // Deletes match rows by id alone; the other fields of the passed Info are ignored.
  private final EntityDeletionOrUpdateAdapter<Info> __deletionAdapterOfInfo;

  // Backs update and updateAll: rewrites every column of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<Info> __updateAdapterOfInfo;

  // Shared statements are compiled once and reused; each use acquires the statement and must
  // release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetRead;

  public InfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfo = new EntityInsertionAdapter<Info>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Info` (`id`,`title`,`content`,`visible`,`order`) VALUES (?,?,?,?,?)";
      }

      // A null title or content binds SQL NULL, which the NOT NULL columns reject with a
      // constraint error. visible is stored as 1 for true and 0 for false.
      @Override
      public void bind(SupportSQLiteStatement stmt, Info value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final int _tmp;
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getOrder());
      }
    };
    // insertAll, replace and replaceAll share the REPLACE adapter; only insert aborts on an existing id.
    this.__insertionAdapterOfInfo_1 = new EntityInsertionAdapter<Info>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Info` (`id`,`title`,`content`,`visible`,`order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Info value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final int _tmp;
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getOrder());
      }
    };
    // A missing id matches no row, so deleting it changes nothing and raises no error.
    this.__deletionAdapterOfInfo = new EntityDeletionOrUpdateAdapter<Info>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Info value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfInfo = new EntityDeletionOrUpdateAdapter<Info>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Info` SET `id` = ?,`title` = ?,`content` = ?,`visible` = ?,`order` = ? WHERE `id` = ?";
      }

      // The id is bound twice, as the SET value at index 1 and the WHERE key at index 6. Updating
      // an Info with id 7 rewrites row 7 and keeps its key; when no row has that id, nothing
      // changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, Info value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final int _tmp;
        _tmp = value.getVisible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getOrder());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Info";
        return _query;
      }
    };
    this.__preparedStmtOfSetRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The declared query, kept as given: Info has no read column, so running it fails with an
        // SQL error delivered through the Completable. Nothing calls it.
        final String _query = "UPDATE Info SET read = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Refuses to run while a suspending (coroutine) transaction holds the database on this thread,
  // then inserts within its own transaction.
  @Override
  public void insert(final Info info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction with REPLACE semantics; an empty list commits with no
  // rows written, and a failure on any element keeps none of them.
  @Override
  public void insertAll(final List<? extends Info> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfo_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // With REPLACE, an existing row with the same id is removed and the new values are written in
  // its place.
  @Override
  public void replace(final Info info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfo_1.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends Info> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfo_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Info info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every listed row by id in one transaction; ids that match no row are skipped silently.
  @Override
  public void deleteAll(final List<? extends Info> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInfo.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Info info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each element in one transaction; the whole batch rolls back if one update aborts.
  @Override
  public void updateAll(final List<? extends Info> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInfo.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the other writes, this does not check for a suspending transaction. Every DAO call made
  // by the default body nests inside this transaction and is committed only when this outer one
  // succeeds.
  @Override
  public void overrideData(final List<Info> data, final Function0<Unit> onDone) {
    __db.beginTransaction();
    try {
      InfoDao.DefaultImpls.overrideData(InfoDao_Impl.this, data, onDone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction begins and released only after it ends, so it
  // cannot be reused while still running.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Nothing runs until subscription, and each subscription acquires and binds the statement again:
  // read becomes 1 or 0 at index 1 and id goes to index 2. Any SQL error reaches the subscriber
  // through onError.
  @Override
  public Completable setRead(final long id, final boolean read) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRead.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = read ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetRead.release(_stmt);
        }
      }
    });
  }

  // The query is acquired and bound once and then reused. The LiveData reruns the callable
  // whenever Info is invalidated while it is observed. Because id is the primary key, the list
  // holds zero or one item.
  @Override
  public LiveData<List<Info>> listWithId(final long id) {
    final String _sql = "SELECT * FROM Info WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Info"}, false, new Callable<List<Info>>() {
      @Override
      public List<Info> call() throws Exception {
        // The query runs without a cancellation signal and without copying the cursor into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Info> _result = new ArrayList<Info>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Info _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            // Any nonzero stored value reads as true; for example 1 or 2 both give visible = true,
            // and only 0 gives false.
            _tmpVisible = _tmp != 0;
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item = new Info(_tmpId,_tmpTitle,_tmpContent,_tmpVisible,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage collected, because the LiveData
      // may rerun it any number of times until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The query has no ORDER BY, so rows come back in SQLite's order, not sorted by the `order`
  // column.
  @Override
  public LiveData<List<Info>> listAll() {
    final String _sql = "SELECT * FROM Info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Info"}, false, new Callable<List<Info>>() {
      @Override
      public List<Info> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Info> _result = new ArrayList<Info>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Info _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item = new Info(_tmpId,_tmpTitle,_tmpContent,_tmpVisible,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // RxRoom.createSingle runs the query once for each subscription; an empty table gives an empty
  // list, not an error.
  @Override
  public Single<List<Info>> listAllSingle() {
    final String _sql = "SELECT * FROM Info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Info>>() {
      @Override
      public List<Info> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<Info> _result = new ArrayList<Info>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Info _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item = new Info(_tmpId,_tmpTitle,_tmpContent,_tmpVisible,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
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
