package app.auth2;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    public final e7.d_2 feature;

    public UnsupportedFeatureException(e7.d_2 feature) {
        super();
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        // The message is built on each call from the feature's toString, because super gets none.
        return "Missing " + this.feature;
    }
}
