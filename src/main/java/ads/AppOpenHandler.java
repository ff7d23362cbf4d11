/*
 * Ties an app-open load callback to the InterstitialAdManager that owns it; owner is final.
 */
package ads;

/** An app-open ad load handler of an owner, whose context reports the ads' paid events. */
public class AppOpenHandler extends AppOpenLoadCallback {
    public final InterstitialAdManager owner;

    public AppOpenHandler(InterstitialAdManager owner) {
        this.owner = owner;
    }
}
