// Stand-in for React Native's host lifecycle state.
package com.facebook.react.common

/**
 * Only RESUMED exists in this stub, while React Native also has BEFORE_CREATE and BEFORE_RESUME.
 */
enum class LifecycleState { RESUMED }
