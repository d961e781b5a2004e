// Stand-in for a library item with an index.
package sorting

class IndexedItem(@JvmField val index: Int)
