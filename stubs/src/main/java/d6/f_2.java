// Stand-in for the ads SDK's AdRequest: built from its builder, it holds the built request data.
package d6;

public class f_2 extends adview.AdLoadRequest {
    public final k6.j2_2 a;

    public f_2(a_2 builder) {
        this(new k6.j2_2(builder.a));
    }

    private f_2(k6.j2_2 data) {
        super(data);
        this.a = data;
    }

    /** AdRequest.Builder. */
    public static class a_2 extends d6.a_2 {
    }
}
