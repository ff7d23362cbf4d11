/*
 * Checks where AdConfig.getOnTimeShowInter takes its interval from: the in-app defaults before a
 * fetch, the server's value once fetched and activated, the default again for a server value that
 * is not a number, 0 when neither source has the key, and the default when there is no remote
 * config. tearDown resets the static fields so that cases do not leak into each other.
 */
package ads;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import configstorage.ConfigResult;
import remoteconfig.FirebaseRemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    @After
    public void tearDown() {
        AdConfig.fetched = false;
        AdConfig.remoteConfig = null;
        FirebaseRemoteConfig.server.clear();
    }

    /** A remote config with the app's in-app defaults, stored as the splash screen stores them. */
    private static FirebaseRemoteConfig withInAppDefaults() {
        FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();
        Map<String, String> defaults = new HashMap<>();
        // JSONObject receives a String-to-String map, so each default is turned into a string;
        // 30000 becomes "30000".
        for (Object key : AdConfig.defaults.keySet()) {
            defaults.put((String) key, AdConfig.defaults.get(key).toString());
        }
        ConfigResult.Builder builder = ConfigResult.newBuilder();
        builder.configs = new JSONObject(defaults);
        remoteConfig.defaultsCache.put(builder.build());
        return remoteConfig;
    }

    private static void fetchAndActivate(FirebaseRemoteConfig remoteConfig) {
        remoteConfig.fetch();
        remoteConfig.activate();
        AdConfig.remoteConfig = remoteConfig;
        AdConfig.fetched = true;
    }

    @Test
    public void theInterstitialIntervalComesFromTheServerOnceFetched() {
        FirebaseRemoteConfig.server.put("on_time_show_inter", "45000");
        FirebaseRemoteConfig remoteConfig = withInAppDefaults();
        AdConfig.remoteConfig = remoteConfig;
        // Without fetched, the in-app default wins even though the server already holds 45000.
        assertEquals(30000L, AdConfig.getOnTimeShowInter());

        fetchAndActivate(remoteConfig);
        assertEquals(45000L, AdConfig.getOnTimeShowInter());
    }

    @Test
    public void aMissingOrUnreadableServerValueFallsBackToTheDefaultThenZero() {
        FirebaseRemoteConfig.server.put("on_time_show_inter", "soon");
        fetchAndActivate(withInAppDefaults());
        assertEquals(30000L, AdConfig.getOnTimeShowInter());

        FirebaseRemoteConfig.server.clear();
        fetchAndActivate(new FirebaseRemoteConfig());
        // A config without defaults or a server value gives 0 rather than throwing.
        assertEquals(0L, AdConfig.getOnTimeShowInter());

        AdConfig.remoteConfig = null;
        // With remoteConfig null the getter gives 30000 again, although fetched is still true.
        assertEquals(30000L, AdConfig.getOnTimeShowInter());
    }
}
