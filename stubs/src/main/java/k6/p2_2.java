// Stand-in for the ads SDK's internal initialization-listener stub bound to the settings manager:
// hands the completion back to it.
package k6;

public final class p2_2 {
    private final q2_2 manager;

    public p2_2(q2_2 manager) {
        this.manager = manager;
    }

    void onInitializationComplete() {
        manager.onInitialized();
    }
}
