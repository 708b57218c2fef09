// Stand-in for the ads SDK's internal consumer interface: e(x) hands x on.
package com.google.android.gms.internal.ads;

public interface rn0 {
    void e(Object target);
}
