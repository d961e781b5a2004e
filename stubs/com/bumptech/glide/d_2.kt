// Stand-in for a renamed one-element-list helper; hands on to kotlin-stdlib.
package com.bumptech.glide

object d_2 {
    @JvmStatic fun n(element: Any?): List<Any?> = listOf(element)
}
