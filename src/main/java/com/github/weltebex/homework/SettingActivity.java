/*
 * Settings screen: onCreate binds the layout, calls BillingManager.refresh and routes every
 * tappable item to onClick. onResume calls refreshState, so visibility and texts are rebuilt from
 * stored preferences each time the screen returns. The PAYMENT_IS_PRO preference decides which
 * entries are shown. Non-pro users see the upgrade banner and purchase item; pro users with a
 * stored PAYMENT_SUB_SKU see the subscription item. The same flag picks the app name used in the
 * version line and the feedback subject. onClick dispatches on view ID to finishing, the theme
 * dialog, the purchase screen, ShareHelper actions or external links.
 */
package com.github.weltebex.homework;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.AppExecutors;
import base.BaseActivity;

import bh.ErrorLogger;

import billing.BillingManager;

import com.github.weltebex.base.view.GetProTopView;
import com.github.weltebex.base.view.SettingItemView;

import databinding.SettingBinding;

import app.ui.SettingDialogClickListener;

import kotlin.collections.ArraysKt;

import androidx.viewbinding.ViewBindings;

import util.ShareHelper;
import utils.StatusBarUtils;

public final class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate only after all required views exist; refreshState and onClick
     * dereference it.
     */
    public SettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        int missingId;
        // Bind the layout's views; a missing one fails with its resource name
        views:
        {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (ivBack == null) break views;
            missingId = R.id.llTitleBar;
            LinearLayout llTitleBar = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (llTitleBar == null) break views;
            missingId = R.id.sivFeedback;
            SettingItemView sivFeedback = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivFeedback == null) break views;
            missingId = R.id.sivMoreApps;
            SettingItemView sivMoreApps = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivMoreApps == null) break views;
            missingId = R.id.sivPurchase;
            SettingItemView sivPurchase = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivPurchase == null) break views;
            missingId = R.id.sivRate;
            SettingItemView sivRate = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivRate == null) break views;
            missingId = R.id.sivShare;
            SettingItemView sivShare = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivShare == null) break views;
            missingId = R.id.sivSubscription;
            SettingItemView sivSubscription = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivSubscription == null) break views;
            missingId = R.id.sivTheme;
            SettingItemView sivTheme = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivTheme == null) break views;
            missingId = R.id.sivTranslate;
            SettingItemView sivTranslate = (SettingItemView) ViewBindings.findChildViewById(view, missingId);
            if (sivTranslate == null) break views;
            missingId = R.id.tvTitle;
            // tvTitle must exist, but it is not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break views;
            missingId = R.id.tvVersion;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvVersion == null) break views;
            missingId = R.id.vGetProTop;
            GetProTopView vGetProTop = (GetProTopView) ViewBindings.findChildViewById(view, missingId);
            if (vGetProTop == null) break views;

            // Reached only when all lookups succeed; a root that is not a LinearLayout makes this
            // cast throw.
            LinearLayout root = (LinearLayout) view;
            binding = new SettingBinding(root, ivBack, llTitleBar, sivFeedback, sivMoreApps,
                sivPurchase, sivRate, sivShare, sivSubscription, sivTheme, sivTranslate, tvVersion,
                vGetProTop);
            setContentView(root);

            StatusBarUtils.applyTopInset(binding.llTitleBar);

            binding.ivBack.setOnClickListener(this);
            // Called during creation, before the first onResume runs refreshState.
            BillingManager.refresh();
            binding.sivTheme.setOnClickListener(this);
            // The banner gets two description strings, in this order.
            binding.vGetProTop.setContent(new String[]{
                getString(R.string.desc_pro_bf1),
                getString(R.string.desc_pro_bf3)
            });
            binding.sivPurchase.setOnClickListener(this);
            binding.sivSubscription.setOnClickListener(this);
            binding.sivShare.setOnClickListener(this);
            binding.sivTranslate.setOnClickListener(this);
            binding.sivRate.setOnClickListener(this);
            binding.sivFeedback.setOnClickListener(this);
            binding.sivMoreApps.setOnClickListener(this);
            binding.vGetProTop.setOnClickListener(this);
            return;
        }
        // Reached only by a break; the message names the first missing view's resource.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-run on every resume, so changes to the stored preferences show without recreating the
        // screen.
        refreshState();
    }

    public final void refreshState() {
        boolean isPro;
        // Each read of the pro flag logs any exception from the preferences and treats it as
        // non-pro, so on failure the upgrade banner and purchase item are shown.
        try {
            isPro = AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            ErrorLogger.log();
            isPro = false;
        }
        binding.vGetProTop.setVisibility(
            !isPro ? View.VISIBLE : View.GONE);

        try {
            isPro = AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            ErrorLogger.log();
            isPro = false;
        }
        binding.sivPurchase.setVisibility(
            !isPro ? View.VISIBLE : View.GONE);

        try {
            isPro = AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            ErrorLogger.log();
            isPro = false;
        }
        // The item needs both pro status and a non-empty SKU; a pro user whose SKU is null or ""
        // keeps it hidden.
        binding.sivSubscription.setVisibility(
            isPro
                && !TextUtils.isEmpty(AppExecutors.getPreferences().getString("PAYMENT_SUB_SKU", null))
                ? View.VISIBLE : View.GONE);

        String[] array = getResources().getStringArray(R.array.selection_theme);
        // getOrNull returns null for a stored index outside the array, e.g. 3 with three entries,
        // so the item gets a null description rather than an exception; the default 0 selects the
        // first entry.
        String theme = (String) ArraysKt.getOrNull(array, AppExecutors.getPreferences()
            .getInt("KEY_SET_THEME", 0));
        binding.sivTheme.setDescText(theme);

        // The same pro check picks the name heading the version line, e.g. app_name_pro gives
        // "<pro name>: <version>".
        int appNameRes;
        try {
            if (AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false)) {
                appNameRes = R.string.app_name_pro;
            } else {
                appNameRes = R.string.app_name;
            }
        } catch (Exception e) {
            ErrorLogger.log();
            appNameRes = R.string.app_name;
        }
        StringBuilder sb = new StringBuilder()
            .append(getString(appNameRes))
            .append(": ");
        String versionName;
        try {
            // Reads the package's own PackageInfo; an empty version name or any lookup exception
            // leaves versionName null.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (!TextUtils.isEmpty(packageInfo.versionName)) {
                versionName = packageInfo.versionName;
            } else {
                versionName = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            versionName = null;
        }
        binding.tvVersion.setText(sb.append(versionName).toString());
    }

    @Override
    public void onClick(View vv) {
        // A null view yields a null id, and the click is ignored.
        Integer id = vv != null ? Integer.valueOf(vv.getId()) : null;
        if (id == null) return;

        // Comparing with an int constant unboxes id, so == compares values, not references.
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.sivTheme) {
            // The dialog lists the same theme array and preselects the stored index; choosing an
            // entry is handled by SettingDialogClickListener.
            new AlertDialog.Builder(this)
                .setTitle(R.string.theme)
                .setSingleChoiceItems(R.array.selection_theme,
                    AppExecutors.getPreferences().getInt("KEY_SET_THEME", 0),
                    new SettingDialogClickListener(SettingActivity.this))
                .show();
        } else if (id == R.id.sivPurchase || id == R.id.vGetProTop) {
            // Both the purchase item and the banner open the purchase screen.
            startActivity(new Intent(SettingActivity.this, PurchaseProActivity.class));
        } else if (id == R.id.sivSubscription) {
            // Passes the stored SKU as read now; the item was shown only if the SKU was non-empty
            // at the last refresh.
            ShareHelper.openSubscription(SettingActivity.this,
                AppExecutors.getPreferences().getString("PAYMENT_SUB_SKU", null));
        } else if (id == R.id.sivTranslate) {
            String url = "https://translations.example/translate/YOUR_PROJECT_ID";
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // ACTION_VIEW start is guarded: if it throws, for example because no app handles
                // the link, the trace is printed and the screen stays open.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.sivShare) {
            ShareHelper.shareApp(SettingActivity.this);
        } else if (id == R.id.sivRate) {
            ShareHelper.rateApp(SettingActivity.this);
        } else if (id == R.id.sivFeedback) {
            // Same pro check as refreshState, so the subject becomes "<app name>-Feedback" with
            // the pro or plain name.
            int appNameRes;
            try {
                if (AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false)) {
                    appNameRes = R.string.app_name_pro;
                } else {
                    appNameRes = R.string.app_name;
                }
            } catch (Exception e) {
                ErrorLogger.log();
                appNameRes = R.string.app_name;
            }
            StringBuilder sb = new StringBuilder()
                .append(getString(appNameRes))
                .append("-Feedback");
            ShareHelper.sendFeedback(SettingActivity.this, sb.toString(), "", null);
        } else if (id == R.id.sivMoreApps) {
            // The referrer is already percent-encoded: %3D and %26 stand for = and &, so it
            // travels as one value, utm_source=about&utm_medium=01.
            String url = "https://play.google.com/store/apps/dev"
                + "?id=YOUR_DEVELOPER_ID"
                + "&referrer=utm_source%3Dabout%26utm_medium%3D01";
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Guarded like the translate link; a start failure is only printed.
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
