/*
 * Loads one history record by id from the app database, hands it to ShowResultActivity, then posts
 * a ShowHistoryRunnable to the main handler to display it.
 */
package app.ui;

import core.AppExecutors;

import kotlin.jvm.internal.Intrinsics;

import com.github.weltebex.homework.App;
import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.HistoryEntity;

public final class LoadHistoryRunnable implements Runnable {
    public final ShowResultActivity activity;
    public final long historyId;

    public LoadHistoryRunnable(ShowResultActivity showResultActivity, long historyId) {
        this.activity = showResultActivity;
        this.historyId = historyId;
    }

    @Override
    public final void run() {
        ShowResultActivity showResultActivity = activity;
        Intrinsics.checkNotNullParameter(showResultActivity, "this$0");
        // The lookup runs on whichever thread runs this task; whatever getById returns, including
        // null, is passed to setHistory unchanged.
        HistoryEntity parseResult = App.db.historyDao().getById(historyId);
        showResultActivity.setHistory(parseResult);
        AppExecutors.mainHandler.post(new ShowHistoryRunnable(1, showResultActivity));
    }
}
