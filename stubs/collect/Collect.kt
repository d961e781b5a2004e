// Stand-ins for renamed collection helpers (list of an array, empty view-manager list, base collection).
package collect

object ListUtils {
    @JvmStatic fun <T> listOf(array: Array<out T>): List<T> = array.asList()
}

object ViewManagerRegistry {
    @JvmField val DEFAULT: List<Nothing> = emptyList()
}

open class BaseCollection
