/*
 * Writes the selected pager position into the activity's pageIndex. ActivityClickListener reads
 * that value to choose between moving to the next slide and going to the main screen.
 */
package pager

import androidx.viewpager2.widget.ViewPager2
import com.belvarex.wallpaper.firework.simulator.ui.component.onboarding.OnBoardingActivity

/** Keeps the onboarding's page index on the slide shown. */
class OnBoardingPageCallback(private val activity: OnBoardingActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.pageIndex = position
    }
}
