package app.startup;

import billing.BillingManager;

/**
 * The app's start-up helper that keeps the pro state (read through it before each "is pro" check).
 * initialize(), called when the home screen starts, brings the stored pro state in step with
 * billing.
 */
public final class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    private AppInitializer() {
    }

    public static void initialize() {
        BillingManager.refresh();
    }
}
