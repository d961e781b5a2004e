/*
 * Checks callback classes against hand-built inputs under Robolectric. The classes are constraint
 * tracking through a channel flow, a repeat-dropping flow adapter, and the numbered kinds of
 * ActionFunction and ViewOrderComparator. The kind number picks the behaviour, so each block
 * builds the object with one number and checks only that case. FakeTracker counts start and stop
 * calls and pushes reported states to the tracker's forwarders.
 */
package app

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.work.impl.model.WorkSpec
import app.constraints.ConstraintController
import app.constraints.ConstraintTracker
import app.documentpicker.ChannelCollectTask
import app.flow.DistinctFlow
import app.flow.FlowCollectorAdapter
import app.flow.ValueCollector
import app.flowsupport.FlowSymbols
import app.react.ActionFunction
import app.react.SharedMemoryUtils
import app.react.ViewOrderComparator
import app.support.DelegateHook
import app.trackers.TrackerLogging
import app.workconstraints.ConstraintsStatus
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.hermes.HermesInstance
import com.wellavo.app.LaunchOnBootWorker
import entries.TimedEntry
import host.InstanceResult
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import media.MetadataEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import ranking.RankedItem
import recycler.PrefetchTask
import sorting.IndexedItem
import tasks.PendingTask
import ui.MeasuredElement

@RunWith(RobolectricTestRunner::class)
class LibraryCallbacksTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    class FakeTracker : ConstraintTracker() {
        var starts = 0
        var stops = 0

        override fun readSystemState() = "idle"

        override fun startTracking() {
            starts++
        }

        override fun stopTracking() {
            stops++
        }

