package stores;

/** Holds a settings store. */
public interface SettingsHolder {
}
