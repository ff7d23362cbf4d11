/*
 * NativeAdListener calls these through PreloadedAds.listener after a native slot loads or fails.
 */
package ads;

public interface AdLoadCallback {
    void onAdReady();
    void onAdFailed();
}
