/*
 * Callable as static methods from Java through @JvmStatic; setOnClick drops the action's result,
 * and hide uses GONE, so the view gives up its layout space too.
 */
package viewutil

import android.view.View

/** The screens' click and visibility helpers. */
object ViewClickHelper {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
