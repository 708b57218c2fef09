/*
 * Bundles a saved crop's path, its encoded form and bitmap with a text recogniser and that
 * recogniser's listener, so the whole job can be posted as one Runnable. Running it uses only the
 * path and the listener: it hands both to ImageProcessor.process, which does the work on the
 * worker thread.
 */
package core;

import android.graphics.Bitmap;

import ocr.ImageProcessor;

/**
 * Main-thread follow-up of BackgroundTask kind 1: the crop is saved at path (and encoded); this
 * starts text recognition on that file, whose end reaches the listener (onRecognitionFinished, then
 * submitSearch with the path and the text).
 */
public final class ImageUploadTask implements Runnable {
    public final String encoded;
    public final ImageProcessor processor;
    public final ImageProcessor.ProcessListener listener;
    public final String path;
    public final Bitmap bitmap;

    public ImageUploadTask(String encoded, ImageProcessor processor, ImageProcessor.ProcessListener listener,
                           String path, Bitmap bitmap) {
        this.encoded = encoded;
        this.processor = processor;
        this.listener = listener;
        this.path = path;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Returns at once. Recognition runs later on the worker thread, and the listener hears
        // back on the main thread.
        processor.process(path, listener);
    }
}
