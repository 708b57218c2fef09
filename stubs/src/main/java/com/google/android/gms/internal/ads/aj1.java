// Stand-in for the ads SDK internal whose client posts events (DispatchTask kind 7): G.d is the event sink it is given.
package com.google.android.gms.internal.ads;

import adsclient.ClientEvent;

public final class aj1 {
    public final Client G;

    public aj1(EventSink sink) {
        this.G = new Client(sink);
    }

    public static final class Client {
        public final EventSink d;

        Client(EventSink d) {
            this.d = d;
        }
    }

    public interface EventSink {
        void V(ClientEvent event);
    }
}
