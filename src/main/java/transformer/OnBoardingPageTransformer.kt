/*
 * Only scaleY changes: it is 1 at the centre and falls linearly to 0.85 at one page or more away;
 * position 0.5 gives 0.85 + 0.15 * 0.5 = 0.925.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Shrinks a slide a little as it moves away from the centre. */
class OnBoardingPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 0.85f + 0.15f * (1 - abs(position).coerceAtMost(1f))
        page.scaleY = scale
    }
}
