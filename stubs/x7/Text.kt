// Stand-ins for Kotlin's renamed text helpers; hand on to kotlin-stdlib.
package x7

import java.nio.charset.Charset

object a_2 {
    @JvmField val a: Charset = Charsets.UTF_8
}

object k_2 {
    @JvmStatic fun Q(text: String): Int? = text.toIntOrNull()
}

object d_2 {
    @JvmStatic fun o0(name: String, missing: String): String = name.substringAfterLast('.', missing)
}
