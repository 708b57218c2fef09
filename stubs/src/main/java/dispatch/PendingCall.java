// Stand-in for a library's pending call (ShowResultTask's default kind): the two
// arguments held until a Dispatcher takes them.
package dispatch;

public final class PendingCall {
    public final Object first;
    public final Object second;

    public PendingCall(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
