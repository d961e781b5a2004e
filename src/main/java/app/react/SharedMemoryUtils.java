/*
 * Static helpers: one pulls a scaled video frame from a MediaMetadataRetriever, and the other
 * allocates a named SharedMemory region.
 */
package app.react;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SharedMemory;
import android.system.ErrnoException;

public abstract class SharedMemoryUtils {
    public static Bitmap getVideoFrame(MediaMetadataRetriever retriever, int width, int height, long timeUs) {
        // The frame nearest timeUs, not only a sync frame.
        return retriever.getScaledFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST, width, height);
    }

    /**
     * If the region cannot be allocated, the caller gets an ErrnoException.
     */
    public static SharedMemory createSharedMemory(int size) throws ErrnoException {
        return SharedMemory.create("AshmemMemoryChunk", size);
    }
}
