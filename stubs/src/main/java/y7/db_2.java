// Stand-in for a play-services internal mode enum lookup used by ConnectionInfo: turns a mode code
// into the enum's 1-based number; a negative (unknown) code gives the first value.
package y7;

public final class db_2 {
    private db_2() {
    }

    public static int M(int code) {
        return code < 0 ? 1 : code + 1;
    }
}
