/*
 * Room DAO over the history table. Writes reuse the statement holders built in the constructor,
 * which all share the one RoomDatabase. Reads take a pooled RoomSQLiteQuery, run it with
 * DBUtil.query and map each row to a HistoryEntity through column indexes found by name. Every
 * method calls assertNotSuspendingTransaction before touching the database. The status values come
 * from the statement classes: markActive sets 1, markInactive sets 0, and getActiveHistories
 * selects rows with 1.
 */
package app.history;

import android.database.Cursor;

import com.github.weltebex.homework.model.HistoryEntity;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each write runs between beginTransaction() and endTransaction() on the shared database object; each read closes
 * its cursor and releases its statement in finally.
 */
public final class HistoryDaoImpl implements HistoryDao {
    /**
     * Shared by the four statement holders; all of them compile against it, and every transaction
     * here begins and ends on it.
     */
    public final RoomDatabase __db;

    public final HistoryInsertAdapter __insertionAdapterOfHistoryEntity;

    /**
     * Each holder hands out its compiled statement through acquire(), and release() returns it for
     * reuse on the next call.
     */
    public final ActiveStatusUpdater __preparedStmtOfMarkActive;

    public final InactiveStatusUpdater __preparedStmtOfMarkInactive;

    public final HistoryDeleter __preparedStmtOfDeleteById;

    /**
     * All four holders are created here against the given database, so the DAO needs no further
     * setup.
     */
    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntity = new HistoryInsertAdapter(__db);
        this.__preparedStmtOfMarkActive = new ActiveStatusUpdater(__db);
        this.__preparedStmtOfMarkInactive = new InactiveStatusUpdater(__db);
        this.__preparedStmtOfDeleteById = new HistoryDeleter(__db);
    }

    @Override
    public void insert(final HistoryEntity history) {
        // endTransaction() sits in finally so it runs even when the insert throws; setTransactionSuccessful() is reached only after
        // the insert returned normally.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE overwrites a row with the same id. An entity with id
            // 0 becomes NULL through nullif, so SQLite assigns a new id.
            __insertionAdapterOfHistoryEntity.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void markActive(final long id) {
        // The assertion runs before acquire(), so a call from inside a suspending transaction
        // fails before any statement is taken.
        __db.assertNotSuspendingTransaction();
        // The id is bound before beginTransaction(), and the statement goes back through release(_stmt) after endTransaction() on
        // every path, including a failed update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkActive.acquire();
        int _argIndex = 1;
        // Index 1 is the single ? in "UPDATE history SET status = 1 where id = ?".
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The changed-row count is ignored. An id with no row changes nothing and still
            // commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkActive.release(_stmt);
        }
    }

    @Override
    public void markInactive(final long id) {
        __db.assertNotSuspendingTransaction();
        // Same order as markActive: bind, begin, run, mark successful, then end and hand the statement back in
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkInactive.acquire();
        int _argIndex = 1;
        // Binds the id into the only parameter of the status = 0 update, the opposite of
        // markActive.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkInactive.release(_stmt);
        }
    }

    @Override
    public void deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        // Same order as markActive; deleting an id with no row still goes through setTransactionSuccessful() and endTransaction().
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // Removes at most the row with this id; a later getById for it returns null.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public ArrayList<HistoryEntity> getRecent() {
        // Rows with a negative create_time are left out. The rest come highest id first, at most
        // 50 of them.
        final String _sql = "SELECT * FROM history where 0 <= create_time order by id desc limit 50";
        // Zero argument slots, since the SQL has no ?. The finally block gives the query back with
        // release() even when mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Passing false and null means the cursor is not copied and no cancellation signal is
        // used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow throws if
            // the result lacks any of the five columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // The capacity is the cursor's row count, which the LIMIT caps at 50.
            final ArrayList<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HistoryEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCover;
                // cover and result get a null check because the table may hold NULL there; id,
                // status and create_time are read without one.
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final String _tmpResult;
                if (_cursor.isNull(_cursorIndexOfResult)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getString(_cursorIndexOfResult);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // Arguments follow the constructor order id, cover, result, status, create_time.
                _item = new HistoryEntity(_tmpId,_tmpCover,_tmpResult,_tmpStatus,_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<HistoryEntity> getActiveHistories() {
        // No LIMIT here: every row with status 1, as markActive sets it, is returned, highest id
        // first.
        final String _sql = "SELECT * FROM history where status == 1 order by id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // An empty list, not null, is returned when no row is active.
            final ArrayList<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final HistoryEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final String _tmpResult;
                if (_cursor.isNull(_cursorIndexOfResult)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getString(_cursorIndexOfResult);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item = new HistoryEntity(_tmpId,_tmpCover,_tmpResult,_tmpStatus,_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public HistoryEntity getById(final long id) {
        final String _sql = "SELECT * FROM history where id = ?";
        // One argument slot, filled at index 1 before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final HistoryEntity _result;
            // With no row for this id, moveToFirst is false and the method returns null. Only the
            // first row is read.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                final String _tmpResult;
                if (_cursor.isNull(_cursorIndexOfResult)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getString(_cursorIndexOfResult);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result = new HistoryEntity(_tmpId,_tmpCover,_tmpResult,_tmpStatus,_tmpCreateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getMaxId() {
        // An aggregate without GROUP BY gives one row even on an empty table, so the 0L branch is
        // taken only when the cursor has no row at all.
        final String _sql = "SELECT max(id) FROM history";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                final long _tmp;
                // Column 0 is the only result column, so no lookup by name is needed.
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
