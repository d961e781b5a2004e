// Stand-in for react-native-svg's package: no modules, no view managers.
package com.horcrux.svg

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class SvgPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
