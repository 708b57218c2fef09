// Stand-in for the direct executor that profileinstaller's initializer hands to writeProfile: runs
// each task at once on the calling thread.
package profiling;

import java.util.concurrent.Executor;

public final class ProfileWriteRunner implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
