/*
 * Reusable Room statement that sets status to 1 on the history row whose id is bound to its one
 * parameter.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ActiveStatusUpdater extends SharedSQLiteStatement {
    public ActiveStatusUpdater(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE history SET status = 1 where id = ?";
    }
}
