// Stand-in for the ads SDK's AdLoader (native ads): b = the context, c = its loader, which holds
// what the builder was given.
package d6;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public final class e_2 {
    public final Context b;
    public final k6.c0_2 c;

    private e_2(Context context, k6.c0_2 loader) {
        this.b = context;
        this.c = loader;
    }

    /** AdLoader.Builder(context, adUnitId); b = the loader's builder. */
    public static final class a_2 {
        private final Context context;
        public final k6.f0_2 b;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.b = new k6.f0_2(adUnitId);
        }

        /** withAdListener. */
        public a_2 b(AdListener listener) {
            b.adListener = listener;
            return this;
        }

        /** build. */
        public e_2 a() {
            return new e_2(context, new k6.c0_2(b));
        }
    }
}
