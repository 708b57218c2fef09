/*
 * Reads a whole file into memory and returns it as one line of Base64 for a request body; a read
 * failure gives null instead of an exception.
 */
package util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Base64 text of an image file, as the question request carries it. */
public final class ImageEncoder {

    private ImageEncoder() {
    }

    /** The file's bytes in Base64 on one line, or null when the file cannot be read. */
    public static String encode(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            // NO_WRAP keeps the text on one line; the whole file sits in memory, and the Base64
            // text is about a third larger.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
