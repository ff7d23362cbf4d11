package configstorage;

/**
 * Stand-in for Firebase Remote Config's ConfigGetParameterHandler: a value is read from the
 * activated values, then from the in-app defaults.
 */
public final class ParameterHandler {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;

    public ParameterHandler(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    /** Tells the listeners of activated reads; no listener registers with the stand-in. */
    public void notifyListeners(ConfigResult activated, String key) {
    }
}
