/*
 * Turns taps on the firework screen's controls into settings changes. Each instance handles one
 * control, chosen by an action id. invoke ignores its View argument and runs performAction. The
 * switch in performAction opens the wallpaper picker, finishes the activity, shows or hides the
 * settings panel, or changes stored flags. Flag changes follow one order: read the current value,
 * update the activity's binding widgets, store the new value, then, when the activity's
 * fireworksView exists, push the setting into that view and invalidate it so it redraws.
 */
package app.firework.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import app.coroutines.ConnectivityChecker;
import firework.ExplosionType;
import util.Preconditions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.fireword.FireworkActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksWallpaperService;

import kotlin.Unit;

/**
 * Extends Kotlin's Lambda and implements Function1 so an instance can stand in for a one-argument
 * Kotlin function; the argument is used only for a cast.
 */
public final class ActionHandler extends Lambda implements Function1 {
    /**
     * Selects the action: 0 resets, 1 opens the wallpaper picker, 2 finishes, 3 toggles auto/touch
     * mode, 4 toggles sound, 5 and 6 show and hide the settings panel, and 7 to 9 toggle circle,
     * star and sphere. Every other value, including 10 and any negative id, reaches the default
     * branch and toggles multi-explosion.
     */
    public final int actionId;
    /**
     * The activity each action works on: its binding widgets, its fireworksView, its isLoaded
     * flag, and itself as the context for preferences.
     */
    public final FireworkActivity activity;

    public ActionHandler(FireworkActivity fireworkActivity, int actionId) {
        // Arity 1 tells Lambda that this function takes one argument, matching Function1.
        super(1);
        this.actionId = actionId;
        this.activity = fireworkActivity;
    }

