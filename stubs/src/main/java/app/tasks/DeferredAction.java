// Stand-in for an unidentified library object reached only through MultiTaskRunnable kind 0: an
// action run later through perform().
package app.tasks;

public interface DeferredAction {
    void perform();
}
