// Stand-in for WorkManager's WorkConstraintsCallback (WorkManager is not on the class path): told
// which work spec ids have all their constraints met, or not met.
package n2;

import java.util.List;

public interface c_2 {
    void e(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
