// Stand-in for React Native's host interface and base activity (no JS engine, no renderer).
package com.facebook.react

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.bridge.ReactContext

interface ReactHost {
    fun onHostResume(activity: Activity?)

    fun getCurrentReactContext(): ReactContext?
}

open class ReactActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The renderer's root view stands here as a plain layout.
        setContentView(FrameLayout(this))
    }

    override fun onResume() {
        super.onResume()
        (application as ReactApplication).getReactHost().onHostResume(this)
    }
}
