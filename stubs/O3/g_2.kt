// Stand-in for React Native's ReactApplication interface.
package O3

import com.facebook.react.ReactHost

interface g_2 {
    fun getReactHost(): ReactHost
}
