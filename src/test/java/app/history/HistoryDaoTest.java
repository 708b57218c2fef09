/*
 * Opens AppDatabase through Room's builder under the name quizer.db and checks HistoryDao. It
 * covers id assignment and replacement on insert, the highest id, the recent list's filter, order
 * and limit of 50, the active status, and deletes. It also checks that an existing history table
 * with a different layout makes the first query fail with Room's schema mismatch message. Each
 * test opens the database in @Before and closes it in @After.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.github.weltebex.homework.db.AppDatabase;
import com.github.weltebex.homework.model.HistoryEntity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The history table through Room's real runtime, opened by name as App opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryDaoTest {
    private Context context;
    private AppDatabase db;
    private HistoryDao dao;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        db = build("quizer.db");
        dao = db.historyDao();
    }

    @After
    public void close() {
        db.close();
    }

    private AppDatabase build(String name) {
        // Room throws IllegalStateException for queries on the main thread unless this is allowed,
        // and the tests call the DAO from the test thread.
        return new RoomDatabase.Builder<>(context, AppDatabase.class, name).allowMainThreadQueries().build();
    }

    private static long[] ids(List<HistoryEntity> rows) {
        long[] ids = new long[rows.size()];
        // Keeps list order so that the ordering of the DAO results can be compared as arrays.
        for (int i = 0; i < ids.length; i++) ids[i] = rows.get(i).getId();
        return ids;
    }

    @Test
    public void insertQueryMarkAndDelete() {
        // An empty table gives 0 as the highest id.
        assertEquals(0L, dao.getMaxId());
        assertTrue(dao.getRecent().isEmpty());

        // Inserting with id 0 lets the database assign ids, here 1, 2 and 3.
        dao.insert(new HistoryEntity(0, null, "first", 0, 100));
        dao.insert(new HistoryEntity(0, "cover.png", "second", 0, 200));
        // A create_time below zero keeps the row out of the recent list, but it still counts
        // toward the highest id.
        dao.insert(new HistoryEntity(0, null, "hidden", 0, -1));
        assertEquals(3L, dao.getMaxId());

        // create_time < 0 is left out; newest id first; NULL cover stays null
        List<HistoryEntity> recent = dao.getRecent();
        assertEquals(2, recent.size());
        assertEquals(new HistoryEntity(2, "cover.png", "second", 0, 200), recent.get(0));
        assertEquals(new HistoryEntity(1, null, "first", 0, 100), recent.get(1));

        // an existing id is replaced, not added
        dao.insert(new HistoryEntity(1, null, "first again", 0, 150));
        assertEquals("first again", dao.getById(1).getResult());
        assertEquals(3L, dao.getMaxId());

        assertTrue(dao.getActiveHistories().isEmpty());
        dao.markActive(1);
        dao.markActive(3);
        // markActive sets the status to 1, and the active list comes back newest id first,
        // including row 3, which the recent list hides.
        assertEquals(1, dao.getById(1).getStatus());
        assertTrue(java.util.Arrays.equals(new long[] {3, 1}, ids(dao.getActiveHistories())));
        dao.markInactive(3);
        assertEquals(0, dao.getById(3).getStatus());
        assertTrue(java.util.Arrays.equals(new long[] {1}, ids(dao.getActiveHistories())));

        dao.deleteById(1);
        assertNull(dao.getById(1));
        assertNull(dao.getById(99));
        assertTrue(dao.getActiveHistories().isEmpty());
        assertTrue(java.util.Arrays.equals(new long[] {2}, ids(dao.getRecent())));
        // Deleting an id that doesn't exist raises nothing; the highest id stays 3 because row 3
        // is still present.
        dao.deleteById(99);
        assertEquals(3L, dao.getMaxId());
    }

    @Test
    public void recentHoldsAtMostFifty() {
        // create_time runs from 0 to 54, so every row qualifies for the recent list and the ids
        // run from 1 to 55.
        for (int i = 0; i < 55; i++) dao.insert(new HistoryEntity(0, null, "q" + i, 0, i));
        List<HistoryEntity> recent = dao.getRecent();
        assertEquals(50, recent.size());
        assertEquals(55L, recent.get(0).getId());
        // The newest 50 rows are ids 55 down to 55 − 49 = 6.
        assertEquals(6L, recent.get(49).getId());
    }

    @Test
    public void mismatchedHistoryTableFailsTheOpen() {
        File file = context.getDatabasePath("other.db");
        file.getParentFile().mkdirs();
        // A plain SQLite file is prepared under the same name, with a history table lacking the
        // entity's columns and user version 1, before Room ever touches it.
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        raw.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT)");
        raw.setVersion(1);
        raw.close();

        AppDatabase other = build("other.db");
        try {
            // Room opens the database lazily, so the schema check and its failure happen at the
            // first query.
            other.historyDao().getMaxId();
            fail("a history table with other columns must not open");
        } catch (IllegalStateException e) {
            String m = e.getMessage();
            // Room's message lists the entity's expected layout after "Expected:" and the table as
            // found after "Found:".
            int expected = m.indexOf("Expected:");
            int found = m.indexOf("Found:");
            assertTrue(m, m.contains("history(com.github.weltebex.homework.model.HistoryEntity)"));
            assertTrue(m, expected >= 0 && found > expected);
            // the expected layout lists create_time, the found one the table's own title column
            int createTime = m.indexOf("create_time");
            assertTrue(m, createTime > expected && createTime < found);
            assertTrue(m, m.indexOf("title", found) > found);
        } finally {
            other.close();
        }
    }
}
