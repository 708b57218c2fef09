/*
 * Unchecked exception that carries the FeatureInfo that was missing; its message is built from
 * that field each time it is requested.
 */
package app.auth2;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final app.common.FeatureInfo feature;

    public UnsupportedFeatureException(app.common.FeatureInfo feature) {
        super();
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // String concatenation prints "null" for a null feature and otherwise uses the feature's
        // toString.
        return "Missing " + this.feature;
    }
}
