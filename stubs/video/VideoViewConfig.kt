// Stand-in for react-native-video's view configuration.
package video

import com.facebook.react.bridge.ReactApplicationContext

class VideoViewConfig(context: ReactApplicationContext)
