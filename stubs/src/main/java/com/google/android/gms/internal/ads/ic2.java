// Stand-in for the ads SDK's shaded protobuf Internal.EnumLite: a() = the enum's number.
package com.google.android.gms.internal.ads;

public interface ic2 {
    int a();
}
