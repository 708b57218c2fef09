// Stand-in for a play-services internal status enum lookup used by ConnectionInfo: turns a status
// code into the enum's 1-based number; a negative (unknown) code gives the first value.
package x7;

public final class b0_2 {
    private b0_2() {
    }

    public static int l(int code) {
        return code < 0 ? 1 : code + 1;
    }
}
