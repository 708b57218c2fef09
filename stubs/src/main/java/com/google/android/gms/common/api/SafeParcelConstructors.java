// Stand-in for the package-private SafeParcelable constructors of basement's Scope (versionCode, uri)
// and Status (versionCode, code, message, intent, connection result): calls them from inside the package.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;

public final class SafeParcelConstructors {
    private SafeParcelConstructors() {
    }

    public static Scope scope(int versionCode, String scopeUri) {
        return new Scope(versionCode, scopeUri);
    }

    public static Status status(int statusCode, String statusMessage, PendingIntent pendingIntent,
            ConnectionResult connectionResult) {
        return new Status(1, statusCode, statusMessage, pendingIntent, connectionResult);
    }
}
