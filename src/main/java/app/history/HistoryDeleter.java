package app.history;

import v1.v_2;
import v1.z_2;

/**
 * Removes the row outright; an id with no row changes nothing.
 */
public final class HistoryDeleter extends z_2 {
    public HistoryDeleter(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM history where id = ?";
    }
}
