// Stand-in for the ads SDK's mediation adapter wrapper: a(context, callback, configurations) starts the adapter's
// initialisation, which answers through the callback. No adapter SDKs are in this app.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.List;

public interface ik1 {
    void a(Context context, zx0 callback, List<jw> configurations);
}
