// Stand-in for React Native's native animated module: its renamed operation-queue callback.
package com.facebook.react.animated

import com.facebook.react.bridge.ReadableArrayBuilder

object NativeAnimatedModule {
    @JvmStatic fun d(tags: HashSet<*>, builder: ReadableArrayBuilder): Any = Unit
}
