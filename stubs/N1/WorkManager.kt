// Stand-in for WorkManager (a small working replacement): unique work run on the main looper
// after each request's initial delay.
package N1

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters

class o_2 private constructor(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = HashMap<String, MutableList<Runnable>>()

    internal fun enqueueUnique(name: String, policy: Int, requests: List<M1.r_2>) {
        val existing = pending[name]
        // Policy 1 keeps pending work of the same name; any other policy replaces it.
        if (existing != null) {
            if (policy == 1) return
            existing.forEach(handler::removeCallbacks)
        }
        val jobs = ArrayList<Runnable>()
        pending[name] = jobs
        for (request in requests) {
            lateinit var job: Runnable
            job = Runnable {
                jobs.remove(job)
                if (jobs.isEmpty()) pending.remove(name, jobs)
                val worker = request.spec.workerClass
                    .getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, WorkerParameters()) as Worker
                worker.doWork()
            }
            jobs.add(job)
            handler.postDelayed(job, request.spec.g)
        }
    }

    companion object {
        private var instance: o_2? = null

        @JvmStatic
        fun w(context: Context): o_2 {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: o_2(app).also { instance = it }
        }
    }
}

class k_2(
    private val workManager: o_2,
    private val name: String,
    private val policy: Int,
    private val requests: List<M1.r_2>,
) {
    fun O() {
        workManager.enqueueUnique(name, policy, requests)
    }
}
