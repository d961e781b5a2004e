// Stand-in for the Hermes JS runtime (no JS engine here).
package com.facebook.react.runtime.hermes

class HermesInstance(hybridData: Any?) {
    companion object {
        /**
         * This stub ignores its argument and returns a plain object, with no native runtime
         * allocated.
         */
        @JvmStatic fun initHybrid(allocInOldGenBeforeTTI: Boolean): Any = Any()
    }
}
