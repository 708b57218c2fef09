/*
 * Checks that the stored pro flag follows billing. refresh() clears a stale true flag when billing
 * reports no purchase, and an unpaid purchase flow reports false. A purchase of another product
 * still leaves the user not pro. Only a purchase of PRO_SKU sets both the flag and the stored SKU.
 */
package billing;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import com.android.billingclient.api.BillingClient;
import core.AppExecutors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    @Test
    public void onlyABillingPurchaseOfTheProProductMakesPro() {
        AppExecutors.init(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = AppExecutors.getPreferences();
        // The later reads default to true, so they pass only if refresh writes false; removing the
        // key would also fail them.
        prefs.edit().putBoolean("PAYMENT_IS_PRO", true).commit();
        BillingManager.refresh();
        // refresh() and purchase() finish their work on the main looper, so each check comes after
        // an idle.
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("PAYMENT_IS_PRO", true));

        Boolean[] paid = {null};
        BillingManager.purchase(Robolectric.buildActivity(Activity.class).get(), p -> paid[0] = p);
        ShadowLooper.idleMainLooper();
        assertFalse(paid[0]);
        assertFalse(prefs.getBoolean("PAYMENT_IS_PRO", true));

        BillingClient.addPurchaseForTest("coins_pack_100"); // another product makes no one pro
        try {
            BillingManager.refresh();
            ShadowLooper.idleMainLooper();
            assertFalse(prefs.getBoolean("PAYMENT_IS_PRO", true));
            assertNull(prefs.getString("PAYMENT_SUB_SKU", null));

            BillingClient.addPurchaseForTest(BillingManager.PRO_SKU);
            BillingManager.refresh();
            ShadowLooper.idleMainLooper();
        } finally {
            // Clearing in finally keeps these purchases from reaching other tests that use the
            // same billing stub.
            BillingClient.clearPurchasesForTest();
        }
        assertTrue(prefs.getBoolean("PAYMENT_IS_PRO", false));
        assertEquals(BillingManager.PRO_SKU, prefs.getString("PAYMENT_SUB_SKU", null));
    }
}
