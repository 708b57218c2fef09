// Stand-in for the ads SDK's internal subclass of the app-open load callback: the type that
// AppOpenAdLoader.load names for AppOpenAdLoader.LoadCallback.
package com.google.android.gms.internal.ads;

import app.ads.AppOpenAdLoader;

public abstract class uy0 extends AppOpenAdLoader.LoadCallback {
}
