// Stand-in for a library entry with a timestamp.
package entries

class TimedEntry(private val timestamp: Long) {
    fun getTimestamp() = timestamp
}
