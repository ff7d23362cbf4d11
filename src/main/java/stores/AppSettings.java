/*
 * Wraps the preferences source in Kotlin's lazy, so the source runs at the first
 * preferences.getValue rather than at construction; lazy's default synchronized mode runs it once
 * even under concurrent first reads.
 */
package stores;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** The app's shared settings store; its preferences are read on first use. */
public final class AppSettings {
    public final Lazy<SharedPreferences> preferences;

    /** kind tells which of the stores merged into this class is meant; only this one is used. */
    public AppSettings(Function0<SharedPreferences> source, int kind) {
        this.preferences = LazyKt.lazy(source);
    }
}
