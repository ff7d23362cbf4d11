/*
 * An initialization listener for the Mobile Ads SDK whose handler does nothing; kind is only
 * stored.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Hears that the ads SDK is initialized; nothing waits on it. */
public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public MobileAdsInitListener(int kind) {
        this.kind = kind;
    }

    /**
     * Left empty, so the per-adapter statuses in status are never read.
     */
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
