// Stand-in for the ads SDK's binder bridge (DispatchTask kind 5): j is the remote side, whose q0 takes a wrapped
// runnable and says whether it accepted it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class xh0 {
    public final Remote j;

    public xh0(Remote j) {
        this.j = j;
    }

    public interface Remote {
        boolean q0(IObjectWrapper runnable) throws RemoteException;
    }
}