        // Stores the state and copies the listeners under the lock, then notifies outside it. A
        // listener removed mid-delivery therefore cannot upset iteration, and no send runs while
        // the lock is held.
        fun report(state: Any?) {
            synchronized(lock) {
                currentState = state
                listeners.toList()
            }.forEach { it.onConstraintChanged(state) }
        }
    }

    @Test
    fun constraintTrackingStartsOnceForwardsChangesAndStopsWithTheLastCollection() = runBlocking {
        val tracker = FakeTracker()
        // channelFlow runs its block once per collector, so each collect starts a new
        // ChannelCollectTask against the same tracker.
        val flow = channelFlow { ChannelCollectTask(ConstraintController(tracker))(this) }
        val received = Channel<Any?>(Channel.UNLIMITED)
        val collection = launch { flow.collect { received.send(it) } }
        assertEquals("idle", received.receive())
        assertEquals(listOf("FakeTracker: initial state = idle"), ShadowLog.getLogsForTag(TrackerLogging.TAG).map { it.msg })

        // first() starts a second, overlapping collection and cancels it after one value. starts
        // stays 1, so the running tracker is shared, and stops stays 0 because the first
        // collection is still listening.
        assertEquals("idle", flow.first())
        assertEquals(1 to 0, tracker.starts to tracker.stops)

        tracker.report("busy")
        assertEquals("busy", received.receive())

        // Cancelling and joining ends the last collection, so stops reaches 1 and no listener is
        // left.
        collection.cancel()
        collection.join()
        assertEquals(1 to 1, tracker.starts to tracker.stops)
        assertTrue(tracker.listeners.isEmpty())
    }

    @Test
    fun flowCollectorAdapterDropsRepeatsAndForwardsStatuses() = runBlocking {
        val passed = mutableListOf<Any?>()
        // The previous value lives in a Ref that starts at the sentinel, so an initial null counts
        // as a change.
        val previous = Ref.ObjectRef<Any?>().apply { element = FlowSymbols.NULL }
        val distinct = FlowCollectorAdapter(DistinctFlow(), previous, ValueCollector { passed.add(it) })
        // Trace: null passes, null is dropped, 1 passes, 1 is dropped, 2 passes, then 1 passes
        // again because only the value just before is compared.
        for (value in listOf(null, null, 1, 1, 2, 1)) distinct.collect(value)
        assertEquals(listOf(null, 1, 2, 1), passed)

        val spec = WorkSpec(LaunchOnBootWorker::class.java)
        val status = ConstraintsStatus()
        val heard = mutableListOf<Pair<WorkSpec, ConstraintsStatus>>()
        FlowCollectorAdapter({ s, st -> heard.add(s to st) }, spec).collect(status)
        assertEquals(listOf(spec to status), heard)
    }

    /**
     * Builds a ReactHostImpl with an asset bundle loader and Hermes; its delegate sends exceptions
     * to handler, so each test chooses whether a reported error is rethrown or fails the test.
     */
    private fun host(handler: (Exception) -> Unit) = ReactHostImpl(
        app,
        DefaultReactHostDelegate(
            "index",
            JSBundleLoader.createAssetLoader(app, "assets://index.android.bundle", true),
            emptyList(),
            HermesInstance(HermesInstance.initHybrid(false)),
            null,
            handler,
        ),
        ComponentFactory(),
    )

    @Test
    fun actionFunctionKinds() {
        val failure = IllegalStateException("instance failed")
        val reported = assertThrows(IllegalStateException::class.java) {
            // Kind 2, given a failed task, reports the failure through the delegate. DelegateHook
            // rethrows it, and assertSame checks that it is the very same object.
            ActionFunction(2, host(DelegateHook(6))).invoke(PendingTask(null, failure))
        }
        assertSame(failure, reported)

        val host = host { throw AssertionError("unexpected failure", it) }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Puts an activity in the host without running any lifecycle, so the state set below alone
        // decides whether the context receives it.
        host.mActivity.set(activity)
        val context = ReactApplicationContext(app)
        // Kind 2 hands the stored activity to the context only once the host state is RESUMED.
        ActionFunction(2, host).invoke(PendingTask(InstanceResult(context, false), null))
        assertNull(context.currentActivity)
        host.mStateHolder.state = LifecycleState.RESUMED
        ActionFunction(2, host).invoke(PendingTask(InstanceResult(context, false), null))
        assertSame(activity, context.currentActivity)
        host.mReactInstanceEventListeners.add("listener")
        // With an event listener registered and true as the result's second argument, kind 2
        // throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { ActionFunction(2, host).invoke(PendingTask(InstanceResult(context, true), null)) }

        val view = View(app).apply { layout(0, 0, 10, 42) }
        // layout(0, 0, 10, 42) makes the view 10 wide and 42 high. Kind 3 returns 42f, the
        // vertical measure, not the width.
        assertEquals(42f, ActionFunction(3, MeasuredElement(view)).invoke(null))

        val collection = object : AbstractCollection<Any?>() {
            override val size = 0
            override fun iterator() = emptyList<Any?>().iterator()
        }
        // Kind 6 writes an element that is the collection itself as (this Collection), as
        // AbstractCollection.toString does to avoid recursion. Any other element is written as its
        // own string, so 7 becomes the string 7.
        assertEquals("(this Collection)", ActionFunction(6, collection).invoke(collection))
        assertEquals("7", ActionFunction(6, collection).invoke(7))

        val metadata = Arguments.createMap()
        // Kind 7 stores the entries under the metadata key as identifier and value maps, in list
        // order.
        ActionFunction(7, arrayListOf(MetadataEntry("title", "Intro"), MetadataEntry("artist", "Wellavo"))).invoke(metadata)
        assertEquals(
            listOf(mapOf("identifier" to "title", "value" to "Intro"), mapOf("identifier" to "artist", "value" to "Wellavo")),
            metadata["metadata"],
        )
        val empty = Arguments.createMap()
        // An empty entry list still writes the key, with an empty list as its value.
        ActionFunction(7, arrayListOf<MetadataEntry>()).invoke(empty)
        assertEquals(emptyList<Any>(), empty["metadata"])
    }

    @Test
    fun viewOrderComparatorKinds() {
        val files = listOf(3000L, 1000L, 2000L).map { time ->
            File.createTempFile("frame", ".jpg").apply { setLastModified(time) }
        }
        assertEquals(listOf(1000L, 2000L, 3000L), files.sortedWith(ViewOrderComparator(0)).map { it.lastModified() })
        assertEquals(listOf(1L, 5L, 9L), listOf(9L, 1L, 5L).map(::TimedEntry).sortedWith(ViewOrderComparator(1)).map { it.getTimestamp() })
        assertEquals(listOf("a", "b", "c"), listOf("c", "a", "b").sortedWith(ViewOrderComparator(2)))
        assertEquals(listOf(1, 2, 3), listOf(3, 1, 2).map(::IndexedItem).sortedWith(ViewOrderComparator(3)).map { it.index })
        assertEquals(listOf(1, 2, 3), listOf(2, 3, 1).map(::RankedItem).sortedWith(ViewOrderComparator(4)).map { it.rank })

        val noView = PrefetchTask(null, true, 9, 0)
        val calm = PrefetchTask(Any(), false, 9, 0)
        val light = PrefetchTask(Any(), true, 3, 0)
        val heavyFar = PrefetchTask(Any(), true, 5, 8)
        val heavyNear = PrefetchTask(Any(), true, 5, 2)
        // Expected kind 5 order: a null first argument goes last, even with the flag true and 9. A
        // true flag comes before false, even though calm's 9 beats light's 3. Then a larger third
        // argument comes first, 5 before 3, and then a smaller fourth argument, 2 before 8.
        assertEquals(
            listOf(heavyNear, heavyFar, light, calm, noView),
            listOf(noView, calm, light, heavyFar, heavyNear).sortedWith(ViewOrderComparator(5)),
        )

        val views = listOf(1f, 3f, 2f).map { z -> View(app).apply { this.z = z } }
        // Kind 6 sorts views by z, highest first.
        assertEquals(listOf(3f, 2f, 1f), views.sortedWith(ViewOrderComparator(6)).map { it.z })
    }

    @Test
    fun sharedMemoryHasTheAskedSize() {
        assertEquals(4096, SharedMemoryUtils.createSharedMemory(4096).size)
    }
}
