/*
 * Runs the app headlessly once and keeps the answer server open for the whole run, so the first
 * screen can reach it. The launcher class comes from the manifest's launch intent, not a fixed
 * name. The screen is drawn only after the main looper has idled. The server closes through
 * try-with-resources once the image is saved.
 */
package com.github.weltebex.homework;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.github.weltebex.homework.answer.AnswerServerSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import answerserver.AnswerServer;

/**
 * The start: does the host's part. Robolectric has created App; this starts the answer server on
 * 127.0.0.1, points the app's settings at it, opens the launcher activity of the manifest and
 * writes what the screen shows to target/screens/home.png. Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        try (AnswerServer server = AnswerServerSetup.start()) {
            App app = (App) RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Class.forName plus asSubclass turns the manifest's launcher entry into a class that
            // buildActivity accepts. It throws ClassCastException if that class is not an
            // Activity.
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Idling runs the posted layout and start-up work, so the decor view has its final
            // size before drawing.
            ShadowLooper.idleMainLooper();

            View root = activity.getWindow().getDecorView();
            // The bitmap size comes from the decor view, which the @Config qualifiers fix. Native
            // graphics mode makes draw() paint real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Painting white first keeps areas the views leave transparent from coming out
            // transparent in the PNG.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File out = new File("target/screens/home.png");
            // mkdirs creates the folder on a first run; without it FileOutputStream would fail.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Home screen written to " + out.getAbsolutePath() + "; answer server at " + server.url("/"));
        }
    }
}
