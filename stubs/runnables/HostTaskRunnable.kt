// Stand-in for the host's renamed task runnable; mode 2 reports a failed task to the delegate.
package runnables

import com.facebook.react.runtime.ReactHostImpl
import tasks.PendingTask

class HostTaskRunnable(private val host: ReactHostImpl, private val mode: Int, private val task: PendingTask) : Runnable {
    override fun run() {
        if (mode == 2) host.delegate.exceptionHandler(task.error!!)
    }
}
