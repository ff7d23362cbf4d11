package remoteconfig

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Stand-in for Firebase's main-thread executor: runs each task on the main looper. */
object MainDispatcher : Executor {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(command)
    }
}
