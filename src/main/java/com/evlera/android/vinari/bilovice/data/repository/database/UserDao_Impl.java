/*
 * Persists User rows in the User table and reads them back, mapping each entity to three columns:
 * id, accessToken and data_id, with the nested UserData reduced to its id. Every write method
 * opens a transaction on the shared RoomDatabase, hands the entity or list to one of the adapters
 * built in the constructor, marks the transaction successful and ends it in finally, so an
 * exception rolls the whole call back. Both readers run the same SELECT over every row: getAll
 * returns a one-shot Single, and listAll returns LiveData that reruns the query whenever the User
 * table changes.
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

import com.evlera.android.vinari.bilovice.data.entities.User;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database behind every adapter, shared statement and query here; each write method also opens
  // its transaction on it.
  private final RoomDatabase __db;

  // Used only by insert; its ABORT policy makes a second row with an existing id fail the
  // statement.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // With REPLACE, an existing row with the same id is removed and the new values are written in
  // its place.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

  // Matches rows by id only, so the other fields of the passed User play no part.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Compiled statement kept across calls; deleteAll takes it with acquire and hands it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `User` (`id`,`accessToken`,`data_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Bind positions follow the column list above: 1 is id, 2 accessToken, 3 data_id.
        stmt.bindLong(1, value.getId());
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        // UserData goes in as its id alone: data with id 7 writes data_id 7, while a User without
        // data writes NULL.
        final User.UserData _tmpData = value.getData();
        if(_tmpData != null) {
          stmt.bindLong(3, _tmpData.getId());
        } else {
          stmt.bindNull(3);
        }
      }
    };
    // insertAll, replace and replaceAll share the REPLACE adapter; only insert aborts on an existing id.
    this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`accessToken`,`data_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Same binding as the ABORT adapter, so both write identical column values.
        stmt.bindLong(1, value.getId());
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        final User.UserData _tmpData = value.getData();
        if(_tmpData != null) {
          stmt.bindLong(3, _tmpData.getId());
        } else {
          stmt.bindNull(3);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at position 1 as the new value and at position 4 in the WHERE
        // clause, so the key never changes; a User whose id has no row updates nothing.
        return "UPDATE OR ABORT `User` SET `id` = ?,`accessToken` = ?,`data_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        if (value.getAccessToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessToken());
        }
        final User.UserData _tmpData = value.getData();
        if(_tmpData != null) {
          stmt.bindLong(3, _tmpData.getId());
        } else {
          stmt.bindNull(3);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // Room throws here if this blocking call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws before setTransactionSuccessful, so endTransaction in finally rolls
      // the insert back and the exception reaches the caller.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends User> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if any row fails, none stay written; an empty list writes
      // nothing and commits.
      __insertionAdapterOfUser_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser_1.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends User> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A User whose id has no row leaves the table unchanged and throws nothing.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends User> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each User in the list is deleted by id within the one transaction, so a failure part-way
      // leaves every row in place.
      __deletionAdapterOfUser.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends User> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element by its own id in one transaction; a failure undoes the updates made
      // before it.
      __updateAdapterOfUser.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveUser(final User user) {
    // The interface's default body runs between begin and end, so any writes it makes through this
    // DAO open nested transactions inside this one and commit or roll back together.
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.saveUser(UserDao_Impl.this, user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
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
  public Single<List<User>> getAll() {
    final String _sql = "SELECT * FROM User";
    // Zero bind arguments; the query object is released only in finalize below, since the callable
    // may run more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription reruns the query; an empty table gives an empty list.
    return RxRoom.createSingle(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on each run; a column missing from the result throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
          // Sized to the row count, so adding items never grows the backing array.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _item.setAccessToken(_tmpAccessToken);
            final User.UserData _tmpData;
            // A NULL data_id gives a null data object; any stored id, 0 included, rebuilds
            // UserData holding just that id.
            if (! (_cursor.isNull(_cursorIndexOfDataId))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfDataId);
              _tmpData = new User.UserData(_tmpId_1);
            }  else  {
              _tmpData = null;
            }
            _item.setData(_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object once the callable is collected, because no single run marks its
      // last use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<User>> listAll() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable whenever the User table is invalidated while the LiveData is observed;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _item.setAccessToken(_tmpAccessToken);
            final User.UserData _tmpData;
            if (! (_cursor.isNull(_cursorIndexOfDataId))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfDataId);
              _tmpData = new User.UserData(_tmpId_1);
            }  else  {
              _tmpData = null;
            }
            _item.setData(_tmpData);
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
