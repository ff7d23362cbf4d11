/*
 * Binds each onboarding slide's image, title and text resources into an item_guide page through
 * the base binding adapter.
 */
package pager

import android.app.Activity
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.databinding.GuideItemBinding
import com.belvarex.wallpaper.firework.simulator.R
import slides.OnBoardingSlide

/** The onboarding pager's slides, each on an item_guide page. */
class OnBoardingAdapter : BaseBindingAdapter() {
    var activity: Activity? = null
    /**
     * A read-only view of the base adapter's data list under another name.
     */
    val pages: ArrayList<Any> get() = data

    override fun getLayoutResId() = R.layout.item_guide

    override fun bindTheme(binding: ViewDataBinding, item: Any) {
        // Items must be OnBoardingSlide instances and the binding must be a GuideItemBinding,
        // otherwise the casts throw.
        val slide = item as OnBoardingSlide
        (binding as GuideItemBinding).apply {
            guideImage.setImageResource(slide.imageRes)
            titleText.setText(slide.titleRes)
            subText.setText(slide.textRes)
        }
    }
}
