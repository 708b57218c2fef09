// Stand-in for the ads SDK's internal MobileAds settings manager: a = lock, b = listeners waiting
// for initialization, c = initializing, d = initialized, e = manager lock, f = the settings
// manager. Initialization completes on the main thread and calls the waiting listeners once.
package k6;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.jy;

import java.util.ArrayList;

import core.AppExecutors;

public final class q2_2 {
    private static q2_2 instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public SettingManager f;

    public static synchronized q2_2 c() {
        if (instance == null) {
            instance = new q2_2();
        }
        return instance;
    }

    /** Creates the settings manager. */
    public void a(Context context) {
        if (f == null) {
            f = new SettingManager();
        }
    }

    /** The initialization status. */
    public InitializationStatus b() {
        return new InitializationStatus();
    }

    /** Finishes initialization. */
    public void e(Context context) {
        f.initialize();
    }

    /** Reached through the listener stub: marks initialization done and runs the waiting listeners. */
    void onInitialized() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        InitializationStatus status = b();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }

    /** The settings manager: holds the completion listener stub and the adapter creator. */
    public static final class SettingManager {
        private p2_2 listener;
        private jy adapterCreator;

        /** Registers the initialization listener. */
        public void T0(p2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        /** Sets the adapter creator. */
        public void F3(jy adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        void initialize() {
            final p2_2 registered = listener;
            AppExecutors.mainHandler.post(() -> {
                if (registered != null) {
                    registered.onInitializationComplete();
                }
            });
        }
    }
}
