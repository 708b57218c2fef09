// Stand-in for Play Billing's client implementation (BillingClientImpl), under the name DispatchTask kind 0 gives it.
// No Play Store here: a query answers with the purchases a test added, and a purchase flow ends user-cancelled; both
// answers arrive on the main thread, the flow's through DispatchTask kind 0 and the broadcast manager's listener.
package app.billing.dispatch;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.a_2;

import java.util.ArrayList;
import java.util.List;

public final class AppSettings extends BillingClient {
    public final BroadcastManager broadcastManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppSettings(PurchasesUpdatedListener listener) {
        this.broadcastManager = new BroadcastManager(listener);
    }

    /**
     * Answers OK at once, with no connection set up; Play Billing's client gives
     * SERVICE_DISCONNECTED to a query made before startConnection has succeeded.
     */
    @Override
    public void queryPurchases(PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(ownedPurchases);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new a_2(BillingResponseCode.OK, ""), purchases));
    }

    @Override
    public void launchBillingFlow(Activity activity, String productId) {
        a_2 cancelled = new a_2(BillingResponseCode.USER_CANCELED, "No Play Store here: nothing was bought");
        mainHandler.post(new DispatchTask(this, 0, cancelled));
    }

    /** Holds the listener that purchase-flow results go to. */
    public static final class BroadcastManager {
        public final PurchasesUpdatedListener listener;

        BroadcastManager(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }
}
