// Stand-in for AndroidX core's ViewCompat: the view's z.
package androidx.core.view

import android.view.View

object ViewCompat {
    @JvmStatic fun getZ(view: View): Float = view.z
}
