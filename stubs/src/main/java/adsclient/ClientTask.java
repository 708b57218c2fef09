// Stand-in for an ads SDK merged runnable (kind 3 with a preview request, from DispatchTask kind 1): it would send the
// preview request to the ad server; there is none here, so running it does nothing.
package adsclient;

import adsutil.PreviewRequest;

public final class ClientTask implements Runnable {
    public final int kind;
    public final PreviewRequest request;

    public ClientTask(int kind, PreviewRequest request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
    }
}
