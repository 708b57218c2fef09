package app.ui;

import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.HistoryEntity;

/**
 * Main-thread follow-up of LoadHistoryRunnable. Kind 1: after LoadHistoryRunnable has read a saved
 * answer into the activity, shows it with its cover and the favourite icon for its status.
 */
public final class ShowHistoryRunnable implements Runnable {
    public final int kind;
    public final ShowResultActivity activity;

    public ShowHistoryRunnable(int kind, ShowResultActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind != 1) return;
        HistoryEntity history = activity.getHistory();
        // No row under that id: nothing to show.
        if (history == null) return;
        String result = history.getResult();
        activity.loadMarkdownPage(history.getCover(), result != null ? result : "", false);
        activity.refreshFavoriteIcon();
    }
}
