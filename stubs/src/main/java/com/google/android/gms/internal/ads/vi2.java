// Stand-in for the ads SDK's internal provider interface: b() = get.
package com.google.android.gms.internal.ads;

public interface vi2 {
    Object b();
}
