// Stand-in for the ads SDK internal that DispatchTask kind 4 hands to n0_2 as its target; no caller reads a member.
package com.google.android.gms.internal.ads;

public final class ce0 {
}
