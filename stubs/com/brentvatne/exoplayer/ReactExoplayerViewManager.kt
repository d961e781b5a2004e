// Stand-in for react-native-video's player view manager.
package com.brentvatne.exoplayer

import com.facebook.react.uimanager.ViewManager
import video.VideoViewConfig

class ReactExoplayerViewManager(config: VideoViewConfig) : ViewManager()
