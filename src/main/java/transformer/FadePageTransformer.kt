/*
 * Alpha falls linearly from 1 at the centre to 0.5 one page away and stays at 0.5 beyond that;
 * position -0.4 gives 1 - 0.4 * 0.5 = 0.8.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Fades a slide out as it moves away from the centre. */
class FadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1 - abs(position).coerceAtMost(1f) * 0.5f
    }
}
