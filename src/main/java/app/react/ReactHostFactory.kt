/*
 * Builds an object on demand, and the variant decides its kind. Variant 0 assembles the React
 * Native host for the application, and any other variant wraps a ProviderSource in a
 * ProviderHandle. For the host, the package list and bindings installer are built first. Only if
 * ReactHostHolder has no host yet are a bundle loader, a Hermes instance, a delegate and a
 * component factory created and combined into a ReactHostImpl, which is stored there. Every later
 * call returns that stored host.
 */
package app.react

import app.documentpicker.BindingsHook
import app.documentpicker.LibraryPackage
import app.extensions.ExtensionPackage
import app.host.ReactHostHolder
import app.modules.AppModulesPackage
import app.providers.ProviderHandle
import app.providers.ProviderSource
import app.support.DelegateHook
import com.dylanvann.fastimage.FastImageViewPackage
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.hermes.HermesInstance
import com.horcrux.svg.SvgPackage
import com.wellavo.app.MainApplication
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.worklets.WorkletsPackage

class ReactHostFactory(
    private val variant: Int,
    private val target: Any?,
) : () -> Any {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val app = target as MainApplication
                val applicationContext = app.applicationContext

                // Packages keep the order listed here, and the three NativeModulePackage instances
                // added below come after all of them.
                val packages: List<ReactPackage> = listOf(
                    AppModulesPackage(),
                    com.imagepicker.c_2(2),
                    LibraryPackage(4),
                    LibraryPackage(0),
                    LibraryPackage(3),
                    FastImageViewPackage(),
                    NativeModulePackage(4),
                    ExtensionPackage(),
                    com.imagepicker.c_2(0),
                    NativeModulePackage(3),
                    com.imagepicker.c_2(1),
                    NativeModulePackage(6),
                    ReanimatedPackage(),
                    LibraryPackage(2),
                    LibraryPackage(1),
                    SvgPackage(),
                    NativeModulePackage(5),
                    com.imagepicker.c_2(3),
                    WorkletsPackage(),
                )

                // It is copied into an ArrayList because listOf returns a read-only List that
                // cannot take the extra packages.
                val packageList = ArrayList(packages)
                packageList.add(NativeModulePackage(1))
                packageList.add(NativeModulePackage(2))
                packageList.add(NativeModulePackage(0))

                val bindingsInstaller = BindingsHook(6)

                // The host is created once and reused afterwards
                if (ReactHostHolder.reactHost == null) {
                    // Reads index.android.bundle from the app's assets and loads it synchronously.
                    val bundleLoader = JSBundleLoader.createAssetLoader(
                        /* context = */ applicationContext,
                        /* assetURL = */ "assets://" + "index.android.bundle",
                        /* loadSynchronously = */ true,
                    )

                    val delegateHook = DelegateHook(6)

                    val hermesInstance = HermesInstance(HermesInstance.initHybrid(false))

                    val reactHostDelegate = DefaultReactHostDelegate(
                        "index",
                        bundleLoader,
                        packageList,
                        hermesInstance,
                        bindingsInstaller,
                        delegateHook,
                    )

                    val reactComponentFactory = ComponentFactory()
                    // Default components are registered on the factory before the host is built
                    // with it.
                    DefaultComponentsRegistry.register(reactComponentFactory)

                    ReactHostHolder.reactHost = ReactHostImpl(
                        applicationContext,
                        reactHostDelegate,
                        reactComponentFactory,
                    )
                }
                // The cast is to the ReactHost interface, which ReactHostImpl implements.
                return ReactHostHolder.reactHost as ReactHost
            }
            else -> {
                // Any variant other than 0 lands here, and a target of another type throws
                // ClassCastException.
                val source = target as ProviderSource
                return ProviderHandle(source)
            }
        }
    }
}
