/*
 * Abstract Room database whose one accessor returns the history table's DAO.
 */
package com.github.weltebex.homework.db;

import app.history.HistoryDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract HistoryDao historyDao();
}
