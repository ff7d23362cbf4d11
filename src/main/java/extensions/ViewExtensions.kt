/*
 * Hands a view's click action to ViewClickHelper as an extension call.
 */
package extensions

import android.view.View
import viewutil.ViewClickHelper

fun View.setOnClick(action: (View) -> Any?) = ViewClickHelper.setOnClick(this, action)
