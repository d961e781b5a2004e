// Stand-ins for react-native-video's native modules (no player here).
package com.brentvatne.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import common.VoidResult
import playback.VideoPlayerView

class VideoManagerModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = "VideoManager"

    companion object {
        @JvmStatic fun g(promise: Promise, view: VideoPlayerView): Any = VoidResult

        @JvmStatic fun a(paused: Boolean?, view: VideoPlayerView): Any = VoidResult
    }
}

class VideoDecoderInfoModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName() = "VideoDecoderInfoModule"
}
