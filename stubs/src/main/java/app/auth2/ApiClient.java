// Stand-in for play-services-base's GoogleApiClient callback types (not on the class path): its
// ConnectionCallbacks and OnConnectionFailedListener extend the internal ones, so Api's legacy
// builder can pass them on.
package app.auth2;

public abstract class ApiClient {
    public interface ConnectionCallbacks extends g7.c_2 {
    }

    public interface OnConnectionFailedListener extends g7.j_2 {
    }
}
