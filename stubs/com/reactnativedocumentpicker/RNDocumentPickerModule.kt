// Stand-in for react-native-document-picker's native module: its pick state, promise wrapper and
// metadata getter (the picker UI itself is not here).
package com.reactnativedocumentpicker

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.WritableMap

/**
 * The module only keeps the pick options and a promise wrapper, whose resolve and reject do
 * nothing while no promise is set. MetadataGetter reads a URI's type, name and size.
 */
class RNDocumentPickerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    /** The options of the pick in progress, or null when none is. */
    var currentPickOptions: Any? = null
    val metadataGetter = MetadataGetter()
    val promiseWrapper = PromiseWrapper()

    override fun getName() = "RNDocumentPicker"
}

class PromiseWrapper {
    var promise: Promise? = null
    var callInProgress: String? = null

    fun resolve(value: Any?) {
        promise?.resolve(value)
    }

    fun reject(error: Exception, code: String, message: String) {
        promise?.reject(code, message, error)
    }
}

class MetadataGetter {
    fun getMetadata(context: Context, uri: Uri, options: Any?): WritableMap {
        val map = Arguments.createMap()
        map.putString("uri", uri.toString())
        val resolver = context.contentResolver
        map.putString("type", resolver.getType(uri))
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) {
                map.putString("name", it.getString(0))
                // A size column that is null stays null rather than becoming 0.
                map["size"] = if (it.isNull(1)) null else it.getLong(1)
            }
        }
        return map
    }
}
