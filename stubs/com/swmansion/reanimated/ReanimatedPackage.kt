// Stand-in for react-native-reanimated's package: no modules, no view managers.
package com.swmansion.reanimated

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class ReanimatedPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
