package com.github.weltebex.homework.db;

import android.content.Context;

import app.history.HistoryDao;
import app.history.HistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v1.h;
import v1.n_2;
import v1.v_2;
import v1.w_2;

/**
 * Declares one table, history, and checks its on-disk columns against the expected layout each
 * time the database is opened.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in historyDao() sees a fully built instance published by
     * another thread.
     */
    public volatile HistoryDaoImpl historyDao;

    @Override
    public final n_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap1 = new HashMap(0);
        return new n_2(this, hashMap, hashMap1, "history");
    }

    @Override
    public final z1.c_2 e(h config) {
        // The first hash passed here is the same string written into room_master_table below; keep
        // the two equal when the schema changes.
        w_2 callback = new w_2(config, new w_2.a_2(1) {
            public void a(a2.a_2 db) {
                // Columns and NOT NULL flags here must match the expected map in g(), or the open
                // check fails.
                db.z("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cover` TEXT, `result` TEXT, `status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
                db.z("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the single identity row; INSERT OR REPLACE lets a rerun
                // overwrite it instead of failing on the primary key.
                db.z("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e26c3fc814f44b38e549da4966e4722')");
            }

            public void b(a2.a_2 db) {
                // Drops the table and every stored history row with it.
                db.z("DROP TABLE IF EXISTS `history`");
                v_2 database = AppDatabase_Impl.this;
                if (database.f != null) {
                    int size = database.f.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            public void c() {
                v_2 database = AppDatabase_Impl.this;
                if (database.f != null) {
                    int size = database.f.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).getClass();
                    }
                }
            }

            public void d(a2.a_2 db) {
                // The opened database is stored on the instance before j(db) and the listeners
                // run.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.j(db);
                if (AppDatabase_Impl.this.f != null) {
                    int size = AppDatabase_Impl.this.f.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.f.get(i).a(db);
                    }
                }
            }

            public void e() {
            }

            public void f(a2.a_2 db) {
                x1.c_2.a(db);
            }

            public w_2.b_2 g(a2.a_2 db) {
                HashMap hashMap = new HashMap(5);
                // The last argument is true for the NOT NULL columns (id, status, create_time) and
                // false for the nullable TEXT columns.
                hashMap.put("id", new x1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                hashMap.put("cover", new x1.d_2.a_2(0, 1, "cover", "TEXT", null, false));
                hashMap.put("result", new x1.d_2.a_2(0, 1, "result", "TEXT", null, false));
                hashMap.put("status", new x1.d_2.a_2(0, 1, "status", "INTEGER", null, true));
                hashMap.put("create_time", new x1.d_2.a_2(0, 1, "create_time", "INTEGER", null, true));
                x1.d_2 expected = new x1.d_2("history", hashMap, new HashSet(0), new HashSet(0));
                x1.d_2 existing = x1.d_2.a(db, "history");
                // Any difference in name, type or nullability returns a failed result whose
                // message lists both layouts.
                if (!expected.equals(existing)) {
                    return new w_2.b_2("history(com.github.weltebex.homework.model.HistoryEntity).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
                }
                return new w_2.b_2(null, true);
            }
        }, "4e26c3fc814f44b38e549da4966e4722", "5e6c831d3d56083dfa934c9daa2a9d4a");
        Context context = config.b;
        // A null context throws IllegalArgumentException before any database work starts.
        if (context != null) {
            return config.a.a(new z1.c_2.b_2(context, config.c, callback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List f() {
        return Arrays.asList(new w1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends w1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        // HistoryDao is registered with an empty dependency list.
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final HistoryDao historyDao() {
        HistoryDaoImpl historyDaoImpl;
        // Double-checked locking: the lock is taken only until the first instance exists, so at
        // most one HistoryDaoImpl is ever created.
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDaoImpl(this);
            }
            historyDaoImpl = this.historyDao;
        }
        return historyDaoImpl;
    }
}
