/*
 * Reusable Room statement that deletes the history row whose id is bound to its one parameter;
 * HistoryDaoImpl.deleteById runs it.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryDeleter extends SharedSQLiteStatement {
    public HistoryDeleter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM history where id = ?";
    }
}
