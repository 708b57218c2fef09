package app.history;

import v1.v_2;
import v1.z_2;

/**
 * Status 0 drops the row from getActiveHistories without deleting it.
 */
public final class InactiveStatusUpdater extends z_2 {
    public InactiveStatusUpdater(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE history SET status = 0 where id = ?";
    }
}
