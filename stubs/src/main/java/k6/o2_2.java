// Stand-in for the ads SDK's internal runnable that finishes initialization on a background
// executor.
package k6;

import android.content.Context;

public final class o2_2 implements Runnable {
    private final q2_2 manager;
    private final Context context;

    public o2_2(q2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
