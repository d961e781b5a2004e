/*
 * Launches MainActivity through startApp and checks what the launch builds. That covers four
 * native modules in the current React context, environment constants from resources, and key
 * presses reaching JavaScript, seen as DeviceEventManagerModule log lines in press order. The last
 * test clears the TV module and builds the activity with create only, so nothing is logged.
 */
package com.wellavo.app

import android.view.KeyEvent
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.reactnativedocumentpicker.RNDocumentPickerModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launchMakesTheModulesAndResumesTheContextWithTheActivity() {
        val activity = startApp()
        val context = activity.reactContext()
        for (module in listOf(
            WellavoEnvironmentModule::class.java,
            TVKeyEventModule::class.java,
            VideoThumbnailModule::class.java,
            RNDocumentPickerModule::class.java,
        )) {
            // The module's simple name labels which one is missing when the check fails.
            assertNotNull(module.simpleName, context.getNativeModule(module))
        }
        // Being the same object shows the context was resumed with the launched activity.
        assertSame(activity, context.currentActivity)
    }

    @Test
    fun environmentConstantsComeFromTheResources() {
        val module = startApp().reactContext().getNativeModule(WellavoEnvironmentModule::class.java)!!
        // Equality with this map means getConstants has exactly these four keys, no more.
        assertEquals(
            mapOf(
                "apiUrl" to "http://localhost:8080/api",
                "appUrl" to "http://localhost:8080",
                "siteHost" to "localhost",
                "linkScheme" to "wellavo://",
            ),
            module.getConstants(),
        )
    }

    @Test
    fun keyPressesReachJavaScriptInOrder() {
        val activity = startApp()
        // ACTION_DOWN events dispatched to the activity reach onKeyDown, which emits once per
        // press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        assertEquals(
            listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE).map { "onTVKeyEvent {eventType=${KeyEvent.keyCodeToString(it)}}" },
            ShadowLog.getLogsForTag(DeviceEventManagerModule.TAG).map { it.msg },
        )
    }

    @Test
    fun keyPressBeforeAnyModuleIsMadeSendsNothing() {
        // onKeyDown finds the cleared instance, so the empty log shows it skips emitting.
        TVKeyEventModule.instance = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        assertTrue(ShadowLog.getLogsForTag(DeviceEventManagerModule.TAG).isEmpty())
    }
}
