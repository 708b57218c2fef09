/*
 * Room implementation of the database: it creates and validates a single history table, relays
 * create, open and destructive-migration events to registered callbacks, and lazily builds the
 * history DAO. createOpenHelper wires a RoomOpenHelper delegate whose createAllTables and
 * onValidateSchema must agree on the history columns, and hands the helper the schema version and
 * two hash strings. The invalidation tracker watches only the history table. clearAllTables
 * empties that table in a transaction and then compacts the file, and historyDao gives every
 * caller the same DAO instance.
 */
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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unsynchronized first check in historyDao sees a DAO fully published by
     * another thread; null until first requested.
     */
    public volatile HistoryDaoImpl historyDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty (no shadow tables, no views), so the tracker observes only the
        // history table named below.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap1 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap1, "history");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1; the first string after the delegate is the
        // identity hash also written into room_master_table below, and RoomOpenHelper checks the
        // stored hashes when an existing file is opened.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns and NOT NULL flags here must match the expected map in onValidateSchema, or the open
                // check fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cover` TEXT, `result` TEXT, `status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
                // Row id 42 holds the identity hash so a later open can compare it with the one
                // given to RoomOpenHelper; INSERT OR REPLACE keeps that single row current.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e26c3fc814f44b38e549da4966e4722')");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only history is dropped; room_master_table stays, and callbacks hear
                // onDestructiveMigration after the drop.
                db.execSQL("DROP TABLE IF EXISTS `history`");
                AppDatabase_Impl database = AppDatabase_Impl.this;
                // Guarded because mCallbacks may be null; the size is read once before iterating.
                if (database.mCallbacks != null) {
                    int size = database.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs on a freshly created file after createAllTables; it only forwards to the
            // registered callbacks.
            public void onCreate(SupportSQLiteDatabase db) {
                AppDatabase_Impl database = AppDatabase_Impl.this;
                if (database.mCallbacks != null) {
                    int size = database.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored on the instance before internalInitInvalidationTracker(db) and the listeners
                // run.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears full-text-search sync triggers before migrating; onPostMigrate has
                // nothing to restore since no FTS table is declared.
                DBUtil.dropFtsSyncTriggers(db);
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(5);
                // Arguments are name, SQL type, not-null, primary-key position (1 for id, 0
                // elsewhere), default value and created-from-entity origin; they mirror the CREATE
                // TABLE statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
                hashMap.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                hashMap.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                // No foreign keys and no indices are expected.
                TableInfo expected = new TableInfo("history", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "history");
                // A mismatch returns an invalid result whose message shows the expected and found
                // table info, which makes RoomOpenHelper fail the open.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(com.github.weltebex.homework.model.HistoryEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4e26c3fc814f44b38e549da4966e4722", "5e6c831d3d56083dfa934c9daa2a9d4a");
        // The helper comes from the configuration's factory; without a context no configuration
        // can be built, so an exception is thrown instead.
        Context context = config.context;
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are defined, so an empty list is returned whatever specs are passed
        // in.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The history DAO needs no type converters, hence the empty list.
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Refuses the main thread because the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // setTransactionSuccessful commits the delete; an exception skips it, so
            // endTransaction rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block always checkpoints the write-ahead log into the main file, then
            // runs VACUUM only outside a transaction, since SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final HistoryDao historyDao() {
        HistoryDaoImpl historyDaoImpl;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // re-check inside synchronized keeps two racing callers from creating two instances.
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
