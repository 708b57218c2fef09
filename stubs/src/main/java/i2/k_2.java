// Stand-in for WorkManager's NetworkType (WorkManager is not on the class path): no network needed,
// or a network that is not roaming.
package i2;

/**
 * Only two constants exist here; WorkManager's NetworkType also has CONNECTED, UNMETERED and
 * METERED.
 */
public enum k_2 {
    NOT_REQUIRED,
    NOT_ROAMING
}
