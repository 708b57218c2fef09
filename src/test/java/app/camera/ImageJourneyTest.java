/*
 * Follows two paths through the app. In the first, an image picked on the home screen goes through
 * cropping, the reward prompt and the answer page against a local AnswerServer, and the same
 * question is then asked again through CropSearchActivity. In the second, the take-photo button
 * either requests the camera permission, opens the camera page, or sends the user to the app
 * settings. Every page is built from the exact intent the previous page started, so the real
 * extras are what get tested.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ads.integration.RewardedAdState;
import answerserver.AnswerServer;
import base.BaseActivity;
import com.github.weltebex.homework.*;
import com.github.weltebex.homework.answer.AnswerScreenTest;
import com.github.weltebex.homework.answer.AnswerServerSetup;
import com.github.weltebex.homework.model.HistoryEntity;
import com.google.android.gms.ads.AdTestSwitch;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;

/** A new user's image question from the home screen, and the camera permission path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageJourneyTest {
    /**
     * EXTRA is the prefix of the framework's permission-result extras; NAMES and RESULTS are
     * appended to it when the grant is delivered.
     */
    private static final String CAMERA = Manifest.permission.CAMERA, EXTRA = "android.content.pm.extra.REQUEST_PERMISSIONS_";

    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // Settling first ensures any posted navigation has already started the next activity
        // before its intent is read.
        CameraCropTest.settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        CameraCropTest.settle();
        return activity;
    }

    /** Passes the new user's reward prompt by a rewarded ad (the ads stand-in fills it) and reads the answer. */
    private static void answer(BaseActivity page) {
        CameraCropTest.settle();
        // The static rewarded-ad fields are reset so that state left by an earlier journey does
        // not affect this click.
        RewardedAdState.rewardedAd = null;
        RewardedAdState.isLoading = false;
        AdTestSwitch.fillNextLoad();
        // activeDialog is the reward prompt that opened after confirm; the click on tvAdReward
        // leads to the answer page.
        page.activeDialog.findViewById(R.id.tvAdReward).performClick();
        ShowResultActivity result = open(ShowResultActivity.class, page);
        // Polls until the result content exists and its "loading" entry is false.
        AnswerScreenTest.waitFor(() -> result.getResultState().content != null
                && Boolean.FALSE.equals(result.getResultState().content.get("loading")));
        // 12 × (3 + 4) = 84, so the answer text ends with " = 84".
        assertTrue(((String) result.getResultState().content.get("text")).endsWith(" = 84"));
    }

    @Test
    public void pickedImageIsAnsweredWithItsCoverAndCropSearchGivesTheSame() throws Exception {
        // The try-with-resources block stops the server even if an assertion fails.
        try (AnswerServer server = AnswerServerSetup.start()) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.onActivityResult(1001, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(CameraCropTest.png("12*(3+4)"))));
            CameraCropActivity crop = open(CameraCropActivity.class, home);
            crop.cropFragment.getMBinding().ivConfirm.performClick();
            answer(crop);
            // The saved question is looked up as history row 1 in App.db.
            HistoryEntity row = App.db.historyDao().getById(1);
            assertTrue(row.getResult().endsWith(" = 84"));
            File posted = new File(crop.getExternalCacheDir(), "current_post.png");
            // Files.mismatch returns -1 only when the two files are identical, so the cover saved
            // with the row is the image that was posted.
            assertEquals(-1L, Files.mismatch(posted.toPath(), new File(row.getCover()).toPath()));

            // Request code 1003 with no data opens CropSearchActivity, whose confirm must give the
            // same answer.
            home.onActivityResult(1003, Activity.RESULT_OK, null);
            CropSearchActivity search = open(CropSearchActivity.class, home);
            search.getMBinding().tvConfirm.performClick();
            answer(search);
        }
    }

    @Test
    public void takePhotoAsksForTheCameraOrOpensTheCameraPageOrTheAppSettings() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.vTakePhoto).performClick();
        // Without the permission, the first click starts a permission request for result with code
        // 1001, carried by a fragment tagged AvoidOnResult.
        IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1001, ask.requestCode);
        assertNotNull(home.getFragmentManager().findFragmentByTag("AvoidOnResult"));
        app.grantPermissions(CAMERA);
        // The grant is delivered as the framework would deliver it, with result 0, which is
        // PackageManager.PERMISSION_GRANTED.
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK,
                new Intent().putExtra(EXTRA + "NAMES", new String[]{CAMERA}).putExtra(EXTRA + "RESULTS", new int[]{0}));
        assertTrue(open(CameraCropActivity.class, home).pickerFragment.isVisible());

        // With the permission already granted, the click opens the camera page directly.
        home.findViewById(R.id.vTakePhoto).performClick();
        assertTrue(open(CameraCropActivity.class, home).pickerFragment.isVisible());

        app.denyPermissions(CAMERA);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // When the permission is denied and a rationale is due, the click opens this app's details
        // page in the system settings.
        home.findViewById(R.id.vTakePhoto).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }
}
