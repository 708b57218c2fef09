// Stand-in for the ads SDK's internal target that oo0 runs: m() = its action.
package com.google.android.gms.internal.ads;

public interface ro0 {
    void m();
}
