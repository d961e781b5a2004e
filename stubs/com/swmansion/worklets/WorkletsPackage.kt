// Stand-in for react-native-worklets' package: no modules, no view managers.
package com.swmansion.worklets

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class WorkletsPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
