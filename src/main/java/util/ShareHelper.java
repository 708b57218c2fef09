/*
 * Builds implicit intents to share or rate the app's store page, email feedback with an optional
 * image and open the subscription page; every one goes through start, so a device with no matching
 * app only logs a warning.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Share, rate, feedback and subscription links; a missing handler is only logged. */
public final class ShareHelper {
    private static final String FEEDBACK_EMAIL = "feedback@weltebex.github.io";

    private ShareHelper() {
    }

    /**
     * Keyed by the package name, so the link follows the application id of the running build.
     */
    private static String storeLink(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    private static void start(Activity activity, Intent intent) {
        try {
            // Only a missing handler is caught, and the caller is never told that nothing opened.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ShareHelper", "no app for " + intent, e);
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, storeLink(activity));
        start(activity, Intent.createChooser(intent, null));
    }

    public static void rateApp(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(activity))));
    }

    public static void sendFeedback(Activity activity, String subject, String body, Uri attachment) {
        Intent intent = new Intent(attachment == null ? Intent.ACTION_SENDTO : Intent.ACTION_SEND);
        if (attachment == null) {
            intent.setData(Uri.parse("mailto:" + FEEDBACK_EMAIL));
        } else {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_EMAIL});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(activity, intent);
    }

    public static void openSubscription(Activity activity, String sku) {
        // sku and the package name are appended as they are, without URL encoding.
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + activity.getPackageName())));
    }
}
