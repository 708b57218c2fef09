// Stand-in for the ads SDK's internal request-builder data. This app sets nothing on its requests
// (no keywords, no extras), so it holds nothing.
package k6;

public final class i2_2 {
}
