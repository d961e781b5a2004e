// Stand-in for WorkManager's workers, their parameters, results and data (a small working replacement).
package androidx.work

import android.content.Context

class WorkerParameters

class Data private constructor() {
    companion object {
        @JvmField val EMPTY = Data()
    }
}

abstract class ListenableWorker(context: Context, workerParams: WorkerParameters) {
    @JvmField protected val mAppContext: Context = context

    abstract class Result {
        /**
         * Success drops its output data here; WorkManager's Result.Success keeps it.
         */
        class Success(outputData: Data) : Result()

        class Failure : Result()
    }
}

abstract class Worker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    abstract fun doWork(): Result
}
