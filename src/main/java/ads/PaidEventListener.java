/*
 * Forwards each paid event of an app open ad to BaseAdCallback.reportPaidEvent. The report carries
 * the ad's unit id, its mediation adapter class name, and the application context reached through
 * holder.owner.context.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import callbacks.BaseAdCallback;

public final class PaidEventListener implements OnPaidEventListener {
    public final int type;
    public final AppOpenHandler holder;
    public final AppOpenAd ad;

    public PaidEventListener(AppOpenHandler activityRef, AppOpenAd ad, int type) {
        this.type = type;
        this.holder = activityRef;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue value) {
        // Both branches make the same report, so type does not change the outcome.
        switch (type) {
            case 0:
                // The adapter class name is read when the event fires, not when the listener is
                // built.
                BaseAdCallback.reportPaidEvent(holder.owner.context.getApplicationContext(), value, ad.getAdUnitId(),
                        ad.getResponseInfo().getMediationAdapterClassName());
                break;
            default:
                BaseAdCallback.reportPaidEvent(holder.owner.context.getApplicationContext(), value, ad.getAdUnitId(),
                        ad.getResponseInfo().getMediationAdapterClassName());
                break;
        }
    }
}
