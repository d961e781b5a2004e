// Stand-ins for WorkManager's one-time work request, its builder and the unique-work policy.
package androidx.work

import androidx.work.impl.model.WorkSpec

class OneTimeWorkRequest(@JvmField val workSpec: WorkSpec) {
    class Builder(workerClass: Class<*>) {
        @JvmField val workSpec = WorkSpec(workerClass)

        fun build() = OneTimeWorkRequest(workSpec)
    }
}

/**
 * Only two policies here; WorkManager also has APPEND and APPEND_OR_REPLACE.
 */
enum class ExistingWorkPolicy { REPLACE, KEEP }
