// Stand-in for the host's finished task (bolts Task): a result or an error.
package tasks

class PendingTask(private val result: Any?, val error: Exception?) {
    fun hasFailed() = error != null

    fun getResult() = result
}
