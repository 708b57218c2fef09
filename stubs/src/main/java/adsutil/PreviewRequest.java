// Stand-in for the ads SDK's ad preview (debug) request: the preview key, the token and the context.
package adsutil;

import android.content.Context;

public final class PreviewRequest {
    public final Context context;
    public final String key;
    public final String token;

    public PreviewRequest(Context context, String key, String token) {
        this.context = context;
        this.key = key;
        this.token = token;
    }
}
