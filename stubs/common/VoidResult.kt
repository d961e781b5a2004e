// Stand-in for a renamed unit result object.
package common

object VoidResult
