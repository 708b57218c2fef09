package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;

import core.AppExecutors;

import java.util.List;

/**
 * Keeps the pro state in the app's preferences in step with Play Billing. PAYMENT_IS_PRO and PAYMENT_SUB_SKU are
 * written only from what billing reports: a purchases query, or a purchase flow that ends with a purchase.
 */
public final class BillingManager {
    /** Product id of the pro subscription. */
    public static final String PRO_SKU = "pro_subscription";

    /** Told once how a purchase flow ended. */
    public interface Listener {
        void onPurchaseResult(boolean isPro);
    }

    private static BillingClient client;
    private static Listener pendingListener;

    private BillingManager() {
    }

    /** Asks billing for the user's purchases and stores the answer; a failed query changes nothing. */
    public static void refresh() {
        client().queryPurchases((result, purchases) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                save(purchases);
            }
        });
    }

    /** Starts buying pro; the listener hears on the main thread whether the user is pro afterwards. */
    public static void purchase(Activity activity, Listener listener) {
        pendingListener = listener;
        client().launchBillingFlow(activity, PRO_SKU);
    }

    private static synchronized BillingClient client() {
        if (client == null) {
            client = BillingClient.create(BillingManager::onPurchasesUpdated);
        }
        return client;
    }

    private static void onPurchasesUpdated(a_2 result, List<Purchase> purchases) {
        boolean paid = result.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null && ownsPro(purchases);
        if (paid) {
            save(purchases);
        }
        Listener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            listener.onPurchaseResult(paid);
        }
    }

    /** Only a purchase of the pro product makes the user pro. */
    private static boolean ownsPro(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(PRO_SKU)) {
                return true;
            }
        }
        return false;
    }

    private static void save(List<Purchase> purchases) {
        boolean isPro = ownsPro(purchases);
        AppExecutors.getPreferences().edit()
                .putBoolean("PAYMENT_IS_PRO", isPro)
                .putString("PAYMENT_SUB_SKU", isPro ? PRO_SKU : null)
                .apply();
    }
}
