/*
 * Runs the TimingInfo queries against the given Room database. Writes use reusable statements: an
 * insertion adapter for whole rows, and two shared statements for delete and status update. Each
 * write binds its parameters and runs inside a transaction that commits only if execution
 * succeeds. Reads acquire a pooled query, bind recordId, look at no more than the first row of the
 * cursor, and close the cursor and release the query in finally. Every method first asserts it is
 * not inside a suspending transaction.
 */
package com.edu.wx.centralcontrol.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class TimingInfoDao_Impl implements TimingInfoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TimingInfo> __insertionAdapterOfTimingInfo;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTimingInfo;

    private final SharedSQLiteStatement __preparedStmtOfSetTimingInfoStatus;

    /**
     * Only prepares the statement holders; no SQL runs here.
     */
    public TimingInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTimingInfo = new EntityInsertionAdapter<TimingInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key. A nonzero
                // id is written as given, and OR REPLACE overwrites any row with that key.
                // Example: id 0 inserts a new row, while id 5 replaces row 5.
                return "INSERT OR REPLACE INTO `TimingInfo` (`id`,`recordId`,`pushId`,`title`,`loopType`,`task`,`dataObject`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimingInfo value) {
                // Parameter positions 1 to 8 follow the column list in the INSERT text. Reordering
                // one side without the other stores values in the wrong columns.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.recordId);
                stmt.bindLong(3, value.pushId);
                // A null string field needs an explicit bindNull, because bindString rejects null.
                if (value.title == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.title);
                }
                stmt.bindLong(5, value.loopType);
                if (value.task == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.task);
                }
                if (value.dataObject == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.dataObject);
                }
                stmt.bindLong(8, value.status);
            }
        };
        // A shared statement is compiled once and handed out again after each release.
        this.__preparedStmtOfDeleteTimingInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TimingInfo WHERE recordId == ?";
                return _query;
            }
        };
        this.__preparedStmtOfSetTimingInfoStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE TimingInfo set status = ? WHERE recordId == ?";
                return _query;
            }
        };
    }

    @Override
    public void insertTimingInfo(TimingInfo timingEntity) {
        __db.assertNotSuspendingTransaction();
        // Marking success inside the try lets endTransaction commit. If insert throws, the finally
        // block ends the transaction without success, so the row is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTimingInfo.insert(timingEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTimingInfo(long recordId) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins and must be released in finally so
        // later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimingInfo.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            // Deletes every row with this recordId. Zero matches is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteTimingInfo.release(_stmt);
        }
    }

    @Override
    public void setTimingInfoStatus(long recordId, int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetTimingInfoStatus.acquire();
        // status is parameter 1 and recordId is parameter 2, matching their order in the UPDATE
        // text.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, recordId);
        __db.beginTransaction();
        try {
            // If no row has this recordId, nothing changes and no error is raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetTimingInfoStatus.release(_stmt);
        }
    }

    @Override
    public int getTimingStatus(long recordId) {
        final String _sql = "SELECT status FROM TimingInfo WHERE recordId == ?";
        // Acquires a pooled query with one argument slot. It is released only after the cursor is
        // closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Only the first matching row is read. With no match the result is 0, so a missing
            // record looks the same as a stored status of 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TimingInfo selectTimingInfo(long recordId) {
        final String _sql = "SELECT * FROM TimingInfo WHERE recordId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, recordId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the order of SELECT * does not matter. A missing
            // column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
            final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLoopType = CursorUtil.getColumnIndexOrThrow(_cursor, "loopType");
            final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
            final int _cursorIndexOfDataObject = CursorUtil.getColumnIndexOrThrow(_cursor, "dataObject");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final TimingInfo _result;
            // If several rows share this recordId, only the first is returned; with no match the
            // method returns null.
            if(_cursor.moveToFirst()) {
                final long _tmpRecordId;
                _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                final long _tmpPushId;
                _tmpPushId = _cursor.getLong(_cursorIndexOfPushId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpLoopType;
                _tmpLoopType = _cursor.getInt(_cursorIndexOfLoopType);
                final String _tmpTask;
                _tmpTask = _cursor.getString(_cursorIndexOfTask);
                final String _tmpDataObject;
                _tmpDataObject = _cursor.getString(_cursorIndexOfDataObject);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                // The constructor takes status before dataObject and has no id parameter, so id is
                // set afterwards from the cursor.
                _result = new TimingInfo(_tmpRecordId,_tmpPushId,_tmpTitle,_tmpLoopType,_tmpTask,_tmpStatus,_tmpDataObject);
                _result.id = _cursor.getInt(_cursorIndexOfId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
