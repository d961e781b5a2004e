/*
 * A tracker keeps one observed state and its listener set behind a shared lock. A controller
 * exposes that tracker as a channel source, and each collection runs ConstraintTrackingTask on the
 * given producer scope. Each forwarder feeds one channel, and an unregistration removes one
 * forwarder under the tracker's lock.
 */
package app.constraints

import app.channels.ProducerChannel
import app.documentpicker.ConstraintTrackingTask
import app.flow.ChannelSource

/** Tracks one system state for its listeners; the caller supplies how it is read and watched. */
abstract class ConstraintTracker {
    val lock = Any()
    /**
     * LinkedHashSet keeps registration order and ignores a listener added twice.
     */
    val listeners: MutableSet<ConstraintChangeForwarder> = LinkedHashSet()
    var currentState: Any? = null

    abstract fun readSystemState(): Any?

    abstract fun startTracking()

    abstract fun stopTracking()
}

class ConstraintController(val tracker: ConstraintTracker) : ChannelSource {
    override suspend fun collectTo(scope: ProducerChannel) {
        ConstraintTrackingTask(this)(scope)
    }
}

/** Sends each state the tracker reports down one collection's channel. */
class ConstraintChangeForwarder(val controller: ConstraintController, val channel: ProducerChannel) {
    fun onConstraintChanged(state: Any?) {
        // trySend never suspends the reporting thread; if the channel is full or closed, the state
        // is dropped.
        channel.trySend(state)
    }
}

/** Removes a listener when its collection ends; the last one out stops tracking. */
class ListenerUnregistration(
    private val controller: ConstraintController,
    private val listener: ConstraintChangeForwarder,
) : () -> Unit {
    override fun invoke() {
        val tracker = controller.tracker
        synchronized(tracker.lock) {
            // A second invoke finds nothing to remove, so stopTracking runs at most once each time
            // the set empties.
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                tracker.stopTracking()
            }
        }
    }
}
