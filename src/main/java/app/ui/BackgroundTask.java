/*
 * Runs one of two image jobs chosen by type, each ending by posting a follow-up task to the main
 * handler. Type 0 loads an image file sized to the screen for CropSearchActivity and posts a
 * ShowSearchResultTask. Every other type downscales a bitmap, saves it as a PNG in the external
 * cache, encodes that file and posts an ImageUploadTask carrying the encoded data, processor,
 * listener, path and bitmap. The three argv fields hold the chosen job's inputs and are cast by
 * position, so a mismatch throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;


import core.AppExecutors;

import kotlin.jvm.internal.Intrinsics;

import com.github.weltebex.homework.CropSearchActivity;

import ocr.ImageProcessor;
import core.ImageUploadTask;
import core.ImageLoader;
import core.LoadedImage;

import helper.ShowSearchResultTask;

import app.util.FileWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;

import util.ImageEncoder;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object argv0;
    public final Object argv1;
    public final Object argv2;

    public BackgroundTask(Object arg0, Object arg1, Object arg2, int type) {
        this.type = type;
        this.argv0 = arg0;
        this.argv1 = arg1;
        this.argv2 = arg2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                String str = (String) this.argv0;
                int[] screen = (int[]) this.argv1;
                CropSearchActivity cropSearchActivity = (CropSearchActivity) this.argv2;
                Intrinsics.checkNotNullParameter(screen, "$screen");
                Intrinsics.checkNotNullParameter(cropSearchActivity, "this$0");
                // screen[0] and screen[1] become the image's target width and height, so the array
                // needs at least two elements.
                LoadedImage image = ImageLoader.load(screen[0], screen[1], str);
                // The loading itself runs on this thread; only showing its result is posted to the
                // main handler.
                AppExecutors.mainHandler.post(new ShowSearchResultTask(cropSearchActivity, 1, image));
                return;
            default:
                Bitmap bitmap = (Bitmap) this.argv0;
                ImageProcessor imageProcessor = (ImageProcessor) this.argv1;
                ImageProcessor.ProcessListener processListener = (ImageProcessor.ProcessListener) this.argv2;
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                Intrinsics.checkNotNullParameter(imageProcessor, "this$0");
                Intrinsics.checkNotNullParameter(processListener, "$listener");
                // Downscale so that the longer side is at most 720 px
                if (bitmap.getWidth() > 720 || bitmap.getHeight() > 720) {
                    // The scale factor is 720 divided by the longer side, applied to both sides to
                    // keep the aspect ratio; for 1440x1080 it is 0.5, giving 720x540, and the int
                    // casts drop any fraction.
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * (720.0f / (bitmap.getWidth() < bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth()))), (int) (bitmap.getHeight() * (720.0f / (bitmap.getWidth() < bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth()))), false);
                }
                if (bitmap != null) {
                    StringBuilder sb = new StringBuilder();
                    Context context = AppExecutors.appContext;
                    Intrinsics.checkNotNull(context);
                    File externalCacheDir = context.getExternalCacheDir();
                    // The file name is fixed, so each run overwrites the previous
                    // current_post.png.
                    String path = sb.append(externalCacheDir != null ? externalCacheDir.getPath() : null).append("/current_post.png").toString();
                    // A recycled bitmap or a failed PNG compression leaves the file unwritten, yet
                    // the path is still encoded and posted below.
                    if (!bitmap.isRecycled()) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                            FileWriter.write(path, byteArrayOutputStream.toByteArray());
                        }
                    }
                    // encode is given the path, not the bytes just compressed.
                    String encode = ImageEncoder.encode(path);
                    AppExecutors.mainHandler.post(new ImageUploadTask(encode, imageProcessor, processListener, path, bitmap));
                    return;
                }
                return;
        }
    }
}
