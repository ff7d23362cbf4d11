/*
 * A one-argument Kotlin function object that ignores the view it is called with, calls goToMain on
 * the onboarding activity it holds and returns Unit; kind is kept but never read.
 */
package actions;

import com.belvarex.wallpaper.firework.simulator.ui.component.onboarding.OnBoardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The onboarding's Skip (kind 4, the only one the app makes): straight to the main screen. */
public final class ActivityAction extends Lambda implements Function1 {
    public final OnBoardingActivity activity;
    public final int kind;

    public ActivityAction(OnBoardingActivity activity, int kind) {
        // super(1) records an arity of one, matching Function1.
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        activity.goToMain();
        return Unit.INSTANCE;
    }
}
