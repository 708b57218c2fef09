// Stand-in for the ads SDK's InitializationStatus: there are no mediation adapters here, so it
// holds nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
