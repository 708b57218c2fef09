/*
 * Robolectric tests that drive the search screen: ask types a question and taps search, which
 * either opens the reward dialog or goes straight to the answer, and the checks read the started
 * intents, the dialog state and the reward log saved in preferences.
 */
package ads.integration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.github.weltebex.base.ui.ProgressTextView;
import com.github.weltebex.base.webview.WebAdActivity;
import com.github.weltebex.homework.R;
import com.github.weltebex.homework.SearchActivity;
import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.QuizSearchRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.reward.AdRewardView;
import core.AppExecutors;
import com.google.android.gms.ads.AdTestSwitch;

/** A new user's question through the reward prompt, from the search screen. */
@RunWith(RobolectricTestRunner.class)
public class RewardFlowTest {
    private SearchActivity activity;
    private SharedPreferences prefs;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        idle(); // app start: ads initialised, the preloads got no fill
        prefs = AppExecutors.getPreferences();
        AdTestSwitch.takeFill();
        RewardedAdState.rewardedAd = null;
        RewardedAdState.isLoading = false;
        RewardedAdState.listener = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog ask(String question) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(question);
        activity.findViewById(R.id.tvSearch).performClick();
        // activeDialog is null when no prompt was shown, as for a pro user.
        return activity.activeDialog;
    }

    private List<Long> rewardTimes() {
        // Null when no reward was ever recorded; otherwise the stored times in the order they were
        // written.
        String json = prefs.getString("key_user_rewarded_ad_num", null);
        return json == null ? null : new Gson().fromJson(json, RewardedAdHelper.UserAwardInfo.class).awardTimes;
    }

    private void assertAnswerOpened(String question) {
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowResultActivity.class.getName(), answer.getComponent().getClassName());
        // The extra keys are matched exactly as spelled, including their mixed case.
        assertTrue(answer.getBooleanExtra("kEY_IS_NEED_REQUEST", false));
        assertEquals(question, ((QuizSearchRequest) answer.getSerializableExtra("KEY_REQUEST_BODY")).knowledge);
    }

    @Test
    public void noAdOpensWebAdWhoseResultSendsTheQuestion() {
        // The expression is only text here, and it must reach the answer request unchanged.
        Dialog dialog = ask("12*(3+4)");
        assertTrue(dialog.isShowing());
        ProgressTextView watch = dialog.findViewById(R.id.tvAdReward);
        watch.performClick();
        assertTrue(watch.isLoading());
        AdTestSwitch.fillNextLoad();
        watch.performClick(); // a second tap while the load runs starts no second load
        // takeFill returning true shows that the fill queued before the second tap was never used.
        assertTrue(AdTestSwitch.takeFill());
        idle(); // the load gets no fill: the web ad opens
        assertFalse(watch.isLoading());
        ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebAdActivity.class.getName(), web.intent.getComponent().getClassName());
        // The web ad is started for a result with request code 1780 and the reward page URL in
        // KEY_URL, and only once.
        assertEquals(1780, web.requestCode);
        assertEquals("https://reward-host.example/app/reward.html", web.intent.getStringExtra("KEY_URL"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Even a cancelled result from the web ad sends the question, closes the dialog and logs
        // one reward.
        shadowOf(activity).receiveResult(web.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertAnswerOpened("12*(3+4)");
        assertFalse(dialog.isShowing());
        assertNull(activity.activeDialog);
        assertEquals(1, rewardTimes().size());
    }

    @Test
    public void noAdUnitOpensWebAdAtOnce() {
        // An empty ad unit id skips the load entirely: no spinner, and the web ad opens on the
        // first tap.
        RewardedAdState.adUnitId = "";
        ProgressTextView watch = ask("2+2").findViewById(R.id.tvAdReward);
        watch.performClick();
        assertFalse(watch.isLoading());
        ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebAdActivity.class.getName(), web.intent.getComponent().getClassName());
    }

    @Test
    public void loadedAdIsShownAndItsRewardSendsTheQuestion() {
        Dialog dialog = ask("2+2");
        AdTestSwitch.fillNextLoad();
        dialog.findViewById(R.id.tvAdReward).performClick();
        idle(); // loaded, shown, rewarded, closed
        assertAnswerOpened("2+2");
        assertFalse(dialog.isShowing());
        assertEquals(1, rewardTimes().size());
    }

    @Test
    public void doubleTapOnReadyAdSendsTheQuestionOnce() {
        // An ad already loaded is shown on the first tap, and the second tap must neither open a
        // second answer nor log a second reward.
        RewardedAdState.rewardedAd = new RewardedAd();
        Dialog dialog = ask("2+2");
        dialog.findViewById(R.id.tvAdReward).performClick();
        dialog.findViewById(R.id.tvAdReward).performClick();
        idle();
        assertAnswerOpened("2+2");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, rewardTimes().size());
    }

    @Test
    public void purchaseOpensProScreenAndCloseOnlyCloses() {
        Dialog dialog = ask("2+2");
        // Purchase sends an action intent limited to this package and closes the dialog.
        dialog.findViewById(R.id.tvPurchase).performClick();
        idle();
        Intent pro = shadowOf(activity).getNextStartedActivity();
        assertEquals("ACTION_EXAMPLE_PURCHASE_PRO", pro.getAction());
        assertEquals(activity.getPackageName(), pro.getPackage());
        assertFalse(dialog.isShowing());
        assertNull(activity.activeDialog);

        dialog = ask("2+2");
        // Close must leave nothing started and no reward log written.
        dialog.findViewById(R.id.ivClose).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.activeDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(rewardTimes());
    }

    @Test
    public void proUserGoesStraightToTheAnswerAndFailedReadIsNotPro() {
        prefs.edit().putBoolean("PAYMENT_IS_PRO", true).commit();
        assertNull(ask("2+2"));
        assertAnswerOpened("2+2");
        // A string under the same key makes getBoolean throw ClassCastException, and that failed
        // read must count as not pro, so the dialog shows again.
        prefs.edit().putString("PAYMENT_IS_PRO", "yes").commit();
        assertTrue(ask("2+2").isShowing());
    }

    @Test
    public void descriptionAndRewardLog() {
        // setDesc must write its text into tvDesc.
        AdRewardView view = new AdRewardView(activity);
        view.setDesc("Two left");
        assertEquals("Two left", ((TextView) view.findViewById(R.id.tvDesc)).getText().toString());

        // recordRewardedAd appends: [1, 2] plus the current time gives three times, with the old
        // ones first.
        prefs.edit().putString("key_user_rewarded_ad_num", "{\"awardTimes\":[1,2]}").commit();
        long before = System.currentTimeMillis();
        RewardedAdHelper.recordRewardedAd();
        List<Long> times = rewardTimes();
        assertEquals(3, times.size());
        assertEquals(1L, (long) times.get(0));
        assertEquals(2L, (long) times.get(1));
        assertTrue(times.get(2) >= before);
    }
}
