// Stand-in for a React Native loader that the app calls at start.
package V3

object c_2 {
    // No native libraries to load in this stand-in.
    @JvmStatic fun s() {}
}
