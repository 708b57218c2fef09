// Stand-in for the GMS Tasks internal holder of the direct executor.
package tasks;

public final class ExecutorHolder {
    public static final InlineExecutor inline = new InlineExecutor();

    private ExecutorHolder() {
    }
}
