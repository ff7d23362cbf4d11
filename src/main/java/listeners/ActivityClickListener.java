/*
 * Advances the onboarding pager by one slide, or opens the main screen when the last slide is
 * showing.
 */
package listeners;

import android.view.View;

import com.belvarex.wallpaper.firework.simulator.ui.component.onboarding.OnBoardingActivity;

/**
 * The onboarding's Next (kind 8, the only one the app makes): the next slide, or the main screen
 * from the last one.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public ActivityClickListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int last = activity.pagerAdapter.getItemCount() - 1;
        // With 3 slides, last is 2: at index 0 or 1 the pager moves on, and at 2 goToMain runs.
        // pageIndex is the value that OnBoardingPageCallback writes.
        if (activity.pageIndex < last) {
            activity.getBinding().viewPager.setCurrentItem(activity.pageIndex + 1);
        } else {
            activity.goToMain();
        }
    }
}
