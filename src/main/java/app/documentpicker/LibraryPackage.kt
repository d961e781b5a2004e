/*
 * Lets one ReactPackage class stand for several bundled packages, chosen by constructor index. A
 * new picker module is built on every createNativeModules call.
 */
package app.documentpicker

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.reactnativedocumentpicker.RNDocumentPickerModule

/**
 * Each index stands for one bundled library package. Index 0 supplies the document picker module;
 * the others supply no modules. None supplies view managers.
 */
class LibraryPackage(private val index: Int) : ReactPackage {
    /**
     * Any other index, negative ones included, yields an empty list.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<Any> =
        if (index == 0) listOf(RNDocumentPickerModule(reactContext)) else emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<Any> = emptyList()
}

/** The host's bindings installer; nothing calls a member. */
class BindingsHook(private val variant: Int)
