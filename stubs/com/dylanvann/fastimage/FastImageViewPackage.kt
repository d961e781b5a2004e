// Stand-in for react-native-fast-image's package: no modules, no view managers.
package com.dylanvann.fastimage

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class FastImageViewPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
