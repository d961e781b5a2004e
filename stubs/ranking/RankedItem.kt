// Stand-in for a library item with a rank.
package ranking

class RankedItem(@JvmField val rank: Int)
