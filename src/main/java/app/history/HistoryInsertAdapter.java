/*
 * Room insertion adapter that maps a HistoryEntity onto the five history columns. Its query
 * replaces any row with the same id and turns id 0 into NULL, so SQLite picks a fresh id.
 */
package app.history;

import com.github.weltebex.homework.model.HistoryEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryInsertAdapter extends EntityInsertionAdapter<Object> {
    public HistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Example: id 0 binds to nullif(0, 0), which is NULL, so a new id is assigned; id 5
        // replaces row 5 if it exists and inserts it otherwise.
        return "INSERT OR REPLACE INTO `history` (`id`,`cover`,`result`,`status`,`create_time`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The adapter is typed as Object, so a value that is not a HistoryEntity fails here with
        // ClassCastException.
        HistoryEntity historyEntity = (HistoryEntity) value;
        // The raw id is bound even when it is 0; the query's nullif makes the 0-to-NULL
        // conversion.
        statement.bindLong(1, historyEntity.getId());
        // cover and result may be null and are bound through bindNull; status and create_time are always
        // bound as numbers.
        if (historyEntity.getCover() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, historyEntity.getCover());
        }
        if (historyEntity.getResult() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, historyEntity.getResult());
        }
        statement.bindLong(4, historyEntity.getStatus());
        statement.bindLong(5, historyEntity.getCreateTime());
    }
}
