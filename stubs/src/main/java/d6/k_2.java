// Stand-in for the ads SDK's LoadAdError: the error an ad load fails with. With no ad server here,
// loads fail with the no-fill error.
package d6;

public class k_2 extends b_2 {
    public k_2(int code, String message) {
        super(code, message);
    }

    /** The error of a request that got no ad (code 3). */
    public static k_2 noFill() {
        return new k_2(3, "No fill.");
    }
}
