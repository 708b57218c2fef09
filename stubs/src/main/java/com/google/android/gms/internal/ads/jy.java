// Stand-in for the ads SDK's internal mediation adapter creator. There are no mediation adapters
// here, so it creates nothing and holds nothing.
package com.google.android.gms.internal.ads;

public final class jy {
}
