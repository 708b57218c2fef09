/*
 * Holds one static date format. Locale.US keeps its digits ASCII whatever the device locale, and
 * the millisecond field separates names made a millisecond apart.
 */
package helper;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats shared by the app. */
public final class DateFormats {
    /** Time-stamped cache file names (the extension is added by the caller). */
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);

    private DateFormats() {
    }
}
