// Stand-in for React Native's device event emitter: with no JavaScript side, each event is logged.
package com.facebook.react.modules.core

import android.util.Log

class DeviceEventManagerModule {
    class RCTDeviceEventEmitter {
        fun emit(eventName: String, data: Any?) {
            Log.i(TAG, "$eventName $data")
        }
    }

    companion object {
        const val TAG = "RCTDeviceEventEmitter"
    }
}
