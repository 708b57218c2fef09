// Stand-in for the ads SDK's ResponseInfo: a blank ad's response carries nothing here.
package com.google.android.gms.ads;

public final class ResponseInfo {
}
