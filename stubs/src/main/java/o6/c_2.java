// Stand-in for the ads SDK's internal shared executors: a runs work in the background, b runs it
// serially; here both hand it to the app's one worker thread.
package o6;

import java.util.concurrent.Executor;

import core.AppExecutors;

public final class c_2 {
    public static final Executor a = AppExecutors.workHandler::post;
    public static final Executor b = AppExecutors.workHandler::post;

    private c_2() {
    }
}
