// Stand-in for the ads SDK's AbstractAdRequestBuilder: holds the builder's request data.
package d6;

public abstract class a_2 {
    public final k6.i2_2 a = new k6.i2_2();
}
