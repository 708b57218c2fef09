/*
 * A shared stateless instance whose e casts its argument to ro0 and calls m on it.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements rn0 {
    public static final oo0 C = new oo0();

    @Override
    public final void e(Object runnable){
        ((ro0) runnable).m();
    }
}
