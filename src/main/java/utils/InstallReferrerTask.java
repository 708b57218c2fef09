/*
 * Connects to the install referrer service: run starts the connection, and the service answers on
 * this listener, which logs the referrer and writes the preference flag.
 */
package utils;

import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import core.AppExecutors;

/** Reads the install referrer once; afterwards checkedInstallReferrer keeps it from running again. */
public final class InstallReferrerTask implements Runnable, InstallReferrerStateListener {
    /**
     * Set by run and used in the callback, so run must come first.
     */
    private InstallReferrerClient client;

    @Override
    public void run() {
        client = InstallReferrerClient.newBuilder(AppExecutors.appContext).build();
        client.startConnection(this);
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                Log.i("InstallReferrer", client.getInstallReferrer().getInstallReferrer());
            } catch (Exception e) {
                Log.w("InstallReferrer", e);
                // A failed read returns before the flag is written, so the check is done again
                // later.
                return;
            }
        } else if (responseCode != InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            // Unavailable for now: tried again at the next start.
            client.endConnection();
            return;
        }
        // Reached on OK with a readable referrer and on FEATURE_NOT_SUPPORTED, an answer that will
        // not change.
        AppExecutors.getPreferences().edit().putBoolean("checkedInstallReferrer", true).apply();
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
