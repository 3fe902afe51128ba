/*
 * Contract for switching each feature flag of the device with a given serial number.
 */
package app.api;

public interface DeviceFeatureApi {
    void updateFeatures(String accessToken, String deviceSn, boolean posture, boolean eye, boolean screen, boolean light,
                        boolean pictureBook, boolean fm, boolean sjxl, boolean xsxl, boolean ydxl);
}
