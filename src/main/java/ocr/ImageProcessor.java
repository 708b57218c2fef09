/*
 * process runs on the caller's thread only to open the session and post the work. Recognition runs
 * on the worker handler, and the result comes back through the main handler. The listener
 * therefore always hears on the main thread, in a fixed order.
 */
package ocr;

import java.io.IOException;

import core.AppExecutors;

/**
 * Text recognition of a cropped question image. The recogniser session is opened on first use;
 * the screen that owns this processor closes it and sets it to null when its view goes.
 */
public final class ImageProcessor {
    public TextRecognizerSession session;

    /**
     * Reads the text of the PNG at path on the worker thread, then tells the listener on the main
     * thread. A failed recognition is reported as null text; the image still goes on.
     */
    public void process(final String path, final ProcessListener listener) {
        // The session is created lazily on the calling thread the first time, and again after the
        // owner sets it to null.
        if (session == null) {
            session = new TextRecognizerSession();
        }
        // Captured into a local, so the posted job does not read the field again. The owner may
        // reset the field in the meantime.
        final TextRecognizerSession recognizer = session;
        AppExecutors.workHandler.post(() -> {
            String text = null;
            try {
                text = recognizer.recognize(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            final String recognized = text;
            // Both callbacks run in one post, so onRecognitionFinished always directly precedes
            // submitSearch, whether the text is null or not.
            AppExecutors.mainHandler.post(() -> {
                listener.onRecognitionFinished();
                listener.submitSearch(path, recognized);
            });
        });
    }

    /** Told when recognition ends, then handed the image path and its text to ask the question. */
    public interface ProcessListener {
        void onRecognitionFinished();

        void submitSearch(String path, String recognized);
    }
}
