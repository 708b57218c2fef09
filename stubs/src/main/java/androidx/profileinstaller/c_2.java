// Stand-in for the name under which the first commit calls profileinstaller's ProfileInstaller
// (writeProfile, b) and its empty diagnostics callback (a): b hands on to the real
// ProfileInstaller.writeProfile of the served androidx.profileinstaller library.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {

    /** Diagnostics that drop every report. */
    public static final ProfileInstaller.DiagnosticsCallback a = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    private c_2() {
    }

    public static void b(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback diagnostics,
                         boolean forceWrite) {
        ProfileInstaller.writeProfile(context, executor, diagnostics);
    }
}
