// Stand-in for React Native's bridgeless host: no JS engine; it makes each package's native modules
// and view managers into one context and resumes that context with the activity.
package com.facebook.react.runtime

import android.app.Activity
import android.content.Context
import android.util.Log
import app.react.ActionFunction
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.fabric.ComponentFactory
import host.HostLogger
import host.InstanceResult
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import state.StateHolder
import tasks.PendingTask

class ReactHostImpl(
    private val context: Context,
    @JvmField val delegate: DefaultReactHostDelegate,
    componentFactory: ComponentFactory,
) : ReactHost {
    @JvmField val mActivity = AtomicReference<Activity?>()
    /**
     * Runs each task at once on the calling thread, whereas React Native's host hands its work to
     * its own background executors.
     */
    @JvmField val mExecutor = Executor { it.run() }
    @JvmField val mStateHolder = StateHolder(null, HostLogger())
    @JvmField val mReactInstanceEventListeners = CopyOnWriteArrayList<Any>()
    private var reactContext: ReactContext? = null

    override fun getCurrentReactContext(): ReactContext? = reactContext

    override fun onHostResume(activity: Activity?) {
        mActivity.set(activity)
        val task = try {
            // Unlike React Native, this stub builds the context synchronously on the first resume,
            // with no JavaScript loaded, and reuses it afterwards; a failure while building
            // becomes a failed task rather than an exception.
            PendingTask(InstanceResult(reactContext ?: createContext(), true), null)
        } catch (error: Exception) {
            PendingTask(null, error)
        }
        ActionFunction(2, this).invoke(task)
    }

    private fun createContext(): ReactContext {
        val created = ReactApplicationContext(context)
        val modules = ArrayList<Any?>()
        for (provider in delegate.reactPackages) {
            for (module in provider.createNativeModules(created)) {
                log("createNativeModules", "made " + (module as ReactContextBaseJavaModule).getName())
                modules.add(module)
            }
            // View managers are made and logged here but not kept anywhere.
            for (manager in provider.createViewManagers(created)) {
                log("createViewManagers", "made " + manager!!.javaClass.simpleName)
            }
        }
        created.nativeModules = modules
        reactContext = created
        return created
    }

    fun log(method: String, message: String) {
        Log.d(TAG, "$method: $message")
    }

    companion object {
        const val TAG = "ReactHost"
    }
}
