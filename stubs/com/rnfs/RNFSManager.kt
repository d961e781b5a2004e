// Stand-in for react-native-fs's native module.
package com.rnfs

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * Only the module name is kept here; none of react-native-fs's file methods exist in this stub.
 */
class RNFSManager(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = "RNFSManager"
}
