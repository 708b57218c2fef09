// Stand-in for the ads SDK's AdSize: a banner's width and height in dp, and whether it is adaptive.
package adsdk;

public final class BannerSize {
    /** The size of no valid banner (AdSize.INVALID). */
    public static final BannerSize FALLBACK = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
