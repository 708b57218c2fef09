// Stand-in for the ads SDK's shaded ListeningExecutorService: an ExecutorService.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public interface nz1 extends ExecutorService {
}
