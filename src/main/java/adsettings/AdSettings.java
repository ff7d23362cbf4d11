package adsettings;

/** The ad manager's settings. */
public final class AdSettings {
}
