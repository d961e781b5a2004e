// Stand-in for SoLoader: no native libraries are loaded here.
package com.facebook.soloader

import android.content.Context
import java.io.IOException

object SoLoader {
    @JvmField var externalSoMapping: Any? = null

    @Throws(IOException::class)
    @JvmStatic fun init(context: Context, flags: Int) {}
}
