// Stand-in for WorkManager (a small working replacement): unique work run on the main looper
// after each request's initial delay.
package androidx.work.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

class WorkManagerImpl private constructor(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, MutableList<Runnable>>()

    internal fun enqueueUnique(name: String, policy: ExistingWorkPolicy, requests: List<OneTimeWorkRequest>) {
        val existing = pending[name]
        // KEEP keeps pending work of the same name; REPLACE replaces it.
        if (existing != null) {
            if (policy == ExistingWorkPolicy.KEEP) return
            existing.forEach(handler::removeCallbacks)
        }
        val jobs = ArrayList<Runnable>()
        pending[name] = jobs
        for (request in requests) {
            lateinit var job: Runnable
            job = Runnable {
                jobs.remove(job)
                if (jobs.isEmpty()) pending.remove(name, jobs)
                val worker = request.workSpec.workerClass
                    .getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, WorkerParameters()) as Worker
                // doWork runs on the main looper here and its result is ignored; WorkManager runs
                // a Worker's doWork on a background executor.
                worker.doWork()
            }
            jobs.add(job)
            handler.postDelayed(job, request.workSpec.initialDelay)
        }
    }

    companion object {
        private var instance: WorkManagerImpl? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManagerImpl {
            val app = context.applicationContext
            // A different application context gets a new instance here; WorkManager keeps one per
            // process.
            return instance?.takeIf { it.context === app } ?: WorkManagerImpl(app).also { instance = it }
        }
    }
}

class WorkContinuationImpl(
    private val workManager: WorkManagerImpl,
    private val name: String,
    private val policy: ExistingWorkPolicy,
    private val requests: List<OneTimeWorkRequest>,
) {
    fun enqueue() {
        workManager.enqueueUnique(name, policy, requests)
    }
}
