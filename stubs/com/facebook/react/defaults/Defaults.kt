// Stand-ins for React Native's default host delegate and component registry.
package com.facebook.react.defaults

import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.runtime.hermes.HermesInstance
import packages.PackageProvider

class DefaultReactHostDelegate(
    jsMainModulePath: String,
    jsBundleLoader: JSBundleLoader,
    val reactPackages: List<PackageProvider>,
    jsRuntimeFactory: HermesInstance,
    bindingsInstaller: Any?,
    val exceptionHandler: (Exception) -> Unit,
)

object DefaultComponentsRegistry {
    // No renderer: there are no components to register.
    @JvmStatic fun register(componentFactory: ComponentFactory) {}
}
