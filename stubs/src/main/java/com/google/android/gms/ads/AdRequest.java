// Stand-in for the ads SDK's AdRequest: built from its builder, it holds the built request data.
package com.google.android.gms.ads;

public class AdRequest extends adview.AdLoadRequest {
    public final k6.j2_2 a;

    public AdRequest(Builder builder) {
        this(new k6.j2_2(builder.a));
    }

    private AdRequest(k6.j2_2 data) {
        super(data);
        this.a = data;
    }

    public static class Builder extends AbstractAdRequestBuilder {
    }
}
