// Stand-in for the ads SDK's AdRequest as the banner code names it: the same request as d6.f_2.
package adsdk;

public class BannerRequest extends d6.f_2 {
    public BannerRequest(Builder builder) {
        super(builder);
    }

    /** AdRequest.Builder. */
    public static class Builder extends d6.f_2.a_2 {
    }
}
