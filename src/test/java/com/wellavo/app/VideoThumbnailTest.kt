/*
 * Runs the thumbnail module of a started app against Robolectric's metadata retriever shadow. A
 * registered video gives a 512x288 JPEG in the cache folder, reused by version key. An
 * unregistered source rejects without leaving temporary files, and an oversized cache loses its
 * oldest thumbnails. Tests inspect the cache folder directly.
 */
package com.wellavo.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoThumbnailTest {
    private val activity = startApp()
    private val module = activity.reactContext().getNativeModule(VideoThumbnailModule::class.java)!!
    private val cache = File(activity.cacheDir, "video-thumbnails-v1")

    /** A 1920x1080 video whose frame at 1 s comes back larger than the 512x288 asked for. */
    private fun registerVideo(uri: String) {
        // The shadow answers only for this data source, so any URI not registered here has no
        // frame or metadata.
        val source = DataSource.toDataSource(activity.application, Uri.parse(uri))
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080")
        val frame = Bitmap.createBitmap(1024, 576, Bitmap.Config.ARGB_8888)
        ShadowMediaMetadataRetriever.addScaledFrame(source, 1_000_000L, 512, 288, frame)
    }

    private fun thumbnail(uri: String, versionKey: String) =
        RecordingPromise().also { module.getThumbnail(uri, versionKey, it) }.await()

    @Test
    fun extractsAScaledJpegAndServesItAgainFromTheCache() {
        registerVideo("file:///videos/intro.mp4")
        val first = thumbnail("file:///videos/intro.mp4", "intro-v1")
        assertEquals(null, first.code)
        val file = File(Uri.parse(first.value as String).path!!)
        // The file must sit in the cache folder under exactly this name; canonicalPath compares
        // the paths after resolving relative parts.
        assertEquals(File(cache, "ae12ad0f658892e3070df0766a51f81006a5e05c62a4e85026e00a2727f94a4a.jpg").canonicalPath, file.canonicalPath)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        // FF D8 is the JPEG start-of-image marker.
        assertEquals(listOf(0xFF, 0xD8), file.readBytes().take(2).map { it.toInt() and 0xFF })
        assertEquals(512 to 288, bounds.outWidth to bounds.outHeight)

        // The same version key is served from the cache, even for a source with no frame.
        val second = thumbnail("file:///videos/missing.mp4", "intro-v1")
        // Getting a matching URI instead of a rejection shows the version-key lookup comes before
        // any extraction.
        assertEquals(first.value, second.value)
    }

    @Test
    fun aSourceWithNoFrameRejectsAndLeavesNoTemporaryFile() {
        val result = thumbnail("https://localhost/videos/none.mp4", "none")
        assertEquals("THUMBNAIL_FAILED", result.code)
        // listFiles()!! also requires the cache folder to exist after a failure.
        assertFalse(cache.listFiles()!!.any { it.name.endsWith(".tmp") })
    }

    @Test
    fun theCacheIsTrimmedOldestFirstAndKeepsTheNewThumbnail() {
        cache.mkdirs()
        // Three 30 MiB thumbnails with rising modification times, old1 the oldest, plus a 60 MiB
        // file that is not a .jpg.
        val old = (1..3).map { index ->
            File(cache, "old$index.jpg").apply {
                RandomAccessFile(this, "rw").use { it.setLength(30L * 1024 * 1024) }
                setLastModified(index * 1_000_000L)
            }
        }
        val other = File(cache, "notes.bin").apply { RandomAccessFile(this, "rw").use { it.setLength(60L * 1024 * 1024) } }
        registerVideo("file:///videos/new.mp4")
        val served = File(Uri.parse(thumbnail("file:///videos/new.mp4", "new").value as String).path!!)
        // old1 and old2 are gone and old3 stays, so trimming removes the oldest first and stops
        // before the rest. Of the original 90 MiB of .jpg files, 30 MiB remain.
        assertEquals(listOf(false, false, true), old.map { it.exists() })
        assertTrue(served.exists() && other.exists())
    }
}
