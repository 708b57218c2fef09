/*
 * Tests the crop and question flow with Robolectric and native graphics. It covers how
 * ImageScaleView's crop frame reacts to simulated drags, how ScalableView pans under a scale
 * gesture, and how the activities copy a taken, picked or home-screen image to tmp.jpg, show the
 * crop page and send the recognised text to the answer page. Work runs on both
 * AppExecutors.workHandler's looper and the main looper, so each step that posts work is followed
 * by settle(). The png helper renders known text for the recogniser to read back.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.weltebex.homework.CameraCropActivity;
import com.github.weltebex.homework.CropSearchActivity;
import com.github.weltebex.homework.MainActivity;
import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.QuizSearchRequest;
import com.github.weltebex.homework.widget.ImageScaleView;
import com.github.weltebex.homework.widget.ScalableView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import core.AppExecutors;
import crop.CornerPolicy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraCropTest {

    /** Runs the worker's and the main thread's queued work until both are quiet. */
    static void settle() {
        // Work on one looper can post to the other, so the loop alternates between them: the
        // worker is drained, then the main clock moves on 100 ms. Five rounds is a fixed bound,
        // not a check that both queues are empty.
        for (int i = 0; i < 5; i++) {
            shadowOf(AppExecutors.workHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A 400x400 crop view showing a 400x200 red image (centred: y 100..300). */
    private static ImageScaleView cropView() {
        ImageScaleView view = new ImageScaleView(RuntimeEnvironment.getApplication(), null);
        // Measure and layout come first so the view already has its 400x400 size when the bitmap
        // is set; center-inside then fits the 400-wide image to the full width.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        view.setCenterInside(true);
        Bitmap image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        view.setBitmap(image);
        return view;
    }

    /** Presses at (x, y), drags through the given points and lifts. */
    private static void drag(View view, float x, float y, float... to) {
        // One timestamp serves every event; the tests check only positions.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // to holds x, y pairs and must contain at least one pair, because the lift reads its last
        // two values.
        for (int i = 0; i < to.length; i += 2) {
            view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to[i], to[i + 1], 0));
        }
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to[to.length - 2], to[to.length - 1], 0));
    }

    static File png(String text) throws IOException {
        // Dark anti-aliased text, 100 px high, centred at x 500 on a white 1000x250 bitmap, with
        // its baseline at y 160.
        Bitmap bitmap = Bitmap.createBitmap(1000, 250, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(100);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(text, 500, 160, paint);
        // Every call writes the same question.png in the cache dir, so the previous image is
        // overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String tmpJpg(Activity activity) {
        // The fixed file that the activities write a taken or picked image to.
        return activity.getExternalCacheDir() + "/tmp.jpg";
    }

    @Test
    public void cropFrameEdgeIsClampedToTheViewAndKeepsTheMinimumSize() {
        ImageScaleView view = cropView();
        RectF crop = view.cropRect;
        float right = crop.right;
        // Grabs the left edge and drags it to x -100; the frame stops at the view's edge, 0.
        drag(view, crop.left, 200, crop.left - 30, 200, -100, 200);
        assertEquals(0f, crop.left, 0.01f);
        // Dragging the left edge far past the right edge stops it MIN_SIZE short of right, and
        // right does not move.
        drag(view, crop.left, 200, 30, 200, 1000, 200);
        assertEquals(right - CornerPolicy.MIN_SIZE, crop.left, 0.01f);
        assertEquals(right, crop.right, 0.01f);
    }

    @Test
    public void zoomedContentPansVertically() {
        ScalableView view = new ScalableView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 400, 400);
        // Scaling by 2 around focus (300, 300) keeps that point fixed: 300 − 2 × 300 = −300 on
        // each axis.
        view.onScaleBegin(300, 300);
        view.onScale(2);
        assertEquals(-300f, view.mCanvasMatrix.transX, 0.01f);
        assertEquals(-300f, view.mCanvasMatrix.transY, 0.01f);
    }

    @Test
    public void cropReachingOutsideTheImageRendersOnlyTheImagePart() {
        ImageScaleView view = cropView();
        RectF crop = view.cropRect;
        // Dragging the top edge up to y -100 clamps it to 0, above the image's top edge.
        drag(view, 200, crop.top, 200, crop.top - 30, 200, -100);
        assertEquals(0f, crop.top, 0.01f);
        Bitmap out = ImageScaleView.cropBitmap(view);
        // The frame spans y 0..bottom but the image starts at 100: only 100..bottom is rendered.
        assertEquals(crop.width(), out.getWidth(), 1f);
        assertEquals(crop.bottom - 100, out.getHeight(), 1f);
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, 1));
    }

    @Test
    public void takenPictureOpensTheCropPage() throws Exception {
        // setup() takes the activity through create, start and resume; settle() then lets the
        // picker fragment finish coming up.
        CameraCropActivity activity = Robolectric.buildActivity(CameraCropActivity.class).setup().get();
        settle();
        // The camera view's private listener list is read by reflection, and the activity's
        // listener is taken to be the first entry.
        List<CameraListener> listeners = ReflectionHelpers.getField(activity.pickerFragment.getBinding().vCamera, "mListeners");
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.data = "picture".getBytes();
        stub.rotation = 90;
        // PictureResult is built from a stub through its non-public constructor, with the raw
        // bytes and a rotation of 90.
        listeners.get(0).onPictureTaken(ReflectionHelpers.callConstructor(PictureResult.class,
                ClassParameter.from(PictureResult.Stub.class, stub)));
        settle();
        assertTrue(activity.cropFragment.isVisible());
        assertEquals(tmpJpg(activity), activity.cropFragment.requireArguments().getString("KEY_PATH"));
        assertEquals(90f, activity.cropFragment.requireArguments().getFloat("KEY_BITMAP_ROTATE"), 0f);
        // tmp.jpg holds the picture bytes exactly as delivered, and the rotation travels to the
        // crop fragment as an argument.
        assertArrayEquals(stub.data, Files.readAllBytes(new File(tmpJpg(activity)).toPath()));
    }

    @Test
    public void galleryPickOnTheCameraPageOpensTheCropPage() throws Exception {
        CameraCropActivity activity = Robolectric.buildActivity(CameraCropActivity.class).setup().get();
        settle();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registering a stream for the content Uri lets the activity read "gallery" back when it
        // copies the picked image.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("gallery".getBytes()));
        activity.pickerFragment.getBinding().ivImage.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the pick result as the system would, with the chosen Uri as the intent data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        assertTrue(activity.cropFragment.isVisible());
        assertEquals(tmpJpg(activity), activity.cropFragment.requireArguments().getString("KEY_PATH"));
        assertEquals("gallery", new String(Files.readAllBytes(new File(tmpJpg(activity)).toPath())));
    }

    @Test
    public void homeScreenPickCopiesTheImageAndOpensTheCropPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        shadowOf(activity).clearNextStartedActivities();
        // A successful result without data starts no activity.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent());
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        File image = png("7+5");
        // With a file Uri, the image is copied byte for byte into tmp.jpg and the crop activity is
        // started with that path.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        settle();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(tmpJpg(activity), crop.getStringExtra("KEY_PATH"));
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(tmpJpg(activity)).toPath()));
    }

    @Test
    public void cropConfirmRecognisesTheTextAndAsksTheQuestion() throws Exception {
        // commit() writes synchronously, so the flag is stored before the activity is built.
        AppExecutors.getPreferences().edit().putBoolean("PAYMENT_IS_PRO", true).commit();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraCropActivity.class)
                .putExtra("KEY_PATH", png("12*(3+4)").getPath());
        CameraCropActivity activity = Robolectric.buildActivity(CameraCropActivity.class, open).setup().get();
        settle();
        // After settle() the crop view has decoded the image named by KEY_PATH.
        assertNotNull(activity.cropFragment.getMBinding().ivCrop.getBitmap());
        activity.cropFragment.getMBinding().ivConfirm.performClick();
        settle();
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowResultActivity.class.getName(), answer.getComponent().getClassName());
        QuizSearchRequest request = (QuizSearchRequest) answer.getSerializableExtra("KEY_REQUEST_BODY");
        // Spaces are stripped because the recognised text may contain spacing that the rendered
        // string lacks.
        assertEquals("12*(3+4)", request.ocrContent.replace(" ", ""));
        assertEquals(activity.getExternalCacheDir() + "/current_post.png", request.imagePath);
        // The confirm button is enabled once the flow has settled.
        assertTrue(activity.cropFragment.getMBinding().ivConfirm.isEnabled());
    }

    @Test
    public void cropSearchWithoutPathFinishes() {
        // Only create() runs; with no KEY_PATH extra the activity is already finishing after
        // onCreate.
        CropSearchActivity activity = Robolectric.buildActivity(CropSearchActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }
}
