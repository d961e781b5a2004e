// Stand-ins for React Native's new-architecture entry point: the release level and its loader.
package V3

object a_2 {
    @JvmField val a: R3.b_2 = R3.b_2.entries.first()
}

object c_2 {
    // No native libraries to load in this stand-in.
    @JvmStatic fun s() {}
}
