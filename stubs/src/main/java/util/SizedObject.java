// Stand-in for an ads SDK internal object built with a size (ll1 kind 2): holds that size.
package util;

public final class SizedObject {
    public final int size;

    public SizedObject(int size) {
        this.size = size;
    }
}
