// Stand-in for an unidentified library type reached only through ActionRunnable kind 2, which hands
// it an empty list.
package listing;

import java.util.List;

public interface ListUpdateTarget {
    void update(List<?> items);
}
