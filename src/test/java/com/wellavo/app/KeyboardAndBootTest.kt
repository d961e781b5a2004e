/*
 * Checks two behaviours on Robolectric's hand-advanced main looper. MainActivity's focus listener
 * shows the soft keyboard for text fields only, and a boot-completed broadcast starts MainActivity
 * after a delay. Each check idles the looper for a chosen span, then reads the keyboard shadow or
 * the next started activity.
 */
package com.wellavo.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardAndBootTest {
    private val mainLooper = shadowOf(Looper.getMainLooper())

    @Test
    fun focusingATextFieldShowsTheKeyboardAndOtherViewsDoNot() {
        val activity = startApp()
        val field = EditText(activity)
        // A focusable plain view: the case that must leave the keyboard hidden.
        val button = View(activity).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
        activity.findViewById<ViewGroup>(android.R.id.content)!!.apply {
            addView(button)
            addView(field)
        }
        val keyboard = shadowOf(activity.getSystemService(InputMethodManager::class.java))

        // Robolectric's window reports the activity's current focus only as the test sets it.
        assertTrue(button.requestFocus())
        shadowOf(activity).setCurrentFocus(button)
        // Idling 200 ms lets any posted or briefly delayed show request run before the check.
        mainLooper.idleFor(Duration.ofMillis(200))
        assertFalse(keyboard.isSoftInputVisible)

        assertTrue(field.requestFocus())
        shadowOf(activity).setCurrentFocus(field)
        mainLooper.idle()
        assertTrue(keyboard.isSoftInputVisible)
    }

    @Test
    fun bootStartsMainActivityFifteenSecondsLater() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        mainLooper.idleFor(Duration.ofSeconds(14))
        // Nothing has started by 14 s, so the delay is longer than that.
        assertNull(shadowOf(app).nextStartedActivity)

        mainLooper.idleFor(Duration.ofSeconds(1))
        val started = shadowOf(app).nextStartedActivity
        // The activity starts one second later, so the delay lies in (14 s, 15 s].
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // NEW_TASK lets a non-activity context start an activity; CLEAR_TOP with SINGLE_TOP reuses
        // a running MainActivity instead of stacking another.
        assertEquals(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
            started.flags,
        )
    }

    @Test
    fun anotherBroadcastSchedulesNothing() {
        val app = RuntimeEnvironment.getApplication()
        // Calls onReceive directly with another boot action; 30 s, twice the 15 s delay, leaves
        // room for any late start.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        mainLooper.idleFor(Duration.ofSeconds(30))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
