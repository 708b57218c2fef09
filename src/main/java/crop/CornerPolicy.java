/*
 * Holds the crop frame's size limit and one shared instance. The private constructor makes DEFAULT
 * the only CornerPolicy.
 */
package crop;

import util.Dimens;

/** Rules for dragging the crop frame's edges and corners. */
public final class CornerPolicy {
    /** Smallest width and height of the crop frame, in px. */
    public static final float MIN_SIZE = Dimens.dp(48);

    public static final CornerPolicy DEFAULT = new CornerPolicy();

    private CornerPolicy() {
    }
}
