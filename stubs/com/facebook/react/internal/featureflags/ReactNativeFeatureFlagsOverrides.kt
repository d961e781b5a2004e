// Stand-ins for React Native's feature-flag providers, one per release level.
package com.facebook.react.internal.featureflags

class ReactNativeFeatureFlagsOverrides_RNOSS_Canary_Android

class ReactNativeFeatureFlagsOverrides_RNOSS_Experimental_Android

class ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android
