/*
 * check sets value directly, so it must run on the main thread; the current network state is
 * stored before subscribing, so an active observer receives that fresh value first.
 */
package checker

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import util.Preconditions

/** Whether the device is online, as live data: check reads it afresh and lets the observer follow it. */
class ResumeChecker(private val context: Context) : LiveData<Boolean>() {
    fun check(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        value = Preconditions.isNetworkAvailable(context)
        observe(owner, observer)
    }
}
