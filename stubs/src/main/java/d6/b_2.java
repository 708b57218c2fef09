// Stand-in for the ads SDK's AdError: holds an error code and its message.
package d6;

public class b_2 {
    public final int a;
    public final String c;

    public b_2(int code, String message) {
        this.a = code;
        this.c = message;
    }
}
