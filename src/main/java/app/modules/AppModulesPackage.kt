/*
 * Returns two empty lists, so including it changes neither the registered native modules nor the
 * view managers, for any context.
 */
package app.modules

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

/** A bundled package whose contents are not in this code: no modules, no view managers. */
class AppModulesPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
