/*
 * Supplies the default SharedPreferences of the context captured at construction, through
 * Preconditions.getPreferences.
 */
package stores;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import util.Preconditions;

/**
 * A lambda of several merged into one class; index picks the body. The one used here (4) reads
 * the app's default preferences from the captured context.
 */
public final class DefaultPreferences implements Function0<SharedPreferences> {
    private final Context context;

    public DefaultPreferences(Context context, int index) {
        this.context = context;
    }

    @Override
    public SharedPreferences invoke() {
        // Nothing is cached here; every invoke fetches again, so a caller wanting a single fetch
        // wraps this in a Lazy, as stores.AppSettings does.
        return Preconditions.getPreferences(context);
    }
}
