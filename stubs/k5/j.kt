// Stand-in for a React Native static switch that the app turns on at start.
package k5

object j {
    @JvmField var c = false
}
