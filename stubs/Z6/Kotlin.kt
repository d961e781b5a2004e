// Stand-ins for Kotlin's renamed core types (Lazy, Pair, Unit); hands on to kotlin-stdlib.
package Z6

class g_2(initializer: () -> Any) : Lazy<Any> by lazy(initializer)

class c_2(@JvmField val first: Any?, @JvmField val second: Any?)

class i private constructor() {
    companion object {
        @JvmField val a = i()
    }
}
