/*
 * Runs the document picker module of a started app against a fake content provider, then reads how
 * a recorded promise settled. Documents answers each query with one row holding the URI's last
 * segment and its length, so names and sizes are known ahead. Each test sets the pick options,
 * then runs DocumentPickerTask to completion.
 */
package com.wellavo.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import app.documentpicker.DocumentPickerTask
import com.reactnativedocumentpicker.RNDocumentPickerModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentPickerTest {
    /** Serves documents named by the URI's last segment, each as long as its name. */
    class Documents : ContentProvider() {
        override fun onCreate() = true

        override fun getType(uri: Uri) = "application/pdf"

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf<Any?>(uri.lastPathSegment, uri.lastPathSegment!!.length.toLong())) }

        override fun insert(uri: Uri, values: ContentValues?) = null

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val module = startApp().reactContext().getNativeModule(RNDocumentPickerModule::class.java)!!
    private val promise = RecordingPromise()

    init {
        Robolectric.setupContentProvider(Documents::class.java, "docs")
        // Primes the module as if JavaScript had just called pick, so the task settles this
        // promise.
        module.promiseWrapper.promise = promise
        module.promiseWrapper.callInProgress = "pick"
    }

    private fun pick(vararg uris: String) = runBlocking { DocumentPickerTask(module, uris.toList())(this) }

    @Test
    fun pickedDocumentsResolveWithTheirMetadataInOrder() {
        module.currentPickOptions = mapOf("type" to "*/*")
        // report.pdf has 10 characters and a.pdf has 5, giving sizes 10L and 5L; the type comes
        // from getType.
        pick("content://docs/report.pdf", "content://docs/a.pdf")
        val maps = promise.await().value as List<*>
        assertEquals(
            listOf(
                mapOf("uri" to "content://docs/report.pdf", "type" to "application/pdf", "name" to "report.pdf", "size" to 10L),
                mapOf("uri" to "content://docs/a.pdf", "type" to "application/pdf", "name" to "a.pdf", "size" to 5L),
            ),
            maps,
        )
    }

    @Test
    fun withoutPickOptionsThePromiseIsRejectedWithTheCallName() {
        module.currentPickOptions = null
        pick("content://docs/report.pdf")
        // The rejection code is the call name set in init.
        assertEquals("pick", promise.await().code)
    }
}
