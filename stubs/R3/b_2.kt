// Stand-in for React Native's release levels.
package R3

enum class b_2 { STABLE, CANARY, EXPERIMENTAL }
