// Stand-in for React Native's bridge: contexts, modules, promises and the map/array values passed to JavaScript.
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    /** The native modules that the host made for this context. */
    var nativeModules: List<Any?> = emptyList()
    var currentActivity: Activity? = null
        private set

    fun onHostResume(activity: Activity?) {
        currentActivity = activity
    }

    /** The JavaScript side is absent: each JS module is a local object of the asked class. */
    fun <T> getJSModule(moduleClass: Class<T>): T = moduleClass.getDeclaredConstructor().newInstance()

    fun <T> getNativeModule(moduleClass: Class<T>): T? = nativeModules.filterIsInstance(moduleClass).firstOrNull()
}

class ReactApplicationContext(base: Context) : ReactContext(base)

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) {
    abstract fun getName(): String

    open fun getConstants(): Map<String, Any?>? = null

    open fun invalidate() {}
}

@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String?, message: String?, throwable: Throwable?)
}

open class WritableMap : LinkedHashMap<String, Any?>() {
    fun putString(key: String, value: String?) {
        put(key, value)
    }

    fun putArray(key: String, value: ReadableArray?) {
        put(key, value)
    }
}

open class ReadableArray : ArrayList<Any?>()

class WritableArray : ReadableArray() {
    fun pushMap(map: WritableMap?) {
        add(map)
    }
}

class ReadableArrayBuilder

object Arguments {
    /**
     * In React Native this returns a natively backed map behind the WritableMap interface; in this
     * stub it is a plain ordered hash map.
     */
    @JvmStatic fun createMap() = WritableMap()

    @JvmStatic fun createArray() = WritableArray()
}

class JSBundleLoader private constructor() {
    companion object {
        /**
         * This stub ignores the context, asset URL and load flag and loads no bundle, unlike React
         * Native, where the loader reads the bundle from that asset.
         */
        @JvmStatic
        fun createAssetLoader(context: Context, assetUrl: String, loadSynchronously: Boolean) = JSBundleLoader()
    }
}
