/*
 * Static holders for the app's networking. Only the OkHttpClient is created here, lazily. The
 * Retrofit instance and the base URL are plain fields that other code assigns.
 */
package network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Network holder: the one OkHttpClient (also used for the answer stream), the Retrofit instance that
 * ShowResultActivity builds on first use, and the base URL that App sets.
 */
public final class ApiClient {
    public static String baseUrl;
    public static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    private ApiClient() {
    }

    /**
     * Synchronized, so concurrent first calls build a single client and every later call gets that
     * same instance.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // An answer may stream for a while, so reads wait longer than OkHttp's default.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
