/*
 * Produces a JPEG thumbnail for a video and hands back its location through a React Native
 * promise, keeping results on disk in a size-capped cache folder. A request hashes its version key
 * into a cache name, and concurrent requests for the same name share a single job through the
 * pending map. The job runs on one background thread: it decodes a frame only when no non-empty
 * cached JPEG exists, writes it through a temp file, and then trims the folder. settle then passes
 * the outcome to every promise that waited on that name.
 */
package com.wellavo.app;

import app.react.ActionFunction;
import app.react.SharedMemoryUtils;
import app.react.ViewOrderComparator;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class VideoThumbnailModule extends ReactContextBaseJavaModule {
  /**
   * 50 MiB, or 52,428,800 bytes, which trimCache compares against the summed size of the .jpg
   * files only.
   */
  private static final long MAX_CACHE_BYTES = 50L * 1024L * 1024L;
  private static final int MAX_THUMBNAIL_EDGE = 512;

  private final ReactApplicationContext context;
  private final File directory;
  private final ExecutorService worker = Executors.newSingleThreadExecutor();
  /**
   * Maps a cache name to every promise still waiting for it; it is only read or changed while
   * holding its own lock.
   */
  private final Map<String, List<Promise>> pending = new LinkedHashMap<>();

  public VideoThumbnailModule(ReactApplicationContext context) {
    super(context);
    this.context = context;
    directory = new File(context.getCacheDir(), "video-thumbnails-v1");
  }

  @Override
  public String getName() {
    return "VideoThumbnail";
  }

  @ReactMethod
  public void getThumbnail(String uri, String versionKey, Promise promise) throws IOException, NoSuchAlgorithmException {
    // Cache key: lowercase hex SHA-256 of the version key.
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(versionKey.getBytes(Charsets.UTF_8));
    // Each of the 32 digest bytes becomes two hex digits, so the name is always 64 characters.
    StringBuilder hex = new StringBuilder();
    for (byte value : digest) hex.append(String.format("%02x", value));
    String key = hex.toString();
    // The first caller for a name creates the waiter list and starts the job, while later callers
    // only join that list and return at once.
    synchronized (pending) {
      var waiters = pending.get(key);
      if (waiters != null) {
        waiters.add(promise);
        return;
      }
      pending.put(key, CollectionsKt.mutableListOf(new Promise[]{promise}));
    }
    worker.execute(() -> {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      File output = new File(directory, key + ".jpg");
      File temp = new File(directory, key + ".tmp");
      Bitmap frame = null;
      Bitmap result = null;
      try {
        directory.mkdirs();
        // A zero-length file left by an earlier run counts as missing and is rebuilt.
        if (!(output.exists() && output.length() != 0L)) {
          Uri source = Uri.parse(uri);
          // content and file URIs are opened through the app context; any other string is passed
          // as a path or URL with no extra headers.
          if ("content".equals(source.getScheme()) || "file".equals(source.getScheme())) {
            retriever.setDataSource(context, source);
          } else {
            retriever.setDataSource(uri, MapsKt.emptyMap());
          }
          String parsedWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
          Integer videoWidth = parsedWidth == null ? null : StringsKt.toIntOrNull(parsedWidth);
          String parsedHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
          Integer videoHeight = parsedHeight == null ? null : StringsKt.toIntOrNull(parsedHeight);
          // Missing or unparsable dimensions fall back to 512. For example, 1920x1080 gives a
          // scale of 512/1920, about 0.267, and a 512x288 request; 0x0 gives a scale of 1 and a
          // 1x1 request.
          int videoLongEdge = Math.max(
            videoWidth != null ? videoWidth : MAX_THUMBNAIL_EDGE,
            videoHeight != null ? videoHeight : MAX_THUMBNAIL_EDGE
          );
          double sampleScale = Math.min(1d, (double) MAX_THUMBNAIL_EDGE / (double) Math.max(1, videoLongEdge));
          int sampleWidth = Math.max(1, MathKt.roundToInt((videoWidth != null ? videoWidth : MAX_THUMBNAIL_EDGE) * sampleScale));
          int sampleHeight = Math.max(1, MathKt.roundToInt((videoHeight != null ? videoHeight : MAX_THUMBNAIL_EDGE) * sampleScale));
          try {
            result = frame = extractFrame(retriever, sampleWidth, sampleHeight, 1_000_000L);
          } catch (Throwable firstFrameError) {
            // Any failure at one second falls back to the frame at the start.
          }
          if (frame == null) frame = extractFrame(retriever, sampleWidth, sampleHeight, 0L);
          // Assigning result here lets finally recycle the frame even if a later step throws.
          final Bitmap sourceFrame = result = frame;
          if (sourceFrame == null) throw new IllegalStateException("No video frame");
          // This second scaling step shrinks frames whose long edge is still over 512, such as
          // full-size frames from the older API path.
          double scale = Math.min(1d, (double) MAX_THUMBNAIL_EDGE / (double) Math.max(sourceFrame.getWidth(), sourceFrame.getHeight()));
          result = scale < 1d
              ? Bitmap.createScaledBitmap(
                sourceFrame,
                Math.max(1, MathKt.roundToInt(sourceFrame.getWidth() * scale)),
                Math.max(1, MathKt.roundToInt(sourceFrame.getHeight() * scale)),
                true
              )
              : sourceFrame;
          // Encoding goes to the .tmp file and is then renamed, so a half-written JPEG never sits
          // under the final name; trimCache also skips .tmp files.
          try (FileOutputStream stream = new FileOutputStream(temp)) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, 82, stream)) throw new IllegalStateException("Cannot encode frame");
          }
          if (!temp.renameTo(output)) throw new IllegalStateException("Cannot cache frame");
        }
        // Stamps the file with the current time on a cache hit as well as on a fresh write.
        output.setLastModified(System.currentTimeMillis());
        trimCache(output);
        settle(key, new ActionFunction(0, output));
      } catch (Exception error) {
        temp.delete();
        // Every waiter receives the same error, and the leftover temp file is removed.
        settle(key, new ActionFunction(1, error));
      } finally {
        try {
          retriever.release();
        } catch (Throwable ignored) {
        }
        // When no scaling happened, result and frame are the same bitmap, and this check keeps it
        // from being recycled twice.
        if (result != null && result != frame) result.recycle();
        if (frame != null) frame.recycle();
      }
    });
  }

  public static Object resolveWithFileUri(File file, Promise promise) {
    promise.resolve(Uri.fromFile(file).toString());
    return Unit.INSTANCE;
  }

  public static Object rejectThumbnailError(Exception error, Promise promise) {
    promise.reject("THUMBNAIL_FAILED", "Не удалось получить кадр видео", error);
    return Unit.INSTANCE;
  }

  /**
   * The list is detached under the lock but invoked outside it, so a request that arrives after
   * removal starts a new job instead of joining a finished one.
   */
  private void settle(String key, Function1<Promise, Unit> action) {
    List<Promise> waiters;
    synchronized (pending) {
      var removed = pending.remove(key);
      waiters = removed == null ? CollectionsKt.emptyList() : CollectionsKt.toList(removed);
    }
    for (Promise waiter : waiters) action.invoke(waiter);
  }

  /**
   * Files are deleted in comparator order until the total is at or under the cap; the file just
   * served is never removed, so a single oversized file can keep the folder above the cap.
   */
  private void trimCache(File exempt) {
    File[] listed = directory.listFiles();
    if (listed == null) return;
    ArrayList<File> frames = new ArrayList<>();
    for (File frame : listed) {
      if (StringsKt.substringAfterLast(frame.getName(), '.', "").equals("jpg")) frames.add(frame);
    }
    long size = 0L;
    for (File frame : frames) size += frame.length();
    ViewOrderComparator order = new ViewOrderComparator(0);
    List<File> sorted;
    if (frames.size() <= 1) {
      sorted = CollectionsKt.toList(frames);
    } else {
      File[] array = frames.toArray(new File[0]);
      if (array.length > 1) Arrays.sort(array, order);
      sorted = ArraysKt.asList(array);
    }
    for (File frame : sorted) {
      if (size <= MAX_CACHE_BYTES) return;
      if (frame.equals(exempt)) continue;
      long length = frame.length();
      // The size is reduced only when the delete succeeds, so a file that cannot be deleted still
      // counts toward the total.
      if (frame.delete()) size -= length;
    }
  }

  @Override
  public void invalidate() {
    // Queued jobs may still run, but no new ones are accepted after this.
    worker.shutdown();
    super.invalidate();
  }

  /**
   * On API 27 and above the frame is requested at the given size; older versions return the frame
   * closest to timeUs at its own size.
   */
  private static Bitmap extractFrame(MediaMetadataRetriever retriever, int width, int height, long timeUs) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
        ? SharedMemoryUtils.getVideoFrame(retriever, width, height, timeUs)
        : retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
  }
}
