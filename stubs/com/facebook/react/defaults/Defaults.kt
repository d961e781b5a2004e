// Stand-ins for React Native's default host delegate, component registry and new-architecture entry point.
package com.facebook.react.defaults

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.runtime.hermes.HermesInstance

/**
 * Only the packages and the exception handler are kept in this stub; the bundle path, loader,
 * runtime factory and bindings are accepted and dropped.
 */
class DefaultReactHostDelegate(
    jsMainModulePath: String,
    jsBundleLoader: JSBundleLoader,
    val reactPackages: List<ReactPackage>,
    jsRuntimeFactory: HermesInstance,
    bindingsInstaller: Any?,
    val exceptionHandler: (Exception) -> Unit,
)

object DefaultComponentsRegistry {
    // No renderer: there are no components to register.
    @JvmStatic fun register(componentFactory: ComponentFactory) {}
}

object DefaultNewArchitectureEntryPoint {
    @JvmField var releaseLevel = ReleaseLevel.STABLE
}
