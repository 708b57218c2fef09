/*
 * Robolectric tests that fix what ll1 hands out for each kind, that oo0.C.e runs a ro0 target, and
 * what TypedClickListener and ActionClickListener do on a click for a dialog, a date-picker toggle
 * and a password field.
 */
package ads.integration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.internal.ads.*;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.r_2;
import com.google.android.material.internal.CheckableImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import util.SizedObject;

/** The ads fragments ll, ll1, oo0 and the click helpers. */
@RunWith(RobolectricTestRunner.class)
public class AdsFragmentsTest {

    @Test
    public void enumProvidersAndRunner() throws Exception {
        // The test expects LTE to give 4 both from a() and as its text.
        assertEquals(4, ll.LTE.a());
        assertEquals("4", ll.LTE.toString());

        // Kind 0 must give an nz1 that runs a submitted callable within five seconds.
        nz1 pool = (nz1) new ll1(0).b();
        assertEquals("ran", pool.submit(() -> "ran").get(5, TimeUnit.SECONDS));
        pool.shutdown();
        assertTrue(new ll1(1).b() instanceof zi);
        // Kinds 2 and 3 give a SizedObject of size 8 and the plain string interstitial.
        assertEquals(8, ((SizedObject) new ll1(2).b()).size);
        assertEquals("interstitial", new ll1(3).b());
        // Kinds 4 and 5 both give an nw0 but set different fields, and kind 7 gives a zw0 holding
        // ttc and wl1.SIGNALS.
        nw0 signals = (nw0) new ll1(4).b();
        assertEquals(cl.REQUEST_WILL_UPDATE_SIGNALS, signals.a);
        nw0 response = (nw0) new ll1(5).b();
        assertEquals(cl.REQUEST_DID_PROCESS_RESPONSE, response.b);
        zw0 other = (zw0) new ll1(7).b();
        assertEquals("ttc", other.a);
        assertEquals(wl1.SIGNALS, other.b);

        // A one-slot array lets the lambda count runs; the cast to ro0 picks the target type, and
        // any other argument fails with ClassCastException.
        int[] runs = {0};
        oo0.C.e((ro0) () -> runs[0]++);
        assertEquals(1, runs[0]);
        assertThrows(ClassCastException.class, () -> oo0.C.e("not a target"));
    }

    @Test
    public void clickHelpers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.show();
        // Kind 0 must cancel the dialog, not only dismiss it, so that the cancel listener fires;
        // that listener runs from a queued message, hence the idle before the checks.
        new TypedClickListener(0, dialog).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertFalse(dialog.isShowing());

        Context themed = new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light);
        SingleDateSelector selector = new SingleDateSelector();
        // A date is selected first and confirm starts disabled, so the checks below show that the
        // click enabled it.
        selector.select(0L);
        Button confirm = new Button(themed);
        confirm.setEnabled(false);
        CheckableImageButton toggle = new CheckableImageButton(themed);
        r_2 picker = new r_2(selector, confirm, toggle);
        new TypedClickListener(1, picker).onClick(toggle);
        assertTrue(confirm.isEnabled());
        assertTrue(toggle.isChecked());
        // Kind 1 toggles: the first click checks the toggle and sets Z0 to 1, and the second
        // unchecks it and sets 0.
        assertEquals(1, picker.Z0);
        new TypedClickListener(1, picker).onClick(toggle);
        assertFalse(toggle.isChecked());
        assertEquals(0, picker.Z0);

        EditText field = new EditText(themed);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret is at 3 of 6 characters, and kind 2 must keep it there while it swaps the
        // transformation.
        field.setSelection(3);
        CheckableImageButton eye = new CheckableImageButton(themed);
        n9.x_2 password = new n9.x_2(field, eye);
        new TypedClickListener(2, password).onClick(eye);
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(eye.isChecked());
        new TypedClickListener(2, password).onClick(eye);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(eye.isChecked());

        int[] clicks = {0};
        // ActionClickListener kind 1 must call u once per click.
        new ActionClickListener(1, new n9.p_2() {
            @Override
            public void u() {
                clicks[0]++;
            }
        }).onClick(null);
        assertEquals(1, clicks[0]);
    }
}
