// Stand-in for the ads SDK's AbstractAdRequestBuilder: holds the builder's request data.
package com.google.android.gms.ads;

public abstract class AbstractAdRequestBuilder {
    public final k6.i2_2 a = new k6.i2_2();
}
