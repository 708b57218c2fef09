// Stand-in for the ads SDK's internal runnable that finishes initialization on the serial
// executor.
package k3;

import android.content.Context;

import k6.q2_2;

public final class m_2 implements Runnable {
    private final q2_2 manager;
    private final Context context;

    public m_2(q2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
