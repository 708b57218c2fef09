// Stand-in for the ads SDK's internal event triple of one request stage: the events for its start,
// its success and its failure.
package com.google.android.gms.internal.ads;

public final class nw0 {
    public final cl a;
    public final cl b;
    public final cl c;

    public nw0(cl start, cl success, cl failure) {
        this.a = start;
        this.b = success;
        this.c = failure;
    }
}
