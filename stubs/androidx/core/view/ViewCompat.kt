// Stand-ins for AndroidX core's renamed ViewCompat helpers.
package androidx.core.view

import android.view.View
import java.util.WeakHashMap

object E_2 {
    @JvmStatic fun g(view: View): Float = view.z
}

object N_2 {
    @JvmField val a = WeakHashMap<View, Any>()
}
