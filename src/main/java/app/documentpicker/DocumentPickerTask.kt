/*
 * Runs work as objects that are invoked like suspend functions. The first loads metadata for
 * picked document URIs on the IO dispatcher and settles the module's pending promise with the
 * result or the error. The other two feed a ProducerChannel: one copies a ChannelSource into it,
 * and the other registers a constraint listener on a shared tracker and then suspends until the
 * channel closes.
 */
package app.documentpicker

import app.channels.ProducerChannel
import app.constraints.ConstraintChangeForwarder
import app.constraints.ConstraintController
import app.constraints.ListenerUnregistration
import app.flow.ChannelSource
import app.trackers.TrackerLogging
import app.work.WorkLogger
import app.work.awaitChannelClose
import com.facebook.react.bridge.ReadableArray
import com.reactnativedocumentpicker.RNDocumentPickerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentPickerTask(
    val module: RNDocumentPickerModule,
    val documentUris: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val options = module.currentPickOptions
            // If no pick options are set, this throws IllegalArgumentException, and the catch
            // below turns that into a rejection instead of letting it escape.
            require(options != null)
            val metadataGetter = module.metadataGetter
            val context = module.reactApplicationContext
            // Metadata loading runs on the IO dispatcher, and resolve runs back on the caller's
            // context once withContext returns.
            val metadata: ReadableArray = withContext(Dispatchers.IO) {
                loadMetadata(
                    documentUris = documentUris,
                    metadataGetter = metadataGetter,
                    context = context,
                    options = options,
                )
            }
            module.promiseWrapper.resolve(metadata)
        } catch (e: Exception) {
            // Picks the localized text first, then the raw message, then a fixed string, so reject
            // always gets a non-null message.
            val msg = e.localizedMessage ?: e.message ?: "unknown error"
            val promiseWrapper = module.promiseWrapper
            promiseWrapper.reject(e, promiseWrapper.callInProgress ?: "unknown call in progress", msg)
        }
    }
}

class ChannelCollectTask(
    private val source: ChannelSource,
) : suspend (ProducerChannel) -> Unit {
    override suspend fun invoke(scope: ProducerChannel) {
        source.collectTo(scope)
    }
}

class ConstraintTrackingTask(
    private val controller: ConstraintController,
) : suspend (ProducerChannel) -> Unit {
    override suspend fun invoke(scope: ProducerChannel) {
        val listener = ConstraintChangeForwarder(controller, scope)
        val tracker = controller.tracker
        // The first listener reads the initial state and starts tracking
        synchronized(tracker.lock) {
            // add returns false for a listener already in the set, so a duplicate gets no initial
            // state and tracking does not start again.
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readSystemState()
                    WorkLogger.get().debug(
                        TrackerLogging.TAG,
                        "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}",
                    )
                    tracker.startTracking()
                }
                // Each newly added listener gets the current state at once while the lock is still
                // held, not only the first one.
                listener.onConstraintChanged(tracker.currentState)
            }
        }
        // Suspends until the channel closes and hands over a ListenerUnregistration built from
        // this controller and listener.
        awaitChannelClose(scope, ListenerUnregistration(controller, listener))
    }
}
