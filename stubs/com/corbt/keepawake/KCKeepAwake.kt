// Stand-in for react-native-keep-awake's native module.
package com.corbt.keepawake

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * Only the module name is kept here; the keep-awake methods that the real react-native-keep-awake
 * module exposes to JavaScript are absent.
 */
class KCKeepAwake(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = "KCKeepAwake"
}
