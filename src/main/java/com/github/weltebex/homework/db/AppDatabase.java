package com.github.weltebex.homework.db;

import app.history.HistoryDao;

import v1.v_2;

public abstract class AppDatabase extends v_2 {
    /**
     * Returns the DAO for the history table; the generated subclass hands out one shared instance.
     */
    public abstract HistoryDao historyDao();
}
