// Stand-in for WorkManager's work spec: the worker class and its initial delay.
package androidx.work.impl.model

class WorkSpec(@JvmField val workerClass: Class<*>) {
    /** Initial delay in milliseconds. */
    @JvmField var initialDelay = 0L
}
