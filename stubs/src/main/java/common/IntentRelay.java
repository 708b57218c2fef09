// Stand-in for an SDK's intent dispatch (DispatchTask's default kind): holds the handler that intents go to.
package common;

import android.content.Intent;

public final class IntentRelay {
    public final IntentHandler handler;

    public IntentRelay(IntentHandler handler) {
        this.handler = handler;
    }

    public interface IntentHandler {
        void handle(Intent intent);
    }
}
