// Stand-ins for react-native-video's native modules (no player here).
package com.brentvatne.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import playback.VideoPlayerView

/**
 * Both modules only give their names; the companion's g and a ignore their arguments and return
 * Unit.
 */
class VideoManagerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = "VideoManager"

    companion object {
        @JvmStatic fun g(promise: Promise, view: VideoPlayerView): Any = Unit

        @JvmStatic fun a(paused: Boolean?, view: VideoPlayerView): Any = Unit
    }
}

class VideoDecoderInfoModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = "VideoDecoderInfoModule"
}
