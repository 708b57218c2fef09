// Stand-in for WorkManager's NetworkState (WorkManager is not on the class path): whether the
// network is connected and whether it is not roaming.
package n2;

public final class b_2 {
    public final boolean a;
    public final boolean d;

    /**
     * Only connected and not-roaming are held; WorkManager's NetworkState also reports validated
     * and metered.
     */
    public b_2(boolean isConnected, boolean isNotRoaming) {
        this.a = isConnected;
        this.d = isNotRoaming;
    }
}
