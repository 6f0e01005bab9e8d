/*
 * Stores, changes and reads video test records in the video_test_table of a Room database. Records
 * are written and removed through adapters and shared statements that are each built once in the
 * constructor and reused on every call. Each write runs in its own transaction that commits only
 * if the statement finishes without an exception. Reads go through a LiveData that re-runs the
 * query whenever the table changes. It delivers every row as a VideoTestModel, highest id first.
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

import com.elvivia.speedtest.history.models.video_test.VideoTestModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VideoTestDao_Impl implements VideoTestDao {
  /**
   * All adapters, shared statements and the LiveData query run against this database, and the
   * write methods open and close its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one model; the 15 bound columns must stay in the same order as
   * the column list in its query.
   */
  private final EntityInsertionAdapter<VideoTestModel> __insertionAdapterOfVideoTestModel;

  /**
   * Deletes by primary key only, so just the id of the passed model matters.
   */
  private final EntityDeletionOrUpdateAdapter<VideoTestModel> __deletionAdapterOfVideoTestModel;

  /**
   * Rewrites every column of the row whose id matches the passed model.
   */
  private final EntityDeletionOrUpdateAdapter<VideoTestModel> __updateAdapterOfVideoTestModel;

  /**
   * A reusable statement that empties the whole table; it must be acquired and then released after
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoTests;

  /**
   * A reusable statement that changes only tagId and tagType of one row, leaving the other columns
   * untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoTestTag;

  public VideoTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoTestModel = new EntityInsertionAdapter<VideoTestModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a model built with id 0 is inserted without
        // an explicit id; any nonzero id is written as given. OR ABORT makes a key clash throw
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `video_test_table` (`id`,`videoTestId`,`videoQuality`,`medianBitRate`,`runTime`,`playoutDelay`,`time`,`ipAddress`,`provider`,`server`,`serverCity`,`serverCountry`,`connectionType`,`tagId`,`tagType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VideoTestModel value) {
        // The id is a primitive and is always bound. Every other field is nullable and gets
        // bindNull when absent, so a missing value is stored as SQL NULL rather than a default.
        stmt.bindLong(1, value.getId());
        if (value.getVideoTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVideoTestId());
        }
        if (value.getVideoQuality() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoQuality());
        }
        if (value.getMedianBitRate() == null) {
          stmt.bindNull(4);
        } else {
          // The three measurement values are bound as doubles here but read back with getFloat, so
          // only float precision survives a round trip. For example, 3.7f is stored as
          // 3.700000047… and read back as 3.7f.
          stmt.bindDouble(4, value.getMedianBitRate().doubleValue());
        }
        if (value.getRunTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getRunTime().doubleValue());
        }
        if (value.getPlayoutDelay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPlayoutDelay().doubleValue());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTime());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIpAddress());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProvider());
        }
        if (value.getServer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServer());
        }
        if (value.getServerCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerCity());
        }
        if (value.getServerCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerCountry());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConnectionType());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTagId());
        }
        if (value.getTagType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTagType());
        }
      }
    };
    this.__deletionAdapterOfVideoTestModel = new EntityDeletionOrUpdateAdapter<VideoTestModel>(__db) {
      @Override
      protected String createQuery() {
        // The only placeholder is the id, so a model whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `video_test_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VideoTestModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfVideoTestModel = new EntityDeletionOrUpdateAdapter<VideoTestModel>(__db) {
      @Override
      protected String createQuery() {
        // The SET list writes id too, and the WHERE clause needs a 16th placeholder for the key of
        // the row to update.
        return "UPDATE OR ABORT `video_test_table` SET `id` = ?,`videoTestId` = ?,`videoQuality` = ?,`medianBitRate` = ?,`runTime` = ?,`playoutDelay` = ?,`time` = ?,`ipAddress` = ?,`provider` = ?,`server` = ?,`serverCity` = ?,`serverCountry` = ?,`connectionType` = ?,`tagId` = ?,`tagType` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VideoTestModel value) {
        // Slot 1 sets the new id and slot 16 picks the row by the same id, so the row keeps its
        // key while all other columns are overwritten.
        stmt.bindLong(1, value.getId());
        if (value.getVideoTestId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVideoTestId());
        }
        if (value.getVideoQuality() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoQuality());
        }
        if (value.getMedianBitRate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getMedianBitRate().doubleValue());
        }
        if (value.getRunTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getRunTime().doubleValue());
        }
        if (value.getPlayoutDelay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPlayoutDelay().doubleValue());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTime());
        }
        if (value.getIpAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIpAddress());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProvider());
        }
        if (value.getServer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getServer());
        }
        if (value.getServerCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServerCity());
        }
        if (value.getServerCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServerCountry());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getConnectionType());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTagId());
        }
        if (value.getTagType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTagType());
        }
        // Bound after the 15 column values because the WHERE placeholder comes last in the query
        // text.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllVideoTests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row; running it on an empty table changes
        // nothing.
        final String _query = "delete from video_test_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoTestTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is tagId, tagType, then id, and updateVideoTestTag binds indices 1, 2
        // and 3 in that order.
        final String _query = "UPDATE video_test_table SET tagId = ?, tagType = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final VideoTestModel videoTestModel) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the new row, which is the way to learn the id when the
      // model was passed with id 0. If the insert aborts, the exception skips
      // setTransactionSuccessful and the finally block rolls the transaction back.
      final long _result = __insertionAdapterOfVideoTestModel.insertAndReturnId(videoTestModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoTestModel videoTestModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter deletes the row matching the model's id. The transaction wraps it so a failure
      // leaves the table as it was.
      __deletionAdapterOfVideoTestModel.handle(videoTestModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VideoTestModel videoTestModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches the row by the model's id. If no row has that id, the update changes nothing and
      // no row is inserted.
      __updateAdapterOfVideoTestModel.handle(videoTestModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllVideoTests() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before the transaction. The outer finally returns it to the pool
    // even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoTests.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs inside a transaction, so an exception means endTransaction rolls back and no rows
        // are lost partway.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllVideoTests.release(_stmt);
    }
  }

  @Override
  public void updateVideoTestTag(final long id, final Long tagId, final Integer tagType) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. Each call rebinds all three slots, so
    // values left from an earlier call never leak into this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoTestTag.acquire();
    int _argIndex = 1;
    // A null tagId writes NULL, which clears the tag instead of leaving the old value in place.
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
    // The row to change is picked by id last, matching the third placeholder. An id that matches
    // no row updates nothing.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Only tagId and tagType change, and the write commits only if it completes.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is returned on every path.
      __preparedStmtOfUpdateVideoTestTag.release(_stmt);
    }
  }

  @Override
  public LiveData<List<VideoTestModel>> getAllVideoTests() {
    // Sorting by id descending puts the highest id first, for example ids 3, 2, 1.
    final String _sql = "select * from video_test_table order by id desc";
    // The query has no arguments, so the acquired statement needs no binding and can be reused
    // unchanged on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches video_test_table and calls this Callable again after any write to that
    // table. Observers therefore receive a fresh full list after each insert, update, delete or
    // tag change. The false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"video_test_table"}, false, new Callable<List<VideoTestModel>>() {
      @Override
      public List<VideoTestModel> call() throws Exception {
        // The query runs each time the LiveData refreshes, and the cursor is closed in the finally
        // block even if reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than per row.
          // getColumnIndexOrThrow fails the query if the table lacks any expected column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTestId");
          final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
          final int _cursorIndexOfMedianBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "medianBitRate");
          final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "runTime");
          final int _cursorIndexOfPlayoutDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "playoutDelay");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
          final int _cursorIndexOfServerCity = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCity");
          final int _cursorIndexOfServerCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "serverCountry");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagType");
          // The list is sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<VideoTestModel> _result = new ArrayList<VideoTestModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoTestModel _item;
            final long _tmpId;
            // The id column is read as a primitive with no null check, since it is the key every
            // row is expected to have.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpVideoTestId;
            if (_cursor.isNull(_cursorIndexOfVideoTestId)) {
              _tmpVideoTestId = null;
            } else {
              _tmpVideoTestId = _cursor.getLong(_cursorIndexOfVideoTestId);
            }
            final String _tmpVideoQuality;
            if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
              _tmpVideoQuality = null;
            } else {
              _tmpVideoQuality = _cursor.getString(_cursorIndexOfVideoQuality);
            }
            final Float _tmpMedianBitRate;
            if (_cursor.isNull(_cursorIndexOfMedianBitRate)) {
              _tmpMedianBitRate = null;
            } else {
              // Floating columns are read back as Float, so doubles stored by insert or update
              // lose precision beyond float range here.
              _tmpMedianBitRate = _cursor.getFloat(_cursorIndexOfMedianBitRate);
            }
            final Float _tmpRunTime;
            if (_cursor.isNull(_cursorIndexOfRunTime)) {
              _tmpRunTime = null;
            } else {
              _tmpRunTime = _cursor.getFloat(_cursorIndexOfRunTime);
            }
            final Float _tmpPlayoutDelay;
            if (_cursor.isNull(_cursorIndexOfPlayoutDelay)) {
              _tmpPlayoutDelay = null;
            } else {
              _tmpPlayoutDelay = _cursor.getFloat(_cursorIndexOfPlayoutDelay);
            }
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            final String _tmpProvider;
            if (_cursor.isNull(_cursorIndexOfProvider)) {
              _tmpProvider = null;
            } else {
              _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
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
              // tagType is read with getInt, while writes bind it with bindLong.
              _tmpTagType = _cursor.getInt(_cursorIndexOfTagType);
            }
            // Argument order must match the VideoTestModel constructor exactly; reordering columns
            // here would silently swap fields of the same type.
            _item = new VideoTestModel(_tmpId,_tmpVideoTestId,_tmpVideoQuality,_tmpMedianBitRate,_tmpRunTime,_tmpPlayoutDelay,_tmpTime,_tmpIpAddress,_tmpProvider,_tmpServer,_tmpServerCity,_tmpServerCountry,_tmpConnectionType,_tmpTagId,_tmpTagType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every re-run of the query, so it is returned to the pool only
        // when this Callable is finalized, not after each call.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to a primitive, boxed number or
   * String, so no type converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
