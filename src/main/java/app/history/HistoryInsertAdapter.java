package app.history;

import com.github.weltebex.homework.model.HistoryEntity;

import v1.j_2;
import v1.v_2;

import z1.f_2;

/**
 * Column order in the SQL fixes the bind indexes used below: id 1, cover 2, result 3, status 4,
 * create_time 5.
 */
public final class HistoryInsertAdapter extends j_2 {
    public HistoryInsertAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif sends an id of 0 as NULL rather than 0; OR REPLACE replaces a row whose key
        // conflicts instead of failing.
        return "INSERT OR REPLACE INTO `history` (`id`,`cover`,`result`,`status`,`create_time`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object value) {
        HistoryEntity historyEntity = (HistoryEntity) value;
        statement.r0(1, historyEntity.getId());
        // cover and result may be null and are bound through H; status and create_time are always
        // bound as numbers.
        if (historyEntity.getCover() == null) {
            statement.H(2);
        } else {
            statement.A(2, historyEntity.getCover());
        }
        if (historyEntity.getResult() == null) {
            statement.H(3);
        } else {
            statement.A(3, historyEntity.getResult());
        }
        statement.r0(4, historyEntity.getStatus());
        statement.r0(5, historyEntity.getCreateTime());
    }
}
