// Stand-in for an unidentified library type reached only through ActionRunnable kind 7: something
// that can be switched inactive.
package control;

public interface StateController {
    void setActive(boolean active);
}
