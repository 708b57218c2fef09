/*
 * Single-method interface that returns an array of app.common.FeatureInfo.
 */
package app.auth2;

public interface FeatureProvider {
    public app.common.FeatureInfo[] getFeatures();
}
