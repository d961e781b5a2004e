// Stand-in for react-native-video's player view type.
package playback

class VideoPlayerView
