/*
 * Writes SafeParcel-format parcels by hand and feeds them to Parcelable creators. This shows that
 * fields are matched by id rather than by position, that ids a creator doesn't use don't break the
 * read, and that written objects read back equal. The other tests cover ApiException's message,
 * the legacy client builder handing on its callbacks, the light navigation bar helper, and
 * AlertDialogFragment's handling of its dialog.
 */
package app.common;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.view.WindowInsetsController;
import app.auth.GoogleSignInAccountCreator;
import app.auth2.*;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import java.util.Collections;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsParcelsTest {
  private static Parcel block(Consumer<Parcel> fields) {
    Parcel p = Parcel.obtain();
    // beginObjectHeader reserves the header and returns its start, finishObjectHeader fills in the
    // length written since then, and rewinding to 0 lets the creator read from the beginning.
    int start = beginObjectHeader(p);
    fields.accept(p);
    finishObjectHeader(p, start);
    p.setDataPosition(0);
    return p;
  }

  private static Parcel written(android.os.Parcelable o) {
    Parcel p = Parcel.obtain();
    o.writeToParcel(p, 0);
    // Without rewinding, a read would start at the end of the data just written.
    p.setDataPosition(0);
    return p;
  }

  @Test
  public void creatorsReadFieldsByIdInAnyOrder() {
    Scope scope = (Scope) new ScopeCreator().createFromParcel(block(p -> {
      // Ids 2 and 1 are written in reverse order, and the creator still places each value
      // correctly.
      writeString(p, 2, "email", false);
      writeInt(p, 1, 1);
    }));
    assertEquals("email", scope.getScopeUri());
    GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(block(p -> {
      writeTypedList(p, 10, Collections.singletonList(scope), false);
      writeString(p, 4, "a@b.c", false);
      // Id 77 is not used by the account creator; the remaining fields still read correctly.
      writeInt(p, 77, 5);
      writeLong(p, 8, 99L);
      writeString(p, 12, "Doe", false);
    }));
    assertEquals("a@b.c", account.email);
    assertEquals(99L, account.expirationTimeSecs);
    assertEquals("Doe", account.familyName);
    assertEquals(Collections.singletonList(scope), account.grantedScopes);

    Status status = (Status) new StatusCreator().createFromParcel(block(p -> {
      writeParcelable(p, 4, new ConnectionResult(4), 0, false);
      writeString(p, 2, "gone", false);
      writeInt(p, 1, 8);
    }));
    assertEquals(4, status.getConnectionResult().getErrorCode());
    // The message is the status code, ": ", and the status message; with no message, "8: " ends
    // there.
    assertEquals("8: gone", new ApiException(status).getMessage());
    assertEquals("8: ", new ApiException(new Status(8)).getMessage());

    z_2 lookup = (z_2) new ConfigCreator().createFromParcel(block(p -> {
      writeBoolean(p, 6, true);
      writeString(p, 1, "pkg", false);
      writeInt(p, 9, 3);
      writeBoolean(p, 3, true);
    }));
    assertEquals("pkg", lookup.callingPackage);
    // Only the two booleans written are set; allowTestKeys receives no field and reads false.
    assertFalse(lookup.allowTestKeys);
    assertTrue(lookup.ignoreTestKeysOverride && lookup.includeHashesInErrorMessage);
    d0_2 query = (d0_2) new FeatureInfoCreator().createFromParcel(block(p -> {
      writeBoolean(p, 4, true);
      writeString(p, 1, "pkg", false);
    }));
    assertEquals("pkg", query.callingPackage);
    // A single boolean under id 4 sets ignoreTestKeysOverride, and allowTestKeys again reads
    // false.
    assertTrue(query.ignoreTestKeysOverride && !query.allowTestKeys);
  }

  @Test
  public void connectionAndFeatureInfoRoundTrip() {
    ConnectionInfo info = ConnectionInfo.CREATOR.createFromParcel(block(p -> {
      writeInt(p, 4, 2);
      writeString(p, 2, "n", false);
      writeInt(p, 77, 0);
      writeInt(p, 3, 1);
      writeBoolean(p, 1, true);
    }));
    // Writing an object read from a hand-built parcel and reading it back keeps every field; the
    // extra id 77 is dropped along the way.
    ConnectionInfo back = ConnectionInfo.CREATOR.createFromParcel(written(info));
    assertTrue(back.enabled);
    assertEquals("n", back.name);
    assertEquals(info.type, back.type);
    assertEquals(info.mode, back.mode);

    FeatureInfo feature = FeatureInfo.CREATOR.createFromParcel(block(p -> {
      writeLong(p, 3, -1L);
      writeInt(p, 77, 0);
      writeInt(p, 2, 3);
      writeString(p, 1, "a", false);
    }));
    // getVersion gives 3 here, although a long of -1 is also written under id 3.
    assertEquals(3, feature.getVersion());
    assertEquals(new FeatureInfo("a", 3), feature);
    assertEquals(new FeatureInfo("a", 3).hashCode(), feature.hashCode());
    // Equality and hashCode follow name and version, so changing only the version to 4 makes the
    // objects unequal.
    assertNotEquals(new FeatureInfo("a", 4), feature);
    assertEquals(feature, FeatureInfo.CREATOR.createFromParcel(written(feature)));
    assertEquals("Missing FeatureInfo{name=a, version=3}", new UnsupportedFeatureException(feature).getMessage());
  }

  @Test
  public void legacyBuilderPassesCallbacksOn() {
    Object[] got = new Object[2];
    Api.ClientBuilder<Api.Client, Api.ApiOptions> builder = new Api.ClientBuilder<>() {
      @Override
      public Api.Client buildClient(Context c, Looper l, h7.c_2 s, Api.ApiOptions o, g7.c_2 cb, g7.j_2 fl) {
        got[0] = cb;
        got[1] = fl;
        return null;
      }
    };
    ApiClient.ConnectionCallbacks callbacks = new ApiClient.ConnectionCallbacks() {};
    ApiClient.OnConnectionFailedListener listener = new ApiClient.OnConnectionFailedListener() {};
    // The legacy entry point passes its last two arguments, the connection callbacks and the
    // failure listener, on to buildClient; buildClient's null return is not checked here.
    builder.buildClientLegacy(null, null, null, Api.ApiOptions.NO_OPTIONS, callbacks, listener);
    assertArrayEquals(new Object[] {callbacks, listener}, got);
    assertSame(builder, new Api<>("api", builder, new Api.ClientKey<>()).clientBuilder);
  }

  @Test
  public void lightNavigationBarsAreSet() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    WindowInsetsController controller = activity.getWindow().getInsetsController();
    CompatHelper.setLightNavigationBars(controller);
    // Masking compares only the light-navigation-bars bit, so other appearance flags don't matter.
    assertEquals(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        controller.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

  @Test
  public void alertDialogFragmentPresetOrBuiltOnce() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AlertDialogFragment preset = new AlertDialogFragment();
    preset.dialog = new Dialog(activity);
    // A dialog set in advance is returned as it is.
    assertSame(preset.dialog, preset.onCreateDialog(null));
    AlertDialogFragment fragment = new AlertDialogFragment();
    fragment.show(activity.getFragmentManager(), "error");
    activity.getFragmentManager().executePendingTransactions();
    Dialog built = fragment.onCreateDialog(null);
    assertTrue(built instanceof AlertDialog);
    // Once shown, onCreateDialog builds an AlertDialog and returns that same instance on later
    // calls.
    assertSame(built, fragment.onCreateDialog(null));
  }
}
