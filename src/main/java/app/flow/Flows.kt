/*
 * Coroutine contracts for filling a producer channel and for receiving single values.
 */
package app.flow

import app.channels.ProducerChannel

interface ChannelSource {
    suspend fun collectTo(scope: ProducerChannel)
}

fun interface ValueCollector {
    suspend fun collect(value: Any?)
}

class DistinctFlow
