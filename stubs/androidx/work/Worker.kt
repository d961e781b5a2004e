// Stand-in for WorkManager's Worker and its parameters (a small working replacement).
package androidx.work

import android.content.Context

class WorkerParameters

abstract class Worker(context: Context, workerParams: WorkerParameters) {
    @JvmField protected val mAppContext: Context = context

    abstract fun doWork(): M1.n_2
}
