// Stand-ins for React Native host internals: its lifecycle logger and a made instance's result.
package host

import android.util.Log
import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.ReactHostImpl

class HostLogger {
    fun log(message: String) {
        Log.d(ReactHostImpl.TAG, message)
    }
}

class InstanceResult(@JvmField val reactContext: ReactContext, @JvmField val resumeHost: Boolean)
