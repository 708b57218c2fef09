package com.github.weltebex.homework;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.github.weltebex.base.view.GetProTopView;

import base.BaseActivity;
import billing.BillingManager;
import utils.StatusBarUtils;

/** The pro offer: its benefits and a buy button that purchases through billing. */
public final class PurchaseProActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_pro);
        StatusBarUtils.applyTopInset(findViewById(R.id.llTitleBar));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((GetProTopView) findViewById(R.id.vGetProTop)).setContent(new String[]{
                getString(R.string.desc_pro_bf1),
                getString(R.string.desc_pro_bf3)
        });
        TextView buy = findViewById(R.id.tvBuy);
        buy.setOnClickListener(v -> BillingManager.purchase(this, isPro -> {
            Toast.makeText(this, isPro ? R.string.pro_done : R.string.pro_not_paid, Toast.LENGTH_SHORT).show();
            if (isPro) finish();
        }));
    }
}
