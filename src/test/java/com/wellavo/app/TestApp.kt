/*
 * Test helpers: startApp launches from a clean slate, reactContext reaches the host's current
 * context, and RecordingPromise lets a test block until a bridge call settles.
 */
package com.wellavo.app

import app.host.ReactHostHolder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** Starts the app as Android does: MainActivity from the manifest, with a fresh React host. */
fun startApp(): MainActivity {
    // Both statics outlive a test, so without clearing them a previous test's host or module would
    // be reused.
    ReactHostHolder.reactHost = null
    TVKeyEventModule.instance = null
    // setup() runs create, start, postCreate, resume and visible, leaving the activity resumed.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

fun MainActivity.reactContext(): ReactContext =
    (application as MainApplication).getReactHost().getCurrentReactContext()!!

/** A promise as the bridge hands one in, recording how it settled. */
class RecordingPromise : Promise {
    private val settled = CountDownLatch(1)
    var value: Any? = null
    var code: String? = null
    var message: String? = null

    override fun resolve(value: Any?) {
        this.value = value
        settled.countDown()
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?) {
        this.code = code
        this.message = message
        settled.countDown()
    }

    /**
     * Waits up to 20 s for either outcome, then returns this promise so its fields can be read in
     * one expression.
     */
    fun await() = apply { assertTrue("promise not settled", settled.await(20, TimeUnit.SECONDS)) }
}
