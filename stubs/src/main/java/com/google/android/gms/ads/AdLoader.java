// Stand-in for the ads SDK's AdLoader (native ads): b = the context, c = its loader, which holds
// what the builder was given.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    public final Context b;
    public final k6.c0_2 c;

    private AdLoader(Context context, k6.c0_2 loader) {
        this.b = context;
        this.c = loader;
    }

    /** b = the loader's builder. */
    public static final class Builder {
        private final Context context;
        public final k6.f0_2 b;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.b = new k6.f0_2(adUnitId);
        }

        public Builder withAdListener(AdListener listener) {
            b.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, new k6.c0_2(b));
        }
    }
}
