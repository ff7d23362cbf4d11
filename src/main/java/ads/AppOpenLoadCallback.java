/*
 * Abstract base for app open ad load callbacks; it adds no members.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public abstract class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
}
