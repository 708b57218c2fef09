/*
 * Reusable Room statement that resets status to 0 on the history row with the bound id;
 * HistoryDaoImpl.markInactive runs it.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InactiveStatusUpdater extends SharedSQLiteStatement {
    public InactiveStatusUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE history SET status = 0 where id = ?";
    }
}
