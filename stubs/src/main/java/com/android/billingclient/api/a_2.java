// Stand-in for Play Billing's BillingResult (the billing library is not served here), under the R8 name that
// DispatchTask kind 0 uses: a response code and a debug message.
package com.android.billingclient.api;

public final class a_2 {
    private final int responseCode;
    private final String debugMessage;

    public a_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
