/*
 * Operations on history entities: insert, delete by id, setting status on or off, and reading
 * recent, active, single or highest-id rows.
 */
package app.history;

import com.github.weltebex.homework.model.HistoryEntity;

import java.util.ArrayList;

public interface HistoryDao {

    void insert(HistoryEntity history);

    void deleteById(long id);

    void markActive(long id);

    void markInactive(long id);

    ArrayList<HistoryEntity> getRecent();

    ArrayList<HistoryEntity> getActiveHistories();

    HistoryEntity getById(long id);

    long getMaxId();

}
