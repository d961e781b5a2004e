// Stand-in for React Native's native feature-flag bridge: it keeps the installed provider.
package com.facebook.react.internal.featureflags

object ReactNativeFeatureFlagsCxxInterop {
    private var provider: Any? = null

    @JvmStatic fun override(provider: Any) {
        this.provider = provider
    }
}
