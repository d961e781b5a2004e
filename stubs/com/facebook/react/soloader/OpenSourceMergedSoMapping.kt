// Stand-in for React Native's merged native-library mapping.
package com.facebook.react.soloader

class OpenSourceMergedSoMapping private constructor() {
    companion object {
        @JvmField val a = OpenSourceMergedSoMapping()
    }
}
