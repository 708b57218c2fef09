/*
 * Reads the pro flag from preferences to decide the path. For a pro user it starts the answer
 * screen directly. Otherwise it builds a dialog around an AdRewardView on the host activity, wires
 * the close, dismiss and reward listeners, registers the dialog on a BaseActivity host, and shows
 * it. Only the reward listener leads to showResult, so closing or cancelling the dialog sends
 * nothing.
 */
package quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.QuizSearchRequest;

import ads.integration.ActionClickListener;
import ads.integration.CallbackClickListener;
import ads.integration.DialogCancelListener;
import ads.integration.DialogDismissListener;
import ads.integration.DismissDialogClickListener;
import app.reward.AdRewardView;
import base.BaseActivity;
import core.AppExecutors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends a question to the answer screen. A pro user's question goes at once; any other user first
 * passes the reward prompt, and only an earned reward sends the question on.
 */
public final class QuizSearchHelper {

    private QuizSearchHelper() {
    }

    public static void search(Context context, QuizSearchRequest request) {
        boolean isPro;
        // Any failure reading the flag counts as not pro, so the reward prompt shows instead of
        // the answer.
        try {
            isPro = AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            bh.ErrorLogger.log();
            isPro = false;
        }
        if (isPro) {
            showResult(context, request);
            return;
        }

        // The dialog needs an activity, so the activity is found from the given context.
        Activity activity = AppExecutors.findActivity(context);
        AdRewardView rewardView = new AdRewardView(activity);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(rewardView).create();
        // Close (and purchase, which closes first) cancels the prompt; a finished ad dismisses it.
        rewardView.setNeedCloseListener(new CallbackClickListener(() -> {
            dialog.cancel();
            return Unit.INSTANCE;
        }));
        rewardView.setJustCloseListener(new DismissDialogClickListener(dialog));
        // An earned reward is recorded, then the question goes on.
        Function0<Unit> sendQuestion = () -> {
            showResult(context, request);
            return Unit.INSTANCE;
        };
        // sendQuestion reuses the request captured from search, so the question sent after the
        // reward is the original one.
        rewardView.setAdRewardedListener(new ActionClickListener(0, sendQuestion));
        dialog.setOnCancelListener(new DialogCancelListener(activity));
        dialog.setOnDismissListener(new DialogDismissListener(activity));
        // On a BaseActivity host, the activity keeps a reference to the prompt in activeDialog.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).activeDialog = dialog;
        }
        // Shown only after every listener is set, so no close, dismiss or reward event can arrive
        // unhandled.
        dialog.show();
    }

    /** Opens the answer screen, which sends the request itself. */
    private static void showResult(Context context, QuizSearchRequest request) {
        Intent intent = new Intent(context, ShowResultActivity.class);
        // The answer screen reads these extras under exactly these keys, including the lowercase k
        // of kEY_IS_NEED_REQUEST.
        intent.putExtra("KEY_REQUEST_BODY", request);
        intent.putExtra("kEY_IS_NEED_REQUEST", true);
        context.startActivity(intent);
    }
}
