/*
 * Gives the untyped coroutine ProducerScope one short name for channel sources.
 */
package app.channels

import kotlinx.coroutines.channels.ProducerScope

typealias ProducerChannel = ProducerScope<Any?>
