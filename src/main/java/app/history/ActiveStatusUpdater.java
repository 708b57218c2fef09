package app.history;

import v1.v_2;
import v1.z_2;

/**
 * Sets status to 1, the value getActiveHistories filters on.
 */
public final class ActiveStatusUpdater extends z_2 {
    public ActiveStatusUpdater(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE history SET status = 1 where id = ?";
    }
}
