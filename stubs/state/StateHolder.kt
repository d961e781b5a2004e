// Stand-in for React Native's host state holder: the lifecycle state and its logger.
package state

class StateHolder(@JvmField var state: Any?, @JvmField val logger: Any?)
