/*
 * Drives the home screen, its overflow menu, the settings screen and the pro screen. Each check
 * looks at the intent a tap starts or at the rows shown. The helpers tap a view or menu item, idle
 * the main looper and take the next started intent, so each check sees exactly one intent. The
 * new-user test also covers an unreadable pro flag, the theme dialog and an out-of-range theme
 * index. The other tests cover an unpaid purchase and a purchase billing reports, which hides
 * every pro offer.
 */
package com.github.weltebex.homework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.github.weltebex.base.view.SettingItemView;
import core.AppExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Home screen, its menu, settings and the pro purchase: as a new user, and with a purchase that billing reports. */
@RunWith(RobolectricTestRunner.class)
public class HomeSettingsProTest {
    /**
     * Rate entries must open this exact string as their data.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.github.weltebex.homework";
    private static final String FEEDBACK = "Homework Helper-Feedback";

    /**
     * Idles first because taps post their navigation. getNextStartedActivity removes the intent it
     * returns, so later calls see only newer ones, and null means nothing started.
     */
    private static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The shadow hands back the latest PopupMenu, so its items can be looked up by id.
     */
    private static Menu openMenu(MainActivity home) {
        home.findViewById(R.id.ivMore).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    /**
     * Calls the popup's click listener directly with the item, as a tap on that row would.
     */
    private static Intent pick(MainActivity home, int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return next(home);
    }

    private static Intent tap(Activity screen, int view) {
        screen.findViewById(view).performClick();
        return next(screen);
    }

    /**
     * Setting rows show their value in descView. Any other id must be a TextView, or the cast
     * throws.
     */
    private static String text(Activity screen, int view) {
        View v = screen.findViewById(view);
        return (v instanceof SettingItemView ? ((SettingItemView) v).descView : (TextView) v).getText().toString();
    }

    /**
     * Only VISIBLE or GONE is expected, so an INVISIBLE view fails in both cases.
     */
    private static void assertShown(Activity screen, boolean shown, int... views) {
        for (int view : views) assertEquals(shown ? View.VISIBLE : View.GONE, screen.findViewById(view).getVisibility());
    }

    @Test
    public void newUserHomeMenuAndSettingsRows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertEquals("Homework Helper", text(home, R.id.ivTitle));
        assertShown(home, true, R.id.ivGetPro);
        openMenu(home);
        // All five picks use the one popup opened above, because pick calls its listener and never
        // reopens the menu.
        assertEquals(SettingActivity.class.getName(), pick(home, R.id.setting).getComponent().getClassName());
        // The share item wraps its ACTION_SEND in a chooser, so the inner intent comes from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, pick(home, R.id.share).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals(STORE, pick(home, R.id.rateUs).getDataString());
        assertEquals(FEEDBACK, pick(home, R.id.feedback).getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(PurchaseProActivity.class.getName(), pick(home, R.id.removeAd).getComponent().getClassName());

        // A flag that cannot be read as a boolean counts as not pro.
        AppExecutors.getPreferences().edit().putString("PAYMENT_IS_PRO", "yes").commit();
        // Pausing and resuming makes home read the stored flag again.
        controller.pause().resume();
        assertEquals("Homework Helper", text(home, R.id.ivTitle));
        assertShown(home, true, R.id.ivGetPro);

        ActivityController<SettingActivity> sc = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = sc.get();
        assertEquals("Follow system", text(settings, R.id.sivTheme));
        assertEquals("Homework Helper: 1.0", text(settings, R.id.tvVersion));
        assertShown(settings, true, R.id.vGetProTop, R.id.sivPurchase);
        // The subscription row appears only for a pro user.
        assertShown(settings, false, R.id.sivSubscription);

        settings.findViewById(R.id.sivTheme).performClick();
        // Picks the entry at index 2; it is stored as 2 and shown as Dark.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(2, AppExecutors.getPreferences().getInt("KEY_SET_THEME", 0));
        assertEquals("Dark", text(settings, R.id.sivTheme));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The night-mode switch recreates the screen, which shows the stored choice again.
        settings = sc.get();
        assertEquals("Dark", text(settings, R.id.sivTheme));

        // Here only the outer chooser action is checked.
        assertEquals(Intent.ACTION_CHOOSER, tap(settings, R.id.sivShare).getAction());
        assertEquals(STORE, tap(settings, R.id.sivRate).getDataString());
        assertEquals(FEEDBACK, tap(settings, R.id.sivFeedback).getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(tap(settings, R.id.sivTranslate).getDataString().startsWith("https://translations.example/"));
        assertTrue(tap(settings, R.id.sivMoreApps).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals(PurchaseProActivity.class.getName(), tap(settings, R.id.sivPurchase).getComponent().getClassName());

        // A stored theme index outside selection_theme leaves the row empty.
        AppExecutors.getPreferences().edit().putInt("KEY_SET_THEME", 7).commit();
        assertEquals("", text(sc.pause().resume().get(), R.id.sivTheme));
    }

    @Test
    public void buyingProEndsUnpaidAndSaysSo() {
        PurchaseProActivity pro = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // Null means the buy tap started no activity; the purchase ends unpaid, with a toast.
        assertNull(tap(pro, R.id.tvBuy));
        assertEquals(pro.getString(R.string.pro_not_paid), ShadowToast.getTextOfLatestToast());
        assertFalse(AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false));
    }

    @Test
    public void purchaseReportedByBillingMakesHomeAndSettingsPro() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The purchase is added after home is set up, so home turns pro only after refresh plus a
        // pause and resume.
        BillingClient.addPurchaseForTest(BillingManager.PRO_SKU);
        try {
            BillingManager.refresh();
            ShadowLooper.idleMainLooper();
            MainActivity home = controller.pause().resume().get();
            assertEquals("Homework Helper Pro", text(home, R.id.ivTitle));
            assertShown(home, false, R.id.ivGetPro);
            // For a pro user the remove-ads item is gone from the menu, not just hidden.
            assertNull(openMenu(home).findItem(R.id.removeAd));

            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            assertShown(settings, false, R.id.vGetProTop, R.id.sivPurchase);
            assertEquals("Homework Helper Pro: 1.0", text(settings, R.id.tvVersion));
            // The subscription row opens a link that carries the pro SKU as its sku value.
            assertTrue(tap(settings, R.id.sivSubscription).getDataString().contains("sku=" + BillingManager.PRO_SKU));
        } finally {
            // Clearing in finally keeps this purchase from making later tests pro.
            BillingClient.clearPurchasesForTest();
        }
    }
}
