// Stand-in for a library's call dispatcher reached through ShowResultTask's default kind: the
// implementation given by the caller receives each pending call's two arguments.
package dispatch;

import meta.Descriptor;

public interface Dispatcher {
    Descriptor DESCRIPTOR = new Descriptor("dispatch.Dispatcher");

    void dispatch(Object first, Object second);
}
