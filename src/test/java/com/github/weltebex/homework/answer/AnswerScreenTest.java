/*
 * Drives ShowResultActivity under Robolectric against a local AnswerServer, both for a new
 * question (KEY_REQUEST_BODY with kEY_IS_NEED_REQUEST) and for a saved history row (KEY_ID), and
 * covers the favourite, share, feedback and search-again buttons. Each test gets a fresh server in
 * startServer, which also routes the app to it through AnswerServerSetup, and closes it in
 * stopServer. ask() and open() build the activity and then waitFor() pumps the main looper until
 * the result state shows the load has ended, because network and database work finish on other
 * threads. Results are read from getResultState(), the history DAO on App.db and the intents
 * Robolectric records as started.
 */
package com.github.weltebex.homework.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.github.weltebex.homework.App;
import com.github.weltebex.homework.MainActivity;
import com.github.weltebex.homework.R;
import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.HistoryEntity;
import com.github.weltebex.homework.model.QuizSearchRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import answerserver.AnswerServer;
import web.WebFragment;

/** The answer screen through the real App, with the answer server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AnswerScreenTest {
    private static final String QUESTION = "What is 12*(3+4)?";
    /**
     * The shown text and the saved result both start with this heading. An answer is checked as
     * HEADING followed by the answer line.
     */
    private static final String HEADING = "### " + QUESTION + "\n";
    private AnswerServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps its roots in a static cache, but each test here has its own cache dirs.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // start() also calls pointAppAt for the new server's port. This resets whatever URLs an
        // earlier test pointed the app at.
        server = AnswerServerSetup.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void streamedAnswerIsShownSavedAndTheIntentRewritten() {
        ShowResultActivity activity = ask();
        // The URL still holds loading=true even after ask() has seen content's loading flag turn
        // false.
        assertTrue(activity.getResultState().url.contains("loading=true"));
        assertEquals(HEADING + "12*(3+4) = 84", text(activity));
        // The first answer is stored as history row 1 with status 0. The favourite test shows
        // status 0 is the unfavourited state.
        HistoryEntity row = App.db.historyDao().getById(1);
        assertEquals(HEADING + "12*(3+4) = 84", row.getResult());
        assertEquals(0, row.getStatus());
        // The defaults 0 and true make both checks fail if the extras were never rewritten,
        // instead of passing by accident.
        assertEquals(1L, activity.getIntent().getLongExtra("KEY_ID", 0));
        assertFalse(activity.getIntent().getBooleanExtra("kEY_IS_NEED_REQUEST", true));
    }

    @Test
    public void favouriteTappedWhileTheAnswerLoadsIsSaved() throws Exception {
        // A stream endpoint that never answers keeps the answer loading; closing it makes the plain request answer.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Backlog 1 on loopback and no accept() call. A connection still completes but never gets
        // a reply, so the stream request stays pending.
        String stream = "http://127.0.0.1:" + silent.getLocalPort() + "/";
        // Both stream URLs go to the silent socket, while the plain request still uses the real
        // server.
        AnswerServerSetup.pointAppAt(stream, stream, server.url("/"));
        ShowResultActivity activity = ask(loading -> {
            // whileLoading runs right after setup(), before waitFor idles the looper, so this tap
            // lands while the stream is still pending.
            loading.findViewById(R.id.ivFavorite).performClick();
            try {
                silent.close();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // Status 1 on row 1 shows the tap made during loading survived the row being written.
        assertEquals(1, App.db.historyDao().getById(1).getStatus());
        assertIcon(activity, R.drawable.ic_vector_favorite);
    }

    @Test
    public void failedStreamFallsBackToThePlainRequestAndASecondFailureShowsTheError() throws Exception {
        // closedUrl gives a port with no listener, so connecting to it is refused at once.
        String closed = AnswerServerSetup.closedUrl("/");
        AnswerServerSetup.pointAppAt(closed, closed, server.url("/"));
        // With both stream URLs refused, the answer still arrives, and only the plain request to
        // the server can have given it.
        assertEquals(HEADING + "12*(3+4) = 84", text(ask()));
        assertEquals(HEADING + "12*(3+4) = 84", App.db.historyDao().getById(1).getResult());

        // Now all three URLs are refused, so the plain-request fallback fails too.
        AnswerServerSetup.pointAppAt(closed, closed, closed);
        String shown = text(ask());
        // On the second failure the page shows the heading plus the same message the latest toast
        // carried.
        assertEquals(HEADING + ShadowToast.getTextOfLatestToast(), shown);
        // Guards against an empty toast message making the previous equality pass trivially.
        assertTrue(shown.length() > HEADING.length());
        // The failed ask wrote no row, so the highest id is still the one saved by the successful
        // ask.
        assertEquals(1L, App.db.historyDao().getMaxId());
    }

    @Test
    public void reopeningShowsTheSavedAnswerAndItsFavouriteIcon() {
        // Row 7 has no cover path and status 1, which is favourited.
        App.db.historyDao().insert(new HistoryEntity(7, null, "### Saved\n2+2 = 4", 1, 1L));
        ShowResultActivity activity = open(7);
        // The saved result is form-encoded into the URL's content parameter. "### Saved\n2+2 = 4"
        // becomes "%23%23%23+Saved%0A2%2B2+%3D+4": # is %23, the newline %0A, + is %2B, = is %3D
        // and each space is +.
        assertTrue(activity.getResultState().url.contains("content=%23%23%23+Saved%0A2%2B2+%3D+4"));
        // A reopened row is shown with loading=false, and that is the URL's last parameter.
        assertTrue(activity.getResultState().url.endsWith("&loading=false"));
        assertIcon(activity, R.drawable.ic_vector_favorite);

        // KEY_ID 0 names no inserted row, and no request flag is set.
        ShowResultActivity none = Robolectric.buildActivity(ShowResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowResultActivity.class).putExtra("KEY_ID", 0L)).setup().get();
        // A single idle instead of waitFor, because url is expected to stay null and waitFor would
        // only time out.
        idle();
        assertNull(none.getResultState().url);
        assertNull(none.getHistory());
    }

    @Test
    public void favouriteTogglesTheStatusAndTheIcon() {
        // Status 0 means the first tap must set it to 1.
        App.db.historyDao().insert(new HistoryEntity(3, null, "### q\n1+1 = 2", 0, 1L));
        ShowResultActivity activity = open(3);
        assertIcon(activity, R.drawable.ic_vector_favorite_border);
        activity.findViewById(R.id.ivFavorite).performClick();
        // The DAO is read straight after performClick with no idling, so the status write has
        // already happened by then.
        assertEquals(1, App.db.historyDao().getById(3).getStatus());
        assertIcon(activity, R.drawable.ic_vector_favorite);
        activity.findViewById(R.id.ivFavorite).performClick();
        assertEquals(0, App.db.historyDao().getById(3).getStatus());
        assertIcon(activity, R.drawable.ic_vector_favorite_border);
    }

    @Test
    public void shareSendsTheAnswerImageThroughTheFileProvider() {
        App.db.historyDao().insert(new HistoryEntity(3, null, "### q\n1+1 = 2", 0, 1L));
        ShowResultActivity activity = open(3);
        // No WebView engine runs here, so the page gets by hand the frame that the engine sets from its measure.
        WebView page = ((WebFragment) activity.getResultState().fragment).binding.vWebView;
        // The page is given a frame equal to its measured size, so its width and height are not
        // left at 0 when the answer image is made from it.
        page.setRight(page.getMeasuredWidth());
        page.setBottom(page.getMeasuredHeight());
        activity.findViewById(R.id.ivShare).performClick();
        // Lets work posted to the main looper run before the started activity is read.
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI under the app's FileProvider authority, not as a
        // file path.
        assertEquals("com.github.weltebex.homework.fileProvider", image.getAuthority());
    }

    @Test
    public void feedbackMailsTheAnswerWithTheCover() throws Exception {
        File cover = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cover.png");
        // createNewFile returns false if the file already exists, so this also catches a leftover
        // file.
        assertTrue(cover.createNewFile());
        App.db.historyDao().insert(new HistoryEntity(4, cover.getPath(), "### q\n1+1 = 2", 0, 1L));
        ShowResultActivity activity = open(4);
        activity.findViewById(R.id.ivFeedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // The mail subject is the app name followed by "-Feedback".
        assertEquals(activity.getString(R.string.app_name) + "-Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("1+1 = 2"));
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.github.weltebex.homework.fileProvider", attached.getAuthority());
    }

    @Test
    public void searchAgainReturnsToTheHomeScreenWithItsAction() {
        App.db.historyDao().insert(new HistoryEntity(3, null, "### q\n1+1 = 2", 0, 1L));
        // Row 4 has a cover path and row 3 has none; the path is only compared, and no file is
        // created for it.
        App.db.historyDao().insert(new HistoryEntity(4, "/cache/cover.png", "### q\n1+1 = 2", 0, 1L));
        assertEquals("ACTION_SEARCH", searchAgain(3));
        // A row with a cover path goes back to the photo action, and one without goes back to the
        // search action.
        assertEquals("ACTION_TAKE_PHOTO", searchAgain(4));
    }

    /**
     * Opens the row, taps tvSearch and checks that MainActivity was started while this activity
     * finishes. Returns the KEY_ACTION extra, which is null if that extra is absent.
     */
    private String searchAgain(long id) {
        ShowResultActivity activity = open(id);
        activity.findViewById(R.id.tvSearch).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return home.getStringExtra("KEY_ACTION");
    }

    private ShowResultActivity ask() {
        return ask(loading -> { });
    }

    /**
     * Builds an "en" request for QUESTION and starts the activity with it, then runs whileLoading
     * before any looper idling by waitFor. Waits until content exists and its loading entry is
     * exactly Boolean.FALSE; an absent or null entry keeps it waiting.
     */
    private ShowResultActivity ask(Consumer<ShowResultActivity> whileLoading) {
        QuizSearchRequest request = new QuizSearchRequest();
        request.lang = "en";
        request.knowledge = QUESTION;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowResultActivity.class)
                .putExtra("KEY_REQUEST_BODY", request).putExtra("kEY_IS_NEED_REQUEST", true);
        ShowResultActivity activity = Robolectric.buildActivity(ShowResultActivity.class, intent).setup().get();
        whileLoading.accept(activity);
        waitFor(() -> activity.getResultState().content != null
                && Boolean.FALSE.equals(activity.getResultState().content.get("loading")));
        return activity;
    }

    /**
     * Waits only for a non-null URL, so an id with no row would end in the waitFor timeout.
     */
    private ShowResultActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowResultActivity.class).putExtra("KEY_ID", id);
        ShowResultActivity activity = Robolectric.buildActivity(ShowResultActivity.class, intent).setup().get();
        waitFor(() -> activity.getResultState().url != null);
        return activity;
    }

    private static String text(ShowResultActivity activity) {
        // Cast is unchecked: the content map holds the page text under "text".
        return (String) activity.getResultState().content.get("text");
    }

    private static void assertIcon(ShowResultActivity activity, int drawable) {
        ImageView icon = activity.findViewById(R.id.ivFavorite);
        // getCreatedFromResId gives the resource id the current drawable was inflated from, so the
        // icon is compared by resource rather than by pixels.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static void idle() {
        // Advances the main looper's clock by 10 ms and runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper until the network and worker threads have delivered what is awaited. */
    public static void waitFor(BooleanSupplier done) {
        // At most 500 rounds, each sleeping 20 ms of real time, which is about 10 s of sleep
        // before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            // Checks after each idle, so a condition that is already met returns without a sleep.
            if (done.getAsBoolean()) return;
            try {
                // Idling only runs the main looper, so the real sleep gives the network and worker
                // threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
