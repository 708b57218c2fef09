// Stand-in for an ads SDK internal object that one ll1 provider kind creates; nothing here reads
// anything from it.
package com.google.android.gms.internal.ads;

public final class zi {
}
