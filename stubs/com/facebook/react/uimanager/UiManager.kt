// Stand-in for React Native's view-manager base type.
package com.facebook.react.uimanager

open class ViewManager
