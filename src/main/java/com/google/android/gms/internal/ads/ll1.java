/*
 * Produces an object picked by the kind passed at construction, on each call to b(). Kind 0 builds
 * a new single-thread executor and adapts it to nz1. Kinds 1 and 2 create a zi and a
 * SizedObject(8), and kind 3 returns the string "interstitial". Kinds 4 and 5 build nw0 from the
 * will/did/failed cl constants for updating signals and processing the response. Any other kind
 * yields zw0("ttc", wl1.SIGNALS).
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import util.SizedObject;

public final  class ll1 implements vi2 {
    public final int a;

    public ll1(final int kind) {
        this.a = kind;
    }

    @Override
    public final Object b() {
        switch (a) {
            case 0:
                final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
                // One core and one maximum thread over an unbounded queue run tasks one at a time
                // in submission order. allowCoreThreadTimeOut lets that thread exit after 60 idle
                // seconds.
                final ThreadPoolExecutor executorServices = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), defaultThreadFactory);
                executorServices.allowCoreThreadTimeOut(true);
                ExecutorService executorService = Executors.unconfigurableExecutorService(executorServices);
                nz1 wrappedService;
                // An nz1 is reused as is, a scheduled service is wrapped in sz1, and anything else
                // in pz1.
                if (executorService instanceof nz1) {
                    wrappedService = (nz1) executorService;
                } else if (executorService instanceof ScheduledExecutorService) {
                    wrappedService = new sz1((ScheduledExecutorService) executorService);
                } else {
                    wrappedService = new pz1(executorService);
                }
                v0_2.l(wrappedService);
                return wrappedService;
            case 1:
                return new zi();
            case 2:
                return new SizedObject(8);
            case 3:
                return "interstitial";
            case 4:
                return new nw0(cl.REQUEST_WILL_UPDATE_SIGNALS, cl.REQUEST_DID_UPDATE_SIGNALS, cl.REQUEST_FAILED_TO_UPDATE_SIGNALS);
            case 5:
                return new nw0(cl.REQUEST_WILL_PROCESS_RESPONSE, cl.REQUEST_DID_PROCESS_RESPONSE, cl.REQUEST_FAILED_TO_PROCESS_RESPONSE);
        }
        return new zw0("ttc", wl1.SIGNALS);
    }
}
