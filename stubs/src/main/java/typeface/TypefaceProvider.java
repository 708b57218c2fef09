// Stand-in for androidx.core's TypefaceCompat implementation holder (its impl is restricted): impl
// builds a Typeface from provider fonts through TypefaceCompat.createFromFontInfo.
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceProvider {
    public static final Impl impl = new Impl();

    private TypefaceProvider() {
    }

    public static final class Impl {
        public Typeface createFromFonts(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
            return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
        }
    }
}
