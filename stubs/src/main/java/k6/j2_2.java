// Stand-in for the ads SDK's internal built request data: holds the builder data it was made from.
package k6;

public final class j2_2 {
    public final i2_2 a;

    public j2_2(i2_2 builderData) {
        this.a = builderData;
    }
}
