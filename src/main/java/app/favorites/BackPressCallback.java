/*
 * The enabled flag passed in decides whether the dispatcher routes back presses here at all.
 */
package app.favorites;

import androidx.activity.OnBackPressedCallback;

// Consumes back presses without doing anything.
public final class BackPressCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }
}
