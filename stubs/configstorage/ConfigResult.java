package configstorage;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config's ConfigContainer: one set of parameter values. */
public final class ConfigResult {
    public final JSONObject configs;

    ConfigResult(JSONObject configs) {
        this.configs = configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();

        public ConfigResult build() {
            return new ConfigResult(configs);
        }
    }
}
