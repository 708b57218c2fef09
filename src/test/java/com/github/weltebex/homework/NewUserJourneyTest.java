/*
 * Walks a new user's flow through real activities. The search tile opens SearchActivity, and a
 * question goes through the reward prompt and a web ad with a countdown. ShowResultActivity then
 * fetches the answer from the local answer server, and the result lands in history and favourites.
 * Each test opens a fresh server and home screen and closes the server afterwards. The answer
 * arrives off the main thread, so ask() alternates looper idles and sleeps until loading ends.
 * Timed steps, such as the countdown and the long press, run by advancing the main looper's clock.
 */
package com.github.weltebex.homework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.weltebex.base.webview.WebAdActivity;
import com.github.weltebex.homework.answer.AnswerServerSetup;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import ads.integration.RewardedAdHelper;
import ads.integration.RewardedAdState;
import answerserver.AnswerServer;
import core.AppExecutors;
import com.google.android.gms.ads.AdTestSwitch;
import result.PermissionFragment;

/** A new user's questions from the home screen, past the reward prompt's web-ad countdown, into history. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.github.weltebex.base.webview")
public class NewUserJourneyTest {
    /**
     * Opened in start and closed in stop, once per test.
     */
    private AnswerServer server;
    private MainActivity home;

    @Before
    public void start() throws Exception {
        server = AnswerServerSetup.start();
        AdTestSwitch.takeFill();
        // Clearing the rewarded-ad state stops an ad loaded or loading in an earlier test from
        // changing the prompt's path.
        RewardedAdState.rewardedAd = null;
        RewardedAdState.isLoading = false;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the start-up work home has posted before any test taps it.
        idle(0);
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void typedQuestionPassesTheWebAdAndIsAnsweredAndSaved() {
        // With an empty field the button reads Cancel, and searching only closes the screen.
        SearchActivity empty = openSearch();
        assertEquals("Cancel", label(empty));
        search(empty);
        assertTrue(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());

        ShowResultActivity answer = ask("What is 12*(3+4)?");
        // The shown answer and the saved row hold the same text: a heading with the question, then
        // the server's answer.
        assertEquals("### What is 12*(3+4)?\n12*(3+4) = 84", answer.getResultState().content.get("text"));
        assertEquals("### What is 12*(3+4)?\n12*(3+4) = 84", App.db.historyDao().getById(1).getResult());
        // The first saved question gets id 1, and the result screen keeps that id in its intent.
        assertEquals(1L, answer.getIntent().getLongExtra("KEY_ID", 0));
        // One watched ad records one award time, stored as JSON.
        String times = AppExecutors.getPreferences().getString("key_user_rewarded_ad_num", null);
        assertEquals(1, new Gson().fromJson(times, RewardedAdHelper.UserAwardInfo.class).awardTimes.size());
    }

    @Test
    public void historyAndFavouritesListReopenAndDelete() {
        // The first question is favourited from its result screen; the second is not.
        ask("What is 12*(3+4)?").findViewById(R.id.ivFavorite).performClick();
        ask("What is 2+3?");

        ListView history = openList(R.id.vHistory);
        // History is newest first, so 2+3 is row 0.
        assertEquals(2, history.getChildCount());
        assertTrue(rowText(history, 0).endsWith("2+3 = 5"));
        assertTrue(rowText(history, 1).endsWith("12*(3+4) = 84"));

        ListView favourites = openList(R.id.vFavorite);
        assertEquals(1, favourites.getChildCount());
        assertTrue(rowText(favourites, 0).endsWith("12*(3+4) = 84"));
        favourites.performItemClick(favourites.getChildAt(0), 0, 1L);
        Intent reopen = shadowOf((QuizListActivity) favourites.getContext()).getNextStartedActivity();
        assertEquals(1L, reopen.getLongExtra("KEY_ID", 0));
        ShowResultActivity saved = Robolectric.buildActivity(ShowResultActivity.class, reopen).setup().get();
        // A short idle lets the reopened screen load the saved result, whose url contains the
        // answer.
        idle(10);
        assertTrue(saved.getResultState().url.contains("84"));
        ImageView icon = saved.findViewById(R.id.ivFavorite);
        // Compares the resource id the icon's drawable was made from.
        assertEquals(R.drawable.ic_vector_favorite, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A long press deletes the saved question itself. It leaves favourites, getById(1) returns
        // null, and history keeps only the other question.
        longPress(favourites.getChildAt(0));
        assertEquals(0, favourites.getChildCount());
        assertNull(App.db.historyDao().getById(1));
        View emptyText = ((View) favourites.getParent()).findViewById(R.id.tvEmpty);
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        assertEquals("Nothing here yet", ((TextView) emptyText).getText().toString());
        assertEquals(1, openList(R.id.vHistory).getChildCount());
    }

    /**
     * Runs one whole question and returns its result screen after loading ends; any failed step
     * stops the journey.
     */
    private ShowResultActivity ask(String question) {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.etSearch)).setText(question);
        assertEquals("Search", label(search));
        search(search);
        // A non-empty search shows the reward prompt instead of starting the answer screen.
        Dialog prompt = search.activeDialog;
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.tvAdReward).performClick();
        idle(0); // no fill: the web ad opens through the headless fragment
        // The web ad starts for a result through the headless fragment, with request code 1780 and
        // a callback waiting under that code.
        ShadowActivity.IntentForResult web = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1780, web.requestCode);
        PermissionFragment fragment = (PermissionFragment) search.getFragmentManager().findFragmentByTag("AvoidOnResult");
        assertTrue(fragment.resultCallbacks.containsKey(1780));
        WebAdActivity ad = Robolectric.buildActivity(WebAdActivity.class, web.intent).setup().get();
        // Back is ignored during the countdown. At 44 s the ad stays open, and 1.5 s later back
        // finishes it.
        idle(44_000);
        pressBack(ad);
        assertFalse(ad.isFinishing());
        idle(1_500);
        pressBack(ad);
        assertTrue(ad.isFinishing());
        // The ad's result code and intent are fed back to the search activity. Its callback then
        // closes the prompt and starts the answer screen.
        shadowOf(search).receiveResult(web.intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        idle(0);
        assertFalse(prompt.isShowing());

        Intent next = shadowOf(search).getNextStartedActivity();
        ShowResultActivity answer = Robolectric.buildActivity(ShowResultActivity.class, next).setup().get();
        // Each round gives 10 ms of looper time and 20 ms of real sleep, until the intent flag
        // turns false. After 500 rounds, about 10 s of sleep, the loop gives up and the loading
        // check fails.
        for (int i = 0; i < 500 && answer.getIntent().getBooleanExtra("kEY_IS_NEED_REQUEST", true); i++) {
            idle(10);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertEquals(Boolean.FALSE, answer.getResultState().content.get("loading"));
        return answer;
    }

    private SearchActivity openSearch() {
        // The search tile must open SearchActivity; that same intent then builds the screen.
        home.findViewById(R.id.llSearchContainer).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Sends the search IME action that the keyboard's search key would send.
     */
    private static void search(SearchActivity search) {
        ((EditText) search.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String label(SearchActivity search) {
        return ((TextView) search.findViewById(R.id.tvSearch)).getText().toString();
    }

    /**
     * Opens the list behind a home tile and idles so its rows are loaded before the ListView is
     * returned.
     */
    private ListView openList(int tile) {
        home.findViewById(tile).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        QuizListActivity list = Robolectric.buildActivity(QuizListActivity.class, intent).setup().get();
        idle(0);
        return list.findViewById(R.id.lvQuiz);
    }

    private static String rowText(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvResult)).getText().toString();
    }

    /**
     * A real long press: touch down 5 px inside the row, let the looper pass the long-press
     * timeout plus 200 ms, then lift.
     */
    private static void longPress(View row) {
        ListView list = (ListView) row.getParent();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(ViewConfiguration.getLongPressTimeout() + 200);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    private static void pressBack(android.app.Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Moves the main looper's clock forward and runs everything due; 0 runs only what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
