/*
 * Drives ShowResultTask, ActionRunnable and MultiTaskRunnable directly, each built from an integer
 * kind and a target object. Each test checks the target's visible state to confirm that kind did
 * its action. Every run() is called synchronously on the test thread, so effects are asserted
 * right after it unless work goes through the main looper. The emoji test sets up a local
 * ContentProvider as a font source, so the metadata loader runs end to end. The search test
 * advances the main looper past a delayed keyboard show.
 */
package app.tasks;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.provider.FontRequest;
import androidx.customview.widget.ViewDragHelper;
import androidx.emoji2.text.*;
import com.github.weltebex.homework.SearchActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.*;
import java.util.*;
import keyboard.KeyboardUtils;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import panels.PanelController;

@RunWith(RobolectricTestRunner.class)
public class RunnableKindsTest {
    /**
     * The application context, shared by the views, provider and font request below.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void showResultTaskLibraryKinds() throws Exception {
        async.FutureResult ok = new async.FutureResult(), failed = new async.FutureResult();
        // With a Callable, kind 1 delivers the returned value to the FutureResult through the
        // callback. A thrown exception goes the same way, so get() rethrows the IOException.
        new app.ui.ShowResultTask((java.util.concurrent.Callable<Object>) () -> "v", 1, new async.FutureResult.OwnerCallback(ok)).run();
        new app.ui.ShowResultTask((java.util.concurrent.Callable<Object>) () -> { throw new IOException("x"); }, 1,
                new async.FutureResult.OwnerCallback(failed)).run();
        assertEquals("v", ok.get());
        assertThrows(IOException.class, failed::get);
        List<Object> got = new ArrayList<>();
        // With a Dispatcher, kind 2 instead hands the PendingCall's two values to it in order.
        new app.ui.ShowResultTask((dispatch.Dispatcher) (x, y) -> { got.add(x); got.add(y); }, 2,
                new dispatch.PendingCall("p", 7)).run();
        assertEquals(Arrays.asList("p", 7), got);
    }

    @Test
    public void kinds() throws Exception {
        Toolbar bar = new Toolbar(ctx);
        MenuItem a = bar.getMenu().add("a"), b = bar.getMenu().add("b");
        new ActionRunnable(0, bar).run();
        assertTrue(bar.isOverflowMenuShowPending());
        // Nothing is asserted for a plain Context; the run only has to finish without throwing.
        new ActionRunnable(1, ctx).run();
        List<?>[] updated = {null};
        // The one-element array lets the lambda keep the list that kind 2 passes, which must be
        // empty.
        new ActionRunnable(2, (listing.ListUpdateTarget) items -> updated[0] = items).run();
        assertEquals(Collections.emptyList(), updated[0]);
        // Kind 5 on a PanelController over a and b hides both items.
        new ActionRunnable(5, new PanelController(new PanelController.Group(a, b), false)).run();
        assertFalse(a.isVisible() || b.isVisible());

        FrameLayout sheet = new FrameLayout(ctx);
        SideSheetBehavior<View> sb = new SideSheetBehavior<>(sheet);
        SideSheetBehavior<View>.c_2 t = sb.new c_2();
        sb.h = 2;
        t.a = 3;
        // With sb.i unset, one run of kind 6 must leave sb.h equal to t.a, so 2 becomes 3.
        new ActionRunnable(6, t).run();
        assertEquals(3, sb.h); // no drag helper: settled
        // A drag helper that captures any view, then slides toward x = 100, keeps the step
        // unfinished. Kind 6 must then re-post instead of changing sb.h.
        sb.i = ViewDragHelper.create(sheet, new ViewDragHelper.Callback() {
            public boolean tryCaptureView(View v, int id) { return true; }
        });
        sb.i.smoothSlideViewTo(sheet, 100, 0);
        sb.h = 2;
        new ActionRunnable(6, t).run();
        assertTrue(t.b && sb.h == 2); // still moving: step re-posted

        // seen[0] starts true so that a false from kind 7 shows. The other two start false so that
        // a true from their actions shows.
        boolean[] seen = {true, false, false};
        new ActionRunnable(7, (control.StateController) active -> seen[0] = active).run();
        new MultiTaskRunnable(0, (DeferredAction) () -> seen[1] = true).run();
        new MultiTaskRunnable(3, (target.UpdateTarget) force -> seen[2] = force).run();
        assertArrayEquals(new boolean[] {false, true, true}, seen);
        FirebaseMessaging fm = new FirebaseMessaging(true);
        new MultiTaskRunnable(4, fm).run();
        assertTrue(fm.syncScheduledOrRunning);

        // Every message this handler sends must report itself as asynchronous.
        Handler h = app.mainthread.HandlerFactory.createAsyncHandler(Looper.getMainLooper());
        Message m = Message.obtain(h, 1);
        h.sendMessage(m);
        assertTrue(m.isAsynchronous());
    }

    @Test
    public void emojiFont() throws IOException {
        File font = File.createTempFile("emoji", ".ttf");
        // sfnt header, one table record ('meta' at 28, 4 bytes long), the table
        java.nio.file.Files.write(font.toPath(), new byte[] {
            0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 'm', 'e', 't', 'a', 0, 0, 0, 0, 0, 0, 0, 28, 0, 0, 0, 4, 0, 0, 0, 42});
        ProviderInfo info = new ProviderInfo();
        // Authority and name share one string, so the FontRequest can use info.name as the
        // provider authority.
        info.authority = info.name = "fonts.test";
        info.packageName = ctx.getPackageName();
        ShadowPackageManager pm = Shadows.shadowOf(ctx.getPackageManager());
        pm.addOrUpdateProvider(info);
        Robolectric.buildContentProvider(Fonts.class).create(info);
        byte[] cert = {7};
        // The package signature is set to the same one-byte certificate that the FontRequest
        // lists.
        pm.getInternalMutablePackageInfo(info.packageName).signatures = new Signature[] {new Signature(cert)};
        Fonts.file = font;

        List<Object> out = new ArrayList<>();
        FontRequestEmojiCompatConfig.MetadataRepoLoaderCallback cb =
            new FontRequestEmojiCompatConfig.MetadataRepoLoaderCallback() {
            public void a(Throwable t) { out.add(t.getMessage()); }
            public void b(MetadataRepo repo) { out.add(repo); }
        };
        // For "no" the provider returns result code 1, which gives the failure message. For "ok"
        // it returns 0, so the loader reads the served file.
        for (String query : List.of("no", "ok")) {
            FontRequest request = new FontRequest(info.name, info.packageName, query, List.of(List.of(cert)));
            new MultiTaskRunnable(1, new FontRequestEmojiCompatConfig.FontRequestMetadataLoader(ctx, request, cb)).run();
        }
        assertEquals("fetchFonts result is not OK. (1)", out.get(0));
        MetadataRepo repo = (MetadataRepo) out.get(1);
        assertTrue(repo.typeface != null && repo.metadata.getInt(0) == 42);
    }

    /**
     * Font source for the emoji test: every query returns one row with file id 1, and openFile
     * serves the temp file read-only whatever the Uri.
     */
    public static class Fonts extends ContentProvider {
        static File file;
        public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"file_id", "result_code"});
            // The first selection argument carries the request's query string; only "ok" gives
            // result code 0.
            c.addRow(new Object[] {1, "ok".equals(args[0]) ? 0 : 1});
            return c;
        }
        public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void searchKeyboard() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Kind 4 on the activity schedules a keyboard show and keeps it in
        // KeyboardUtils.pendingShow until the looper runs it.
        new ActionRunnable(4, activity).run();
        assertNotNull(KeyboardUtils.pendingShow);
        // 300 ms of looper time runs the pending show. That clears pendingShow, focuses the search
        // field and opens the soft keyboard.
        ShadowLooper.idleMainLooper(300, MILLISECONDS);
        assertTrue(KeyboardUtils.pendingShow == null && activity.binding.etSearch.hasFocus());
        assertTrue(Shadows.shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
