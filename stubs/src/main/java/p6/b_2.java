// Stand-in for the ads SDK's AdLoadCallback: told how an ad load ended; each outcome does nothing
// unless a subclass overrides it.
package p6;

public abstract class b_2 {
    /** The load failed. */
    public void D(d6.k_2 loadAdError) {
    }

    /** The load gave this ad. */
    public void J(Object ad) {
    }
}
