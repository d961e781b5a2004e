// Stand-in for react-native-video's timed-metadata entry.
package media

class MetadataEntry(@JvmField val identifier: String?, @JvmField val value: String?)
