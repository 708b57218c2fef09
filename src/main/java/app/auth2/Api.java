/*
 * Describes one API by its name and the ClientBuilder that creates its Client. ApiOptions and its
 * nested interfaces describe the options an API may carry, with NO_OPTIONS as a shared empty
 * instance. ClientBuilder has two build paths: buildClientLegacy forwards to buildClient, whose
 * default throws UnsupportedOperationException, so a subclass has to override at least one of them
 * for building to work. Client lists the connection, sign-in and service-description calls that a
 * built client exposes.
 */
package app.auth2;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class Api<O extends Api.ApiOptions> {
  public final ClientBuilder clientBuilder;
  public final String name;

  public interface ApiOptions {
    interface HasAccountOptions extends ApiOptions {
      Account getAccount();
    }

    interface HasGoogleSignInAccountOptions extends ApiOptions {
      GoogleSignInAccount getGoogleSignInAccount();
    }


    final class NoOptions implements ApiOptions {
      public NoOptions() {
      }

      public NoOptions(int i) {
      }
    }
    /**
     * Shared instance for APIs that take no options; it is created through the int constructor,
     * which ignores its argument.
     */
    NoOptions NO_OPTIONS = new NoOptions(0);
  }

  public static class BaseClientKey<C> {
  }

  public static interface Client {
    boolean requiresSignIn();

    void getRemoteService(IAccountAccessor callback, Set<Scope> scopes);

    void disconnect();

    String getServiceDescriptor();

    boolean isConnected();

    app.common.FeatureInfo[] getRequiredFeatures();

    int getMinApkVersion();

    String getStartServiceAction();

    boolean requiresAccount();

    Set<Scope> getScopes();

    void setRequestCallback(BaseGmsClient.SignOutCallbacks callback);

    void setListener(BaseGmsClient.ConnectionProgressReportCallbacks listener);

    public void dump(String str);

    public boolean isSignedIn();
  }

  public abstract static class TypedClientBuilder<T, O> {
  }



  public static abstract class ClientBuilder<T extends Client, O>
      extends Api.TypedClientBuilder<T, O> {
    /**
     * This default always throws, so a concrete builder must override it; buildClientLegacy also
     * reaches this method unless it is overridden itself.
     */
    public Client buildClient(
        Context context,
        Looper looper,
        h7.c_2 clientSettings,
        ApiOptions apiOptions,
        g7.c_2 connectionCallbacks,
        g7.j_2 onConnectionFailedListener
    ) {
      throw new UnsupportedOperationException("buildClient must be implemented");
    }

    @Deprecated
    public Client buildClientLegacy(
        Context context,
        Looper looper,
        h7.c_2 clientSettings,
        ApiOptions apiOptions,
        ApiClient.ConnectionCallbacks connectionCallbacks,
        ApiClient.OnConnectionFailedListener onConnectionFailedListener
    ) {
      // All six arguments are forwarded unchanged, so this method behaves exactly like
      // buildClient, including the default exception.
      return this.buildClient(context, looper, clientSettings, apiOptions, connectionCallbacks, onConnectionFailedListener);
    }
  }


  /**
   * Only name and clientBuilder are stored; clientKey ties the builder's client type C to a key
   * type at compile time and is not kept.
   */
  public <C extends Client> Api(String name,
      Api.ClientBuilder<C, O> clientBuilder,
      Api.ClientKey<C> clientKey) {
    this.name = name;
    this.clientBuilder = clientBuilder;
  }

  public static final class ClientKey<C extends Client> extends BaseClientKey<C> {
  }
}
