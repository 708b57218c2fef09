// Stand-in for an unidentified library type reached only through ActionRunnable's default kind: a pair
// of menu items (group) and the visibility (visible) that both of them are given.
package panels;

import android.view.MenuItem;

public final class PanelController {
    public final Group group;
    public final boolean visible;

    public PanelController(Group group, boolean visible) {
        this.group = group;
        this.visible = visible;
    }

    public static final class Group {
        public final MenuItem primary;
        public final MenuItem secondary;

        public Group(MenuItem primary, MenuItem secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}
