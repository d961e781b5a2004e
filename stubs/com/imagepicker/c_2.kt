// Stand-in for react-native-image-picker's renamed package: no modules, no view managers.
package com.imagepicker

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class c_2(variant: Int) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
