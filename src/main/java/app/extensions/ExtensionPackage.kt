/*
 * Meets the ReactPackage contract with two empty lists, so listing it among the host's packages
 * registers nothing, whatever context is passed.
 */
package app.extensions

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

/** A bundled package whose contents are not in this code: no modules, no view managers. */
class ExtensionPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}
