// Stand-in for the ads SDK's internal client singletons: d.c is the flag registry, which reads each
// flag's value held in memory.
package k6;

import com.google.android.gms.internal.ads.no;

public final class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    private q_2() {
    }

    public static final class Flags {
        public Object a(no flag) {
            return flag.d();
        }
    }
}
