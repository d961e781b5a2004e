/*
 * Wraps android.util.Log debug output, and suspends until a producer channel closes, running the
 * block once it does.
 */
package app.work

import android.util.Log
import app.channels.ProducerChannel
import kotlinx.coroutines.channels.awaitClose

object WorkLogger {
    fun get() = this

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}

suspend fun awaitChannelClose(scope: ProducerChannel, block: () -> Unit) = scope.awaitClose(block)
