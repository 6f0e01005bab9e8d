/*
 * Persists speed test records in the speed_test_table SQLite table through Room, turning
 * SpeedTestModel objects into bound statement parameters and cursor rows back into models. The
 * constructor builds five reusable statement holders on the shared database: entity adapters for
 * insert, delete-by-id and full-row update, plus two shared statements for clearing the table and
 * retagging one row. Each write method first asserts it is not inside a suspending transaction,
 * then runs inside its own begin, mark-successful, end transaction, so an exception rolls the
 * change back. Reads go only through getAllSpeedTests, whose LiveData re-runs the query whenever
 * Room sees speed_test_table change. The two float-list columns pass through one Converters
 * instance in both directions.
 */
package com.elvivia.speedtest.history.repository;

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

import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel;
import com.elvivia.speedtest.util.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpeedTestDao_Impl implements SpeedTestDao {
  // Shared database handle; every adapter and statement below is bound to it, and every method
  // opens its transactions on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement. Its bind order must match the column list in its query
  // text, because parameters are positional.
  private final EntityInsertionAdapter<SpeedTestModel> __insertionAdapterOfSpeedTestModel;

  // Binds only the id, so a delete matches by primary key alone and ignores every other field of
  // the model passed in.
  private final EntityDeletionOrUpdateAdapter<SpeedTestModel> __deletionAdapterOfSpeedTestModel;

  // Rewrites every column of the row whose id matches, using 25 positional parameters: 24 for the
  // SET list and one for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<SpeedTestModel> __updateAdapterOfSpeedTestModel;

  // Reusable statement with no parameters that empties the table. Callers must acquire it before
  // use and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSpeedTests;

  // Reusable statement with three parameters in the order tagId, tagType, id. Callers must acquire
  // it before use and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSpeedTestTag;

  // One converter instance is kept for the DAO's lifetime and used both when writing and when
  // reading the downloadData and uploadData columns.
  private final Converters __converters = new Converters();

  public SpeedTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeedTestModel = new EntityInsertionAdapter<SpeedTestModel>(__db) {
      @Override
      protected String createQuery() {
        // The nullif wraps only the id slot. A model whose id is 0 binds NULL there, so the
        // database assigns the key. For example, id 0 leads to a new key, while id 12 is inserted
        // as 12. OR ABORT makes a constraint conflict, such as a duplicate id, throw instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `speed_test_table` (`id`,`speedTestId`,`finalDownloadSpeed`,`finalUploadSpeed`,`maxDownloadSpeed`,`maxUploadSpeed`,`averageDownloadSpeed`,`averageUploadSpeed`,`downElapsed`,`upElapsed`,`provider`,`ipAddress`,`server`,`serverCity`,`serverCountry`,`connectionType`,`latency`,`packetLoss`,`jitter`,`time`,`downloadData`,`uploadData`,`tagId`,`tagType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SpeedTestModel value) {
        // Slot 1 feeds nullif, so the primitive id is always bound and the value 0 stands for "let
        // the database choose".
        stmt.bindLong(1, value.getId());
        // Each nullable boxed field is tested before binding. Unboxing a null with bindLong or
        // bindDouble would throw a NullPointerException, so null fields become SQL NULL instead.
        if (value.getSpeedTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSpeedTestId());
        }
        if (value.getFinalDownloadSpeed() == null) {
          stmt.bindNull(3);
        } else {
          // Float getters are widened to double for binding. Reads later narrow them back with
          // getFloat, so values round-trip at float precision.
          stmt.bindDouble(3, value.getFinalDownloadSpeed());
        }
        if (value.getFinalUploadSpeed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getFinalUploadSpeed());
        }
        if (value.getMaxDownloadSpeed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getMaxDownloadSpeed());
        }
        if (value.getMaxUploadSpeed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMaxUploadSpeed());
        }
        if (value.getAverageDownloadSpeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAverageDownloadSpeed());
        }
        if (value.getAverageUploadSpeed() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAverageUploadSpeed());
        }
        if (value.getDownElapsed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDownElapsed());
        }
        if (value.getUpElapsed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getUpElapsed());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProvider());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIpAddress());
        }
        if (value.getServer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getServer());
        }
        if (value.getServerCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getServerCity());
        }
        if (value.getServerCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServerCountry());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConnectionType());
        }
        if (value.getLatency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLatency());
        }
        if (value.getPacketLoss() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getPacketLoss());
        }
        if (value.getJitter() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getJitter());
        }
        if (value.getTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTime());
        }
        // The list is turned into a string before binding. A null result from the converter is
        // stored as SQL NULL rather than passed to bindString.
        final String _tmp = __converters.listToString(value.getDownloadData());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1 = __converters.listToString(value.getUploadData());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        if (value.getTagId() == null) {
          stmt.bindNull(23);
        } else {
          // The tag pair sits in the last two slots and is stored as integers. tagType is an
          // Integer widened to long for binding.
          stmt.bindLong(23, value.getTagId());
        }
        if (value.getTagType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagType());
        }
      }
    };
    this.__deletionAdapterOfSpeedTestModel = new EntityDeletionOrUpdateAdapter<SpeedTestModel>(__db) {
      @Override
      protected String createQuery() {
        // Matches on the primary key only. If no row has that id, nothing is deleted and no error
        // is raised.
        return "DELETE FROM `speed_test_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SpeedTestModel value) {
        // Only the id is needed, because the WHERE clause is the whole query.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSpeedTestModel = new EntityDeletionOrUpdateAdapter<SpeedTestModel>(__db) {
      @Override
      protected String createQuery() {
        // The SET list rewrites id with the same value it is matched on in the WHERE clause, so
        // the row keeps its key. Any field left null in the model overwrites the stored value with
        // NULL, so a partial model clears columns.
        return "UPDATE OR ABORT `speed_test_table` SET `id` = ?,`speedTestId` = ?,`finalDownloadSpeed` = ?,`finalUploadSpeed` = ?,`maxDownloadSpeed` = ?,`maxUploadSpeed` = ?,`averageDownloadSpeed` = ?,`averageUploadSpeed` = ?,`downElapsed` = ?,`upElapsed` = ?,`provider` = ?,`ipAddress` = ?,`server` = ?,`serverCity` = ?,`serverCountry` = ?,`connectionType` = ?,`latency` = ?,`packetLoss` = ?,`jitter` = ?,`time` = ?,`downloadData` = ?,`uploadData` = ?,`tagId` = ?,`tagType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SpeedTestModel value) {
        // Slots 1 to 24 repeat the insert binding exactly. This keeps the column order aligned
        // with the SET list in createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getSpeedTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSpeedTestId());
        }
        if (value.getFinalDownloadSpeed() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getFinalDownloadSpeed());
        }
        if (value.getFinalUploadSpeed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getFinalUploadSpeed());
        }
        if (value.getMaxDownloadSpeed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getMaxDownloadSpeed());
        }
        if (value.getMaxUploadSpeed() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getMaxUploadSpeed());
        }
        if (value.getAverageDownloadSpeed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAverageDownloadSpeed());
        }
        if (value.getAverageUploadSpeed() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getAverageUploadSpeed());
        }
        if (value.getDownElapsed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDownElapsed());
        }
        if (value.getUpElapsed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getUpElapsed());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProvider());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIpAddress());
        }
        if (value.getServer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getServer());
        }
        if (value.getServerCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getServerCity());
        }
        if (value.getServerCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServerCountry());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getConnectionType());
        }
        if (value.getLatency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getLatency());
        }
        if (value.getPacketLoss() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getPacketLoss());
        }
        if (value.getJitter() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getJitter());
        }
        if (value.getTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getTime());
        }
        final String _tmp = __converters.listToString(value.getDownloadData());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        final String _tmp_1 = __converters.listToString(value.getUploadData());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        if (value.getTagId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getTagId());
        }
        if (value.getTagType() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getTagType());
        }
        // Slot 25 is the WHERE id. An id that matches no row makes the update change nothing,
        // without throwing.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllSpeedTests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is removed.
        final String _query = "delete from speed_test_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSpeedTestTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the two tag columns of one row and leaves every measurement column
        // untouched.
        final String _query = "UPDATE speed_test_table SET tagId = ?, tagType = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SpeedTestModel speedTestModel) {
    // Room throws here if the call happens inside a suspending transaction. This blocking DAO
    // method must run outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the key of the new row. When the model's id was 0, this is the
      // only way the caller learns the assigned id.
      final long _result = __insertionAdapterOfSpeedTestModel.insertAndReturnId(speedTestModel);
      // The transaction is marked successful only after the insert returns. If it throws,
      // endTransaction in the finally block rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SpeedTestModel speedTestModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded, so callers cannot
      // tell whether a row matched.
      __deletionAdapterOfSpeedTestModel.handle(speedTestModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SpeedTestModel speedTestModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count from handle is dropped, so updating a missing id
      // fails silently.
      __updateAdapterOfSpeedTestModel.handle(speedTestModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSpeedTests() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the outer
    // finally. It goes back to the holder even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSpeedTests.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the DELETE. Its row count is ignored, so an empty table is not
        // treated as an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSpeedTests.release(_stmt);
    }
  }

  @Override
  public void updateSpeedTestTag(final long id, final Long tagId, final Integer tagType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpeedTestTag.acquire();
    // Parameters are bound right after acquire and outside the transaction. Their indexes 1, 2 and
    // 3 follow the placeholder order of the UPDATE text: tagId, tagType, then id.
    int _argIndex = 1;
    if (tagId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, tagId);
    }
    _argIndex = 2;
    if (tagType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, tagType);
    }
    _argIndex = 3;
    // The id is primitive and always bound, so the WHERE clause never compares against NULL.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the statement to the holder whether or not the
      // update succeeded.
      __preparedStmtOfUpdateSpeedTestTag.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SpeedTestModel>> getAllSpeedTests() {
    // Ordering by id descending puts the highest key first. For example, rows with ids 3, 1 and 2
    // come back as 3, 2, 1.
    final String _sql = "select * from speed_test_table order by id desc";
    // The 0 is the argument count, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches speed_test_table and re-invokes the callable whenever Room invalidates
    // that table. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"speed_test_table"}, false, new Callable<List<SpeedTestModel>>() {
      @Override
      public List<SpeedTestModel> call() throws Exception {
        // Each invocation opens a fresh cursor over the same pooled query. The cursor is closed in
        // the finally block even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row. A
          // column missing from the result makes getColumnIndexOrThrow throw, which stops the
          // whole read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpeedTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "speedTestId");
          final int _cursorIndexOfFinalDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "finalDownloadSpeed");
          final int _cursorIndexOfFinalUploadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "finalUploadSpeed");
          final int _cursorIndexOfMaxDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxDownloadSpeed");
          final int _cursorIndexOfMaxUploadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxUploadSpeed");
          final int _cursorIndexOfAverageDownloadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageDownloadSpeed");
          final int _cursorIndexOfAverageUploadSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageUploadSpeed");
          final int _cursorIndexOfDownElapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "downElapsed");
          final int _cursorIndexOfUpElapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "upElapsed");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfServerCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCountry");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfLatency = CursorUtil.getColumnIndexOrThrow(_cursor, "latency");
          final int _cursorIndexOfPacketLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "packetLoss");
          final int _cursorIndexOfJitter = CursorUtil.getColumnIndexOrThrow(_cursor, "jitter");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDownloadData = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadData");
          final int _cursorIndexOfUploadData = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadData");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagType");
          // Capacity is presized from the cursor's row count. An empty table yields an empty list,
          // not null.
          final List<SpeedTestModel> _result = new ArrayList<SpeedTestModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpeedTestModel _item;
            final long _tmpId;
            // id is read without a null check because the model takes it as a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpSpeedTestId;
            // Each nullable column is tested with isNull first. Reading a NULL with getLong or
            // getFloat would return 0 and make it indistinguishable from a stored zero.
            if (_cursor.isNull(_cursorIndexOfSpeedTestId)) {
              _tmpSpeedTestId = null;
            } else {
              _tmpSpeedTestId = _cursor.getLong(_cursorIndexOfSpeedTestId);
            }
            final Float _tmpFinalDownloadSpeed;
            if (_cursor.isNull(_cursorIndexOfFinalDownloadSpeed)) {
              _tmpFinalDownloadSpeed = null;
            } else {
              _tmpFinalDownloadSpeed = _cursor.getFloat(_cursorIndexOfFinalDownloadSpeed);
            }
            final Float _tmpFinalUploadSpeed;
            if (_cursor.isNull(_cursorIndexOfFinalUploadSpeed)) {
              _tmpFinalUploadSpeed = null;
            } else {
              _tmpFinalUploadSpeed = _cursor.getFloat(_cursorIndexOfFinalUploadSpeed);
            }
            final Float _tmpMaxDownloadSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxDownloadSpeed)) {
              _tmpMaxDownloadSpeed = null;
            } else {
              _tmpMaxDownloadSpeed = _cursor.getFloat(_cursorIndexOfMaxDownloadSpeed);
            }
            final Float _tmpMaxUploadSpeed;
            if (_cursor.isNull(_cursorIndexOfMaxUploadSpeed)) {
              _tmpMaxUploadSpeed = null;
            } else {
              _tmpMaxUploadSpeed = _cursor.getFloat(_cursorIndexOfMaxUploadSpeed);
            }
            final Float _tmpAverageDownloadSpeed;
            if (_cursor.isNull(_cursorIndexOfAverageDownloadSpeed)) {
              _tmpAverageDownloadSpeed = null;
            } else {
              _tmpAverageDownloadSpeed = _cursor.getFloat(_cursorIndexOfAverageDownloadSpeed);
            }
            final Float _tmpAverageUploadSpeed;
            if (_cursor.isNull(_cursorIndexOfAverageUploadSpeed)) {
              _tmpAverageUploadSpeed = null;
            } else {
              _tmpAverageUploadSpeed = _cursor.getFloat(_cursorIndexOfAverageUploadSpeed);
            }
            final Float _tmpDownElapsed;
            if (_cursor.isNull(_cursorIndexOfDownElapsed)) {
              _tmpDownElapsed = null;
            } else {
              _tmpDownElapsed = _cursor.getFloat(_cursorIndexOfDownElapsed);
            }
            final Float _tmpUpElapsed;
            if (_cursor.isNull(_cursorIndexOfUpElapsed)) {
              _tmpUpElapsed = null;
            } else {
              _tmpUpElapsed = _cursor.getFloat(_cursorIndexOfUpElapsed);
            }
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            }
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            final String _tmpServer;
            if (_cursor.isNull(_cursorIndexOfServer)) {
              _tmpServer = null;
            } else {
              _tmpServer = _cursor.getString(_cursorIndexOfServer);
            }
            final String _tmpServerCity;
            if (_cursor.isNull(_cursorIndexOfServerCity)) {
              _tmpServerCity = null;
            } else {
              _tmpServerCity = _cursor.getString(_cursorIndexOfServerCity);
            }
            final String _tmpServerCountry;
            if (_cursor.isNull(_cursorIndexOfServerCountry)) {
              _tmpServerCountry = null;
            } else {
              _tmpServerCountry = _cursor.getString(_cursorIndexOfServerCountry);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final Float _tmpLatency;
            if (_cursor.isNull(_cursorIndexOfLatency)) {
              _tmpLatency = null;
            } else {
              _tmpLatency = _cursor.getFloat(_cursorIndexOfLatency);
            }
            final Float _tmpPacketLoss;
            if (_cursor.isNull(_cursorIndexOfPacketLoss)) {
              _tmpPacketLoss = null;
            } else {
              _tmpPacketLoss = _cursor.getFloat(_cursorIndexOfPacketLoss);
            }
            final Float _tmpJitter;
            if (_cursor.isNull(_cursorIndexOfJitter)) {
              _tmpJitter = null;
            } else {
              _tmpJitter = _cursor.getFloat(_cursorIndexOfJitter);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final List<Float> _tmpDownloadData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDownloadData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDownloadData);
            }
            // The raw string, or null when the column is NULL, is handed to the converter.
            // Whatever the converter returns for that input becomes the model's list.
            _tmpDownloadData = __converters.stringToList(_tmp);
            final List<Float> _tmpUploadData;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUploadData)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUploadData);
            }
            _tmpUploadData = __converters.stringToList(_tmp_1);
            final Long _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
            }
            final Integer _tmpTagType;
            if (_cursor.isNull(_cursorIndexOfTagType)) {
              _tmpTagType = null;
            } else {
              // tagType is read with getInt to match the model's Integer field, even though it was
              // bound as a long when written.
              _tmpTagType = _cursor.getInt(_cursorIndexOfTagType);
            }
            // Arguments are positional. Their order must match the SpeedTestModel constructor, or
            // values will silently land in the wrong fields.
            _item = new SpeedTestModel(_tmpId,_tmpSpeedTestId,_tmpFinalDownloadSpeed,_tmpFinalUploadSpeed,_tmpMaxDownloadSpeed,_tmpMaxUploadSpeed,_tmpAverageDownloadSpeed,_tmpAverageUploadSpeed,_tmpDownElapsed,_tmpUpElapsed,_tmpProvider,_tmpIpAddress,_tmpServer,_tmpServerCity,_tmpServerCountry,_tmpConnectionType,_tmpLatency,_tmpPacketLoss,_tmpJitter,_tmpTime,_tmpDownloadData,_tmpUploadData,_tmpTagId,_tmpTagType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // When the callable is garbage-collected, the pooled query object is released back to
        // RoomSQLiteQuery's pool. The LiveData keeps it alive only while it is needed.
        _statement.release();
      }
    });
  }

  // Reports that no converter types must be supplied to this DAO from outside. The Converters it
  // uses is created directly in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
