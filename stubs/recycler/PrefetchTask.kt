// Stand-in for RecyclerView's prefetch task (GapWorker.Task).
package recycler

class PrefetchTask(
    @JvmField val recyclerView: Any?,
    @JvmField val urgent: Boolean,
    @JvmField val weight: Int,
    @JvmField val distance: Int,
)
