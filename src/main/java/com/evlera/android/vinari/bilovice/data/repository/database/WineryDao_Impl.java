/*
 * Stores winery records in the winery table, eighteen columns per row, and reads back those not
 * flagged as deleted. Scalar fields bind directly; the e-mail, phone and category-id lists pass
 * through BaseListConverters into single text columns, Gps splits into gps_lat and gps_lon, and
 * booleans become 1 or 0. Every adapter-backed write opens a transaction on the shared database,
 * runs one adapter or shared statement, marks success and ends in finally, so a failure rolls the
 * call back. listAll gives LiveData that reruns on table changes, listAllSingle a one-shot Single,
 * and both rebuild each row through the same column-by-column mapping.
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

import com.evlera.android.vinari.bilovice.data.entities.Gps;
import com.evlera.android.vinari.bilovice.data.entities.WineryReference;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WineryDao_Impl implements WineryDao {
  // One converter instance serves every bind and read in this class, turning the three list fields
  // to and from text.
  private final BaseListConverters __baseListConverters = new BaseListConverters();

  // Database behind every adapter, shared statement and query here; each write opens its
  // transaction on it.
  private final RoomDatabase __db;

  // Used only by insert; ABORT makes a second row with an existing id fail the statement.
  private final EntityInsertionAdapter<WineryReference> __insertionAdapterOfWineryReference;

  // REPLACE removes any row with the same id and writes all eighteen columns afresh.
  private final EntityInsertionAdapter<WineryReference> __insertionAdapterOfWineryReference_1;

  // Deletes by id alone; none of the other seventeen fields are read.
  private final EntityDeletionOrUpdateAdapter<WineryReference> __deletionAdapterOfWineryReference;

  // Rewrites every column of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<WineryReference> __updateAdapterOfWineryReference;

  // Physical removal of rows flagged deleted, compiled once and reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  // Empties the table regardless of the deleted flag.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WineryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWineryReference = new EntityInsertionAdapter<WineryReference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `winery` (`id`,`note`,`name`,`image`,`emails`,`address`,`addressSpecification`,`companyNumber`,`phoneNumbers`,`categoryIds`,`description`,`gps_lat`,`gps_lon`,`number`,`isOpen`,`webUrl`,`hasAccommodation`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WineryReference value) {
        // Positions 1 to 18 follow the column list above; each nullable string binds NULL when
        // absent rather than an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getNote() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        final String _tmp;
        // The e-mail list becomes one text value; a null from the converter binds NULL, otherwise
        // its string goes in column 5.
        _tmp = __baseListConverters.stringListToString(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getAddressSpecification() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressSpecification());
        }
        if (value.getCompanyNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyNumber());
        }
        final String _tmp_1;
        // Phone numbers use the same string-list converter and land in column 9.
        _tmp_1 = __baseListConverters.stringListToString(value.getPhoneNumbers());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        // Category ids take the long-list converter instead, stored as text in column 10.
        _tmp_2 = __baseListConverters.longListToString(value.getCategoryIds());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        // Gps spans two columns: with a value, lat goes to 12 and lon to 13; without one, both
        // become NULL.
        final Gps _tmpGps = value.getGps();
        if(_tmpGps != null) {
          // Coordinates bind as doubles, so the readers get them back through getDouble.
          stmt.bindDouble(12, _tmpGps.getLat());
          stmt.bindDouble(13, _tmpGps.getLon());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Number binds as a plain integer and has no NULL case.
        stmt.bindLong(14, value.getNumber());
        final int _tmp_3;
        // isOpen, hasAccommodation and deleted each store 1 for true and 0 for false.
        _tmp_3 = value.isOpen() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getWebUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebUrl());
        }
        final int _tmp_4;
        _tmp_4 = value.getHasAccommodation() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
      }
    };
    // insertAll, replace and replaceAll share the REPLACE adapter; only insert aborts on an existing id.
    this.__insertionAdapterOfWineryReference_1 = new EntityInsertionAdapter<WineryReference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `winery` (`id`,`note`,`name`,`image`,`emails`,`address`,`addressSpecification`,`companyNumber`,`phoneNumbers`,`categoryIds`,`description`,`gps_lat`,`gps_lon`,`number`,`isOpen`,`webUrl`,`hasAccommodation`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the ABORT adapter above, so both policies write identical column values.
      @Override
      public void bind(SupportSQLiteStatement stmt, WineryReference value) {
        stmt.bindLong(1, value.getId());
        if (value.getNote() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        final String _tmp;
        _tmp = __baseListConverters.stringListToString(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getAddressSpecification() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressSpecification());
        }
        if (value.getCompanyNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyNumber());
        }
        final String _tmp_1;
        _tmp_1 = __baseListConverters.stringListToString(value.getPhoneNumbers());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __baseListConverters.longListToString(value.getCategoryIds());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        final Gps _tmpGps = value.getGps();
        if(_tmpGps != null) {
          stmt.bindDouble(12, _tmpGps.getLat());
          stmt.bindDouble(13, _tmpGps.getLon());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        stmt.bindLong(14, value.getNumber());
        final int _tmp_3;
        _tmp_3 = value.isOpen() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getWebUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebUrl());
        }
        final int _tmp_4;
        _tmp_4 = value.getHasAccommodation() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
      }
    };
    this.__deletionAdapterOfWineryReference = new EntityDeletionOrUpdateAdapter<WineryReference>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `winery` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WineryReference value) {
        // Only the id is bound; a winery whose id has no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWineryReference = new EntityDeletionOrUpdateAdapter<WineryReference>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `winery` SET `id` = ?,`note` = ?,`name` = ?,`image` = ?,`emails` = ?,`address` = ?,`addressSpecification` = ?,`companyNumber` = ?,`phoneNumbers` = ?,`categoryIds` = ?,`description` = ?,`gps_lat` = ?,`gps_lon` = ?,`number` = ?,`isOpen` = ?,`webUrl` = ?,`hasAccommodation` = ?,`deleted` = ? WHERE `id` = ?";
      }

      // Binds positions 1 to 18 exactly as the insert adapters do, then the id once more.
      @Override
      public void bind(SupportSQLiteStatement stmt, WineryReference value) {
        stmt.bindLong(1, value.getId());
        if (value.getNote() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNote());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        final String _tmp;
        _tmp = __baseListConverters.stringListToString(value.getEmails());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getAddressSpecification() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddressSpecification());
        }
        if (value.getCompanyNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompanyNumber());
        }
        final String _tmp_1;
        _tmp_1 = __baseListConverters.stringListToString(value.getPhoneNumbers());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __baseListConverters.longListToString(value.getCategoryIds());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        final Gps _tmpGps = value.getGps();
        if(_tmpGps != null) {
          stmt.bindDouble(12, _tmpGps.getLat());
          stmt.bindDouble(13, _tmpGps.getLon());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        stmt.bindLong(14, value.getNumber());
        final int _tmp_3;
        _tmp_3 = value.isOpen() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        if (value.getWebUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebUrl());
        }
        final int _tmp_4;
        _tmp_4 = value.getHasAccommodation() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getDeleted() ? 1 : 0;
        stmt.bindLong(18, _tmp_5);
        // Position 19 repeats the id for the WHERE clause while position 1 sets it to the same
        // value, so the key never changes; a winery whose id has no row updates nothing.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows flagged with 1 go and rows with 0 stay, matching the 1/0 encoding in the adapters.
        final String _query = "DELETE FROM winery WHERE deleted = 1";
        return _query;
      }
    };
    // Backs deleteAll() without arguments, as opposed to deleteAll(list), which removes only the
    // listed ids.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM winery";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WineryReference winery) {
    // Room throws here if this blocking call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws before setTransactionSuccessful, so endTransaction rolls back and
      // the exception reaches the caller.
      __insertionAdapterOfWineryReference.insert(winery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends WineryReference> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction: a failing row undoes every other, and an
      // empty list commits with nothing written.
      __insertionAdapterOfWineryReference_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final WineryReference winery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites the whole row for an existing id, deleted included, so replacing with deleted
      // false brings a flagged winery back into listAll.
      __insertionAdapterOfWineryReference_1.insert(winery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<? extends WineryReference> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWineryReference_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WineryReference winery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row outright; setting deleted and calling update would only hide it from the
      // lists.
      __deletionAdapterOfWineryReference.handle(winery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends WineryReference> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by id in the same transaction; ids with no row affect nothing.
      __deletionAdapterOfWineryReference.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WineryReference winery) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites all eighteen columns from the passed object, so a null string field or a missing
      // Gps overwrites the stored values with NULL.
      __updateAdapterOfWineryReference.handle(winery);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends WineryReference> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element by its own id in one transaction; a failure undoes those before it.
      __updateAdapterOfWineryReference.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void overrideData(final List<WineryReference> data, final Function0<Unit> onDone) {
    // Calls the interface's default body directly, opening no transaction here; data and onDone
    // pass on unchanged.
    WineryDao.DefaultImpls.overrideData(WineryDao_Impl.this, data, onDone);
  }

  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement returns for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    __db.beginTransaction();
    try {
      // Afterwards listAll and listAllSingle return the same rows as before, since the removed
      // rows were already hidden from them.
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
    // Same order as deleteDeleted with no WHERE clause, so every row goes, flagged or not.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first and release second, so the statement is handed back only once
      // its transaction is closed.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WineryReference>> listAll() {
    // Flagged rows are left out, so a soft-deleted winery drops from this list while its row stays
    // until deleteDeleted runs.
    final String _sql = "SELECT * FROM winery WHERE deleted = 0";
    // Zero bind arguments; released only in finalize below, because the LiveData may run the
    // callable many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the winery table; any write above invalidates it and makes the LiveData rerun the
    // callable while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"winery"}, false, new Callable<List<WineryReference>>() {
      @Override
      public List<WineryReference> call() throws Exception {
        // Runs the query without a cancellation signal; the cursor is closed in finally even when
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices for all eighteen columns are looked up by name each run; a missing column
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAddressSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSpecification");
          final int _cursorIndexOfCompanyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNumber");
          final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
          final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGpsLat = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_lat");
          final int _cursorIndexOfGpsLon = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_lon");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfHasAccommodation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccommodation");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          // Sized to the row count up front; an empty result returns an empty list.
          final List<WineryReference> _result = new ArrayList<WineryReference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WineryReference _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final List<String> _tmpEmails;
            final String _tmp;
            // The stored text goes back through the converter; what a NULL column yields depends
            // on stringToStringList.
            _tmp = _cursor.getString(_cursorIndexOfEmails);
            _tmpEmails = __baseListConverters.stringToStringList(_tmp);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpAddressSpecification;
            _tmpAddressSpecification = _cursor.getString(_cursorIndexOfAddressSpecification);
            final String _tmpCompanyNumber;
            _tmpCompanyNumber = _cursor.getString(_cursorIndexOfCompanyNumber);
            final List<String> _tmpPhoneNumbers;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumbers);
            _tmpPhoneNumbers = __baseListConverters.stringToStringList(_tmp_1);
            final List<Long> _tmpCategoryIds;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIds);
            // Read back with stringToLongList, paired with longListToString on write.
            _tmpCategoryIds = __baseListConverters.stringToLongList(_tmp_2);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Gps _tmpGps;
            // Gps is built unless both columns are NULL; if only one is, a Gps is still made and
            // the NULL side is read through getDouble, so lat 49.1 with a NULL lon still yields a
            // Gps.
            if (! (_cursor.isNull(_cursorIndexOfGpsLat) && _cursor.isNull(_cursorIndexOfGpsLon))) {
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfGpsLat);
              final double _tmpLon;
              _tmpLon = _cursor.getDouble(_cursorIndexOfGpsLon);
              _tmpGps = new Gps(_tmpLat,_tmpLon);
            }  else  {
              _tmpGps = null;
            }
            final int _tmpNumber;
            // Read as int, matching the integer bound at position 14.
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final boolean _tmpIsOpen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
            // Any non-zero stored value reads as true, so the 1 written by the adapters maps back
            // to true.
            _tmpIsOpen = _tmp_3 != 0;
            final String _tmpWebUrl;
            _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            final boolean _tmpHasAccommodation;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAccommodation);
            _tmpHasAccommodation = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            // Always false here, since the WHERE clause admits only rows holding 0.
            _tmpDeleted = _tmp_5 != 0;
            // Arguments follow the constructor's order, with the two GPS columns already folded
            // into a single Gps.
            _item = new WineryReference(_tmpId,_tmpNote,_tmpName,_tmpImage,_tmpEmails,_tmpAddress,_tmpAddressSpecification,_tmpCompanyNumber,_tmpPhoneNumbers,_tmpCategoryIds,_tmpDescription,_tmpGps,_tmpNumber,_tmpIsOpen,_tmpWebUrl,_tmpHasAccommodation,_tmpDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to its pool once the callable is collected, since no single run
      // marks its last use.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WineryReference>> listAllSingle() {
    // Same filter as listAll, so both readers agree on which wineries are visible.
    final String _sql = "SELECT * FROM winery WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // One-shot read: each subscription runs the query once and emits the list, empty when no
    // undeleted rows exist.
    return RxRoom.createSingle(new Callable<List<WineryReference>>() {
      @Override
      public List<WineryReference> call() throws Exception {
        // The cursor is closed in finally, so a throw during mapping does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "emails");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAddressSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "addressSpecification");
          final int _cursorIndexOfCompanyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "companyNumber");
          final int _cursorIndexOfPhoneNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumbers");
          final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfGpsLat = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_lat");
          final int _cursorIndexOfGpsLon = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_lon");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
          final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfHasAccommodation = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccommodation");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final List<WineryReference> _result = new ArrayList<WineryReference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WineryReference _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNote;
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final List<String> _tmpEmails;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfEmails);
            // List columns go back through the same converters as in listAll: stringToStringList
            // for e-mails and phones, stringToLongList for category ids.
            _tmpEmails = __baseListConverters.stringToStringList(_tmp);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpAddressSpecification;
            _tmpAddressSpecification = _cursor.getString(_cursorIndexOfAddressSpecification);
            final String _tmpCompanyNumber;
            _tmpCompanyNumber = _cursor.getString(_cursorIndexOfCompanyNumber);
            final List<String> _tmpPhoneNumbers;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPhoneNumbers);
            _tmpPhoneNumbers = __baseListConverters.stringToStringList(_tmp_1);
            final List<Long> _tmpCategoryIds;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCategoryIds);
            _tmpCategoryIds = __baseListConverters.stringToLongList(_tmp_2);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Gps _tmpGps;
            // Same rule as listAll: only a row with both coordinates NULL yields a null Gps.
            if (! (_cursor.isNull(_cursorIndexOfGpsLat) && _cursor.isNull(_cursorIndexOfGpsLon))) {
              final double _tmpLat;
              _tmpLat = _cursor.getDouble(_cursorIndexOfGpsLat);
              final double _tmpLon;
              _tmpLon = _cursor.getDouble(_cursorIndexOfGpsLon);
              _tmpGps = new Gps(_tmpLat,_tmpLon);
            }  else  {
              _tmpGps = null;
            }
            final int _tmpNumber;
            // Number, isOpen, hasAccommodation and deleted convert exactly as in listAll.
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final boolean _tmpIsOpen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOpen);
            _tmpIsOpen = _tmp_3 != 0;
            final String _tmpWebUrl;
            _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            final boolean _tmpHasAccommodation;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasAccommodation);
            _tmpHasAccommodation = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_5 != 0;
            // Built exactly as in listAll, so both readers fill the same field values for the same
            // row.
            _item = new WineryReference(_tmpId,_tmpNote,_tmpName,_tmpImage,_tmpEmails,_tmpAddress,_tmpAddressSpecification,_tmpCompanyNumber,_tmpPhoneNumbers,_tmpCategoryIds,_tmpDescription,_tmpGps,_tmpNumber,_tmpIsOpen,_tmpWebUrl,_tmpHasAccommodation,_tmpDeleted);
            _result.add(_item);
          }
          // Handed to RxRoom, which emits it as the Single's value.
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