    /**
     * Runs the action for actionId, and every branch returns on its own. The null checks on
     * fireworksView let preferences and widgets change even when no surface view exists; only the
     * sync into the view is skipped.
     */
    public final void performAction() {
        int i = this.actionId;
        FireworkActivity fireworkActivity = this.activity;
        switch (i) {
            case 0:
                // Reset all settings to their defaults
                SharedPreferences preferences = Preconditions.getPreferences(fireworkActivity);
                // The four type flags, sound and auto mode are all set back to true.
                // KEY_NUMBER_FIREWORK is not written here, so the interval read further down keeps
                // whatever was last stored, falling back to 1000 only when the key was never
                // stored.
                Boolean bool = Boolean.TRUE;
                Preconditions.putPreference("TYPE_CIRCLE", bool, preferences);
                Preconditions.putPreference("TYPE_STAR", bool, Preconditions.getPreferences(fireworkActivity));
                Preconditions.putPreference("TYPE_SPHERE", bool, Preconditions.getPreferences(fireworkActivity));
                Preconditions.putPreference("TYPE_MULTI_EXPLOSION", bool, Preconditions.getPreferences(fireworkActivity));
                Preconditions.putPreference("KEY_VOLUME", bool, Preconditions.getPreferences(fireworkActivity));
                Preconditions.putPreference("KEY_AUTO", bool, Preconditions.getPreferences(fireworkActivity));
                // Widgets are set to match the stored trues: the sound icon, the auto icon and
                // label, the interval row shown, and all four type checks ticked.
                fireworkActivity.getBinding().soundIcon.setImageResource(R.drawable.ic_sound);
                fireworkActivity.getBinding().autoIcon.setImageResource(R.drawable.ic_auto);
                fireworkActivity.getBinding().autoText.setText(fireworkActivity.getString(R.string.txt_auto));
                fireworkActivity.getBinding().fireworkNumberLayout.setVisibility(View.VISIBLE);
                fireworkActivity.getBinding().typeCheck1.setImageResource(R.drawable.ic_check_success);
                fireworkActivity.getBinding().typeCheck2.setImageResource(R.drawable.ic_check_success);
                fireworkActivity.getBinding().typeCheck3.setImageResource(R.drawable.ic_check_success);
                fireworkActivity.getBinding().typeCheck4.setImageResource(R.drawable.ic_check_success);
                FireworksSurfaceView fireworksSurfaceView11 = fireworkActivity.fireworksView;
                if (fireworksSurfaceView11 != null) {
                    // The view is cleared first. Each of its settings fields is then read back
                    // from preferences, each with default true, rather than set to true directly.
                    fireworksSurfaceView11.clearAll();
                    // fireworkTypes needs at least four entries. Indexes map 0 to sphere, 1 to
                    // circle, 2 to star and 3 to multi-explosion, which differs from the
                    // typeCheck1 to typeCheck4 order (circle, star, sphere, multi).
                    ExplosionType[] explosionTypeArr = fireworksSurfaceView11.fireworkTypes;
                    explosionTypeArr[3].active = Preconditions.getPreferences(fireworksSurfaceView11.getContext()).getBoolean("TYPE_MULTI_EXPLOSION", true);
                    explosionTypeArr[0].active = Preconditions.getPreferences(fireworksSurfaceView11.getContext()).getBoolean("TYPE_SPHERE", true);
                    explosionTypeArr[2].active = Preconditions.getPreferences(fireworksSurfaceView11.getContext()).getBoolean("TYPE_STAR", true);
                    explosionTypeArr[1].active = Preconditions.getPreferences(fireworksSurfaceView11.getContext()).getBoolean("TYPE_CIRCLE", true);
                    fireworksSurfaceView11.soundEnabled = Preconditions.getPreferences(fireworksSurfaceView11.getContext()).getBoolean("KEY_VOLUME", true);
                    // The interval falls back to 1000 when the key was never stored, the same
                    // fallback FireworkCountListener uses when it reads the key back.
                    fireworksSurfaceView11.fireworkInterval = Preconditions.getPreferences(fireworksSurfaceView11.getContext()).getInt("KEY_NUMBER_FIREWORK", 1000);
                    fireworksSurfaceView11.autoFire = Preconditions.getPreferences(fireworksSurfaceView11.getContext()).getBoolean("KEY_AUTO", true);
                }
                View view11 = fireworkActivity.fireworksView;
                if (view11 != null) {
                    // invalidate asks the view to redraw with the new settings. This and the other
                    // return end the action the same way; the null check only skips the redraw.
                    view11.invalidate();
                    return;
                }
                return;
            case 1:
                // Open the system live wallpaper picker for this app's service
                try {
                    // The component names this app's FireworksWallpaperService and is passed as
                    // the LIVE_WALLPAPER_COMPONENT extra, so the system's live wallpaper chooser
                    // opens on that wallpaper.
                    ComponentName componentName = new ComponentName(fireworkActivity.getPackageName(), FireworksWallpaperService.class.getName());
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
                    fireworkActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // Any exception from building or starting the intent, such as no activity on
                    // the device handling CHANGE_LIVE_WALLPAPER, is shown in a short toast. The
                    // toast reads "error:" plus the exception's message, which is the text null
                    // when the exception has no message.
                    Toast.makeText(fireworkActivity, "error:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                // Closes the activity without touching any setting.
                fireworkActivity.finish();
                return;
            case 3:
                // Toggle between automatic and touch-triggered fireworks
                boolean autoMode = Preconditions.getPreferences(fireworkActivity).getBoolean("KEY_AUTO", true);
                // The branch is chosen by the old value. When auto is on, the UI switches to the
                // touch icon and label and hides the interval row; otherwise it restores the auto
                // icon and label and shows the row. Example: stored true gives the touch icon,
                // GONE, and then false is stored.
                if (autoMode) {
                    fireworkActivity.getBinding().autoIcon.setImageResource(R.drawable.ic_tounch);
                    fireworkActivity.getBinding().autoText.setText(fireworkActivity.getString(R.string.txt_tounch));
                    View numberLayout = fireworkActivity.getBinding().fireworkNumberLayout;
                    Preconditions.checkNotNullExpressionValue(numberLayout, "lnFireworkNumber");
                    numberLayout.setVisibility(View.GONE);
                } else {
                    fireworkActivity.getBinding().autoIcon.setImageResource(R.drawable.ic_auto);
                    fireworkActivity.getBinding().autoText.setText(fireworkActivity.getString(R.string.txt_auto));
                    View numberLayout2 = fireworkActivity.getBinding().fireworkNumberLayout;
                    Preconditions.checkNotNullExpressionValue(numberLayout2, "lnFireworkNumber");
                    numberLayout2.setVisibility(View.VISIBLE);
                }
                // Stores the negation of the value read at the start, so a second tap returns to
                // the first state.
                Preconditions.putPreference("KEY_AUTO", Boolean.valueOf(!autoMode), Preconditions.getPreferences(fireworkActivity));
                FireworksSurfaceView fireworksSurfaceView10 = fireworkActivity.fireworksView;
                if (fireworksSurfaceView10 != null) {
                    // The view is cleared. Its autoFire is then read back from the default shared
                    // preferences, with default true, instead of being copied from autoMode.
                    fireworksSurfaceView10.clearAll();
                    Context context2 = fireworksSurfaceView10.getContext();
                    Preconditions.checkNotNullParameter(context2, "context");
                    SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context2);
                    Preconditions.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
                    fireworksSurfaceView10.autoFire = defaultSharedPreferences2.getBoolean("KEY_AUTO", true);
                }
                View view10 = fireworkActivity.fireworksView;
                if (view10 != null) {
                    view10.invalidate();
                    return;
                }
                return;
            case 4:
                // Toggle sound
                boolean soundOn = Preconditions.getPreferences(fireworkActivity).getBoolean("KEY_VOLUME", true);
                // The icon shows the state after the toggle: when sound was on, the off icon is
                // set before false is stored, and the reverse when it was off.
                if (soundOn) {
                    fireworkActivity.getBinding().soundIcon.setImageResource(R.drawable.ic_sound_off);
                } else {
                    fireworkActivity.getBinding().soundIcon.setImageResource(R.drawable.ic_sound);
                }
                Preconditions.putPreference("KEY_VOLUME", Boolean.valueOf(!soundOn), Preconditions.getPreferences(fireworkActivity));
                FireworksSurfaceView fireworksSurfaceView9 = fireworkActivity.fireworksView;
                if (fireworksSurfaceView9 != null) {
                    // Same pattern as the auto toggle: clear the view, then read KEY_VOLUME back
                    // from the default shared preferences, default true, into soundEnabled.
                    fireworksSurfaceView9.clearAll();
                    Context context = fireworksSurfaceView9.getContext();
                    Preconditions.checkNotNullParameter(context, "context");
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    Preconditions.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                    fireworksSurfaceView9.soundEnabled = defaultSharedPreferences.getBoolean("KEY_VOLUME", true);
                }
                View view9 = fireworkActivity.fireworksView;
                if (view9 != null) {
                    view9.invalidate();
                    return;
                }
                return;
            case 5:
                // Show the settings panel
                if (!fireworkActivity.isLoaded) {
                    View settingsLayout = fireworkActivity.getBinding().settingsLayout;
                    Preconditions.checkNotNullExpressionValue(settingsLayout, "ctrLayoutSetting");
                    settingsLayout.setVisibility(View.VISIBLE);
                    fireworkActivity.isLoaded = true;
                    return;
                }
                return;
            case 6:
                // Hide the settings panel
                fireworkActivity.getBinding().settingsLayout.setVisibility(View.GONE);
                fireworkActivity.isLoaded = false;
                return;
            case 7:
                // Toggle circle fireworks; at least one type must stay enabled
                SharedPreferences preferences1 = Preconditions.getPreferences(fireworkActivity);
                // All four type flags are read first, each defaulting to true, because one type
                // may be turned off only while at least one other stays on.
                Boolean valueOf = Boolean.valueOf(preferences1.getBoolean("TYPE_CIRCLE", true));
                SharedPreferences preferences2 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf2 = Boolean.valueOf(preferences2.getBoolean("TYPE_STAR", true));
                SharedPreferences preferences3 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf3 = Boolean.valueOf(preferences3.getBoolean("TYPE_SPHERE", true));
                SharedPreferences preferences4 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf4 = Boolean.valueOf(preferences4.getBoolean("TYPE_MULTI_EXPLOSION", true));
                // When circle is on and any of star, sphere or multi is on, circle is switched off
                // and its check shows the close icon. When circle is the only type on, the
                // error_select_type message is shown and nothing changes. Example: circle true,
                // star false, sphere false, multi true passes and stores false; with multi also
                // false the tap is refused.
                if (valueOf.booleanValue()) {
                    if (valueOf2.booleanValue() || valueOf3.booleanValue() || valueOf4.booleanValue()) {
                        fireworkActivity.getBinding().typeCheck1.setImageResource(R.drawable.ic_close);
                        Preconditions.putPreference("TYPE_CIRCLE", Boolean.FALSE, Preconditions.getPreferences(fireworkActivity));
                        FireworksSurfaceView fireworksSurfaceView = fireworkActivity.fireworksView;
                        if (fireworksSurfaceView != null) {
                            // Unlike the auto and sound toggles, the view is not cleared here;
                            // only loadCircleEnabled is called on it before the redraw.
                            fireworksSurfaceView.loadCircleEnabled();
                        }
                        View view = fireworkActivity.fireworksView;
                        if (view != null) {
                            view.invalidate();
                            return;
                        }
                        return;
                    }
                    ConnectivityChecker.showMessage(fireworkActivity, R.string.error_select_type);
                    return;
                }
                // Turning a type on needs no check, so a disabled circle is re-enabled and its
                // check shows the success icon.
                fireworkActivity.getBinding().typeCheck1.setImageResource(R.drawable.ic_check_success);
                Preconditions.putPreference("TYPE_CIRCLE", Boolean.TRUE, Preconditions.getPreferences(fireworkActivity));
                FireworksSurfaceView fireworksSurfaceView2 = fireworkActivity.fireworksView;
                if (fireworksSurfaceView2 != null) {
                    fireworksSurfaceView2.loadCircleEnabled();
                }
                View view2 = fireworkActivity.fireworksView;
                if (view2 != null) {
                    view2.invalidate();
                    return;
                }
                return;
            case 8:
                // Toggle star fireworks
                SharedPreferences preferences5 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf5 = Boolean.valueOf(preferences5.getBoolean("TYPE_CIRCLE", true));
                SharedPreferences preferences6 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf6 = Boolean.valueOf(preferences6.getBoolean("TYPE_STAR", true));
                SharedPreferences preferences7 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf7 = Boolean.valueOf(preferences7.getBoolean("TYPE_SPHERE", true));
                SharedPreferences preferences8 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf8 = Boolean.valueOf(preferences8.getBoolean("TYPE_MULTI_EXPLOSION", true));
                // Same rule as circle with the roles swapped: star may be turned off only while
                // circle, sphere or multi stays on. The result goes to typeCheck2 and
                // loadStarEnabled.
                if (valueOf6.booleanValue()) {
                    if (valueOf5.booleanValue() || valueOf7.booleanValue() || valueOf8.booleanValue()) {
                        fireworkActivity.getBinding().typeCheck2.setImageResource(R.drawable.ic_close);
                        Preconditions.putPreference("TYPE_STAR", Boolean.FALSE, Preconditions.getPreferences(fireworkActivity));
                        FireworksSurfaceView fireworksSurfaceView3 = fireworkActivity.fireworksView;
                        if (fireworksSurfaceView3 != null) {
                            fireworksSurfaceView3.loadStarEnabled();
                        }
                        View view3 = fireworkActivity.fireworksView;
                        if (view3 != null) {
                            view3.invalidate();
                            return;
                        }
                        return;
                    }
                    ConnectivityChecker.showMessage(fireworkActivity, R.string.error_select_type);
                    return;
                }
                // Re-enabling star is unconditional and ticks typeCheck2.
                fireworkActivity.getBinding().typeCheck2.setImageResource(R.drawable.ic_check_success);
                Preconditions.putPreference("TYPE_STAR", Boolean.TRUE, Preconditions.getPreferences(fireworkActivity));
                FireworksSurfaceView fireworksSurfaceView4 = fireworkActivity.fireworksView;
                if (fireworksSurfaceView4 != null) {
                    fireworksSurfaceView4.loadStarEnabled();
                }
                View view4 = fireworkActivity.fireworksView;
                if (view4 != null) {
                    view4.invalidate();
                    return;
                }
                return;
            case 9:
                // Toggle sphere fireworks
                SharedPreferences preferences9 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf9 = Boolean.valueOf(preferences9.getBoolean("TYPE_CIRCLE", true));
                SharedPreferences preferences10 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf10 = Boolean.valueOf(preferences10.getBoolean("TYPE_STAR", true));
                SharedPreferences preferences11 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf11 = Boolean.valueOf(preferences11.getBoolean("TYPE_SPHERE", true));
                SharedPreferences preferences12 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf12 = Boolean.valueOf(preferences12.getBoolean("TYPE_MULTI_EXPLOSION", true));
                // Sphere may be turned off only while circle, star or multi stays on; otherwise
                // the error message is shown. The result goes to typeCheck3 and loadSphereEnabled.
                if (valueOf11.booleanValue()) {
                    if (valueOf9.booleanValue() || valueOf10.booleanValue() || valueOf12.booleanValue()) {
                        fireworkActivity.getBinding().typeCheck3.setImageResource(R.drawable.ic_close);
                        Preconditions.putPreference("TYPE_SPHERE", Boolean.FALSE, Preconditions.getPreferences(fireworkActivity));
                        FireworksSurfaceView fireworksSurfaceView5 = fireworkActivity.fireworksView;
                        if (fireworksSurfaceView5 != null) {
                            fireworksSurfaceView5.loadSphereEnabled();
                        }
                        View view5 = fireworkActivity.fireworksView;
                        if (view5 != null) {
                            view5.invalidate();
                            return;
                        }
                        return;
                    }
                    ConnectivityChecker.showMessage(fireworkActivity, R.string.error_select_type);
                    return;
                }
                // Re-enabling sphere is unconditional and ticks typeCheck3.
                fireworkActivity.getBinding().typeCheck3.setImageResource(R.drawable.ic_check_success);
                Preconditions.putPreference("TYPE_SPHERE", Boolean.TRUE, Preconditions.getPreferences(fireworkActivity));
                FireworksSurfaceView fireworksSurfaceView6 = fireworkActivity.fireworksView;
                if (fireworksSurfaceView6 != null) {
                    fireworksSurfaceView6.loadSphereEnabled();
                }
                View view6 = fireworkActivity.fireworksView;
                if (view6 != null) {
                    view6.invalidate();
                    return;
                }
                return;
            // Reached for id 10 and for any id not listed above, so an unexpected id also toggles
            // multi-explosion.
            default:
                // Toggle multi-explosion fireworks
                SharedPreferences preferences13 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf13 = Boolean.valueOf(preferences13.getBoolean("TYPE_CIRCLE", true));
                SharedPreferences preferences14 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf14 = Boolean.valueOf(preferences14.getBoolean("TYPE_STAR", true));
                SharedPreferences preferences15 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf15 = Boolean.valueOf(preferences15.getBoolean("TYPE_SPHERE", true));
                SharedPreferences preferences16 = Preconditions.getPreferences(fireworkActivity);
                Boolean valueOf16 = Boolean.valueOf(preferences16.getBoolean("TYPE_MULTI_EXPLOSION", true));
                // Multi-explosion may be turned off only while circle, star or sphere stays on.
                // The result goes to typeCheck4 and loadMultiEnabled.
                if (valueOf16.booleanValue()) {
                    if (valueOf13.booleanValue() || valueOf14.booleanValue() || valueOf15.booleanValue()) {
                        fireworkActivity.getBinding().typeCheck4.setImageResource(R.drawable.ic_close);
                        Preconditions.putPreference("TYPE_MULTI_EXPLOSION", Boolean.FALSE, Preconditions.getPreferences(fireworkActivity));
                        FireworksSurfaceView fireworksSurfaceView7 = fireworkActivity.fireworksView;
                        if (fireworksSurfaceView7 != null) {
                            fireworksSurfaceView7.loadMultiEnabled();
                        }
                        View view7 = fireworkActivity.fireworksView;
                        if (view7 != null) {
                            view7.invalidate();
                            return;
                        }
                        return;
                    }
                    ConnectivityChecker.showMessage(fireworkActivity, R.string.error_select_type);
                    return;
                }
                // Re-enabling multi-explosion is unconditional and ticks typeCheck4.
                fireworkActivity.getBinding().typeCheck4.setImageResource(R.drawable.ic_check_success);
                Preconditions.putPreference("TYPE_MULTI_EXPLOSION", Boolean.TRUE, Preconditions.getPreferences(fireworkActivity));
                FireworksSurfaceView fireworksSurfaceView8 = fireworkActivity.fireworksView;
                if (fireworksSurfaceView8 != null) {
                    fireworksSurfaceView8.loadMultiEnabled();
                }
                View view8 = fireworkActivity.fireworksView;
                if (view8 != null) {
                    view8.invalidate();
                    return;
                }
                return;
        }
    }

    /**
     * Every id leads to performAction, so the switch only casts the argument. A non-View argument
     * throws ClassCastException before any action runs, while null passes. The same Unit.INSTANCE is
     * returned for every id.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                View view = (View) obj;
                performAction();
                return unit;
            case 1:
                View view2 = (View) obj;
                performAction();
                return unit;
            case 2:
                View view3 = (View) obj;
                performAction();
                return unit;
            case 3:
                View view4 = (View) obj;
                performAction();
                return unit;
            case 4:
                View view5 = (View) obj;
                performAction();
                return unit;
            case 5:
                View view6 = (View) obj;
                performAction();
                return unit;
            case 6:
                View view7 = (View) obj;
                performAction();
                return unit;
            case 7:
                View view8 = (View) obj;
                performAction();
                return unit;
            case 8:
                View view9 = (View) obj;
                performAction();
                return unit;
            case 9:
                View view10 = (View) obj;
                performAction();
                return unit;
            // This default matches performAction's default branch, so any id runs some action.
            default:
                View view11 = (View) obj;
                performAction();
                return unit;
        }
    }
}
