// Replaces the on-device text recogniser session (an ML-style recogniser whose native code does not
// load here): it hands the saved PNG to Debian's `tesseract` command and returns the text it prints.
package ocr;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class TextRecognizerSession implements Closeable {
    private volatile boolean closed;

    /** Runs `tesseract <png> stdout` and returns its output, trimmed. */
    public String recognize(String pngPath) throws IOException {
        if (closed) {
            throw new IOException("recogniser session is closed");
        }
        Process process = new ProcessBuilder("tesseract", pngPath, "stdout")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
        byte[] output = process.getInputStream().readAllBytes();
        try {
            int exit = process.waitFor();
            if (exit != 0) {
                throw new IOException("tesseract exited with " + exit + " for " + pngPath);
            }
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while recognising " + pngPath, e);
        }
        return new String(output, StandardCharsets.UTF_8).trim();
    }

    @Override
    public void close() {
        closed = true;
    }
}
