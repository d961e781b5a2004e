// Stand-ins for WorkManager's renamed work spec and its request builder.
package V1

class o_2(@JvmField val workerClass: Class<*>) {
    /** Initial delay in milliseconds. */
    @JvmField var g = 0L
}

class m_2(workerClass: Class<*>) {
    @JvmField val t = o_2(workerClass)

    fun x() = M1.r_2(t)
}
