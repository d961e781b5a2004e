// Stand-ins for React Native's view-manager base type and its renamed rounding helper.
package com.facebook.react.uimanager

import kotlin.math.roundToInt

open class ViewManager

object I_2 {
    @JvmStatic fun C(value: Double): Int = value.roundToInt()
}
