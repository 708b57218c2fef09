// Stand-in for play-services-basement's internal certificate lookup query: holds the values that
// ConfigCreator reads from a parcel.
package app.common;

import android.os.IBinder;

public final class z_2 {
    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;
    public final IBinder context;
    public final boolean isChimeraPackage;
    public final boolean includeHashesInErrorMessage;

    public z_2(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride, IBinder context,
            boolean isChimeraPackage, boolean includeHashesInErrorMessage) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.context = context;
        this.isChimeraPackage = isChimeraPackage;
        this.includeHashesInErrorMessage = includeHashesInErrorMessage;
    }
}
