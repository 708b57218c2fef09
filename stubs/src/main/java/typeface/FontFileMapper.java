// Stand-in for androidx.core's TypefaceCompatUtil.mmap call form: maps the font file behind a
// content Uri into memory (null when it cannot be opened).
package typeface;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.ByteBuffer;

public final class FontFileMapper {
    private FontFileMapper() {
    }

    public static ByteBuffer map(Context context, Uri uri) {
        return TypefaceCompatUtil.mmap(context, null, uri);
    }
}
