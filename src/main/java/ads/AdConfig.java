/*
 * Holds shared remote-config state for the ad code and resolves the delay read from the
 * "on_time_show_inter" key. Until fetched is set (RemoteConfigListener sets it when a fetch
 * finishes), getOnTimeShowInter returns 30000. After that it reads the activated cache first, then
 * the defaults cache, and returns 0 when neither has the key. Any exception returns 30000.
 * remoteConfig must be assigned before fetched turns true.
 */
package ads;

import android.util.Log;

import java.util.HashMap;

import util.Preconditions;

import org.json.JSONException;

import pairs.ValuePair;

import maps.MapBuilders;

import remoteconfig.FirebaseRemoteConfig;

import configstorage.ConfigCache;
import configstorage.ConfigResult;
import configstorage.ParameterHandler;

public abstract class AdConfig {

    /**
     * If this is still null once fetched is true, the uninitialized branch throws, and the catch
     * below turns that into 30000.
     */
    public static FirebaseRemoteConfig remoteConfig;
    public static boolean fetched;

    public static InitCallback splashListener;

    /**
     * Ten in-app values: nine keys map to true, and "on_time_show_inter" maps to the Long 30000.
     */
    public static final HashMap<String, Object> defaults = MapBuilders.hashMapOf(new ValuePair[]{
            new ValuePair("native_language", true),
            new ValuePair("native_language_2", true),
            new ValuePair("native_onboarding", true),
            new ValuePair("native_onboarding_2", true),
            new ValuePair("inter_splash_image", true),
            new ValuePair("native_home", true),
            new ValuePair("interstitial_category", true),
            new ValuePair("banner_play", true),
            new ValuePair("on_time_show_inter", 30000L),
            new ValuePair("on_show_dialog_consent", true)});

    public static long getOnTimeShowInter() {
        try {
            // Kept when fetched is false, so reads made before the fetch completes all get 30000.
            long onTimeShowInter = 30000L;
            if (fetched) {
                FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
                if (firebaseRemoteConfig == null) {
                    Preconditions.throwUninitialized("remoteConfig");
                    throw null;
                }
                // Activated value first, then the in-app default
                ParameterHandler handler = firebaseRemoteConfig.parameterHandler;
                ConfigCache activatedCache = handler.activatedCache;
                ConfigResult activated = activatedCache.getBlocking();
                Long activatedValue;
                if (activated != null) {
                    try {
                        // getLong throws JSONException when the key is absent or not numeric, so
                        // null is stored and the defaults cache is tried next.
                        activatedValue = activated.configs.getLong("on_time_show_inter");
                    } catch (JSONException e) {
                        activatedValue = null;
                    }
                } else {
                    activatedValue = null;
                }
                if (activatedValue != null) {
                    // Listeners get the activated config for this key before the value is
                    // returned.
                    handler.notifyListeners(activatedCache.getBlocking(), "on_time_show_inter");
                    onTimeShowInter = activatedValue;
                } else {
                    Long defaultValue = null;
                    ConfigResult defaultConfig = handler.defaultsCache.getBlocking();
                    if (defaultConfig != null) {
                        try {
                            defaultValue = defaultConfig.configs.getLong("on_time_show_inter");
                        } catch (JSONException e) {
                            // no default value for the key
                        }
                    }
                    if (defaultValue != null) {
                        onTimeShowInter = defaultValue;
                    } else {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "Long",
                                        "on_time_show_inter"));
                        // When both caches miss, the result is 0, not 30000. For example, with an
                        // empty activated config and no default entry, the method returns 0.
                        onTimeShowInter = 0L;
                    }
                }
            }
            return onTimeShowInter;
        } catch (Exception e) {
            e.printStackTrace();
            return 30000L;
        }
    }

}
