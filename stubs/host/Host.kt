// Stand-ins for React Native host internals: its lifecycle logger and a made instance's result.
package host

import android.util.Log
import com.facebook.react.bridge.ReactContext

class HostLogger {
    fun log(message: String) {
        Log.d("ReactHost", message)
    }
}

class InstanceResult(@JvmField val reactContext: ReactContext, @JvmField val resumeHost: Boolean)
