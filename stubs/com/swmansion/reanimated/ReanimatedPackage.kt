// Stand-in for react-native-reanimated's package: no modules, no view managers.
package com.swmansion.reanimated

import com.facebook.react.bridge.ReactApplicationContext
import packages.PackageProvider

class ReanimatedPackage : PackageProvider {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
