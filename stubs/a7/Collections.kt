// Stand-ins for Kotlin's renamed collection helpers; hand on to kotlin-stdlib.
package a7

object h_2 {
    @JvmStatic fun <T> w(array: Array<out T>): List<T> = array.asList()
}

object j {
    @JvmStatic fun <T> F(array: Array<out T>): MutableList<T> = mutableListOf(*array)
}

object r_2 {
    @JvmField val r: List<Nothing> = emptyList()
}

object s_2 {
    @JvmField val r: Map<Nothing, Nothing> = emptyMap()
}

object i {
    @JvmStatic fun <T> Y(items: Iterable<T>): List<T> = items.toList()
}

object v_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <K, V> A(pairs: Array<out Z6.c_2>): Map<K, V> = pairs.associate { it.first as K to it.second as V }
}
