/*
 * Parses each URI string with Uri.parse and asks the getter for its map, using the same context
 * and options each time, then pushes that map. An empty list yields an empty array.
 */
package app.documentpicker

import android.content.Context
import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.reactnativedocumentpicker.MetadataGetter

/** One metadata map per document URI, in the order given. */
fun loadMetadata(
    documentUris: List<String>,
    metadataGetter: MetadataGetter,
    context: Context,
    options: Any?,
): ReadableArray {
    val metadata = Arguments.createArray()
    for (uri in documentUris) {
        metadata.pushMap(metadataGetter.getMetadata(context, Uri.parse(uri), options))
    }
    return metadata
}
