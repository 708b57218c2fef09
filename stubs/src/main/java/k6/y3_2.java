// Stand-in for the ads SDK's internal request parcel: holds the request data and the context that
// sends it.
package k6;

import android.content.Context;

public final class y3_2 {
    public final Context context;
    public final j2_2 data;

    private y3_2(Context context, j2_2 data) {
        this.context = context;
        this.data = data;
    }

    public static y3_2 a(Context context, j2_2 data) {
        return new y3_2(context, data);
    }
}
