// Stand-in for react-native-pdf's view manager.
package org.wonday.pdf

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class PdfManager(context: ReactApplicationContext) : ViewManager()
