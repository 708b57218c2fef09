// Stand-in for emoji2's FontRequestEmojiCompatConfig (emoji2 is not on the class path), with its
// FontRequestMetadataLoader: the context (a), the lock (d), the load callback (h), d() fetches the
// font through androidx.core's FontsContractCompat with the FontRequest given and returns its first
// FontInfo, b() drops the callback once loading has ended.
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

public final class FontRequestEmojiCompatConfig {
    private FontRequestEmojiCompatConfig() {
    }

    /** The receiver of the loaded metadata: a = failed, b = loaded. */
    public interface MetadataRepoLoaderCallback {
        void a(Throwable throwable);

        void b(MetadataRepo metadataRepo);
    }

    public static final class FontRequestMetadataLoader {
        public final Context a;
        public final Object d = new Object();
        public MetadataRepoLoaderCallback h;
        private final FontRequest request;

        public FontRequestMetadataLoader(Context context, FontRequest request, MetadataRepoLoaderCallback callback) {
            this.a = context;
            this.request = request;
            this.h = callback;
        }

        public FontsContractCompat.FontInfo d() {
            FontsContractCompat.FontFamilyResult result;
            try {
                result = FontsContractCompat.fetchFonts(a, null, request);
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException("provider not found", e);
            }
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }

        /**
         * Only the callback is dropped here, whereas emoji2's cleanup also releases its handler,
         * executor and content observer.
         */
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
