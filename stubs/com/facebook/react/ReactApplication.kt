// Stand-in for React Native's ReactApplication interface.
package com.facebook.react

interface ReactApplication {
    fun getReactHost(): ReactHost
}
