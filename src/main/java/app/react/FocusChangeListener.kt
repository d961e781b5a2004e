/*
 * When focus moves to an EditText, it queues a KeyboardRefocusRunnable on that view with the
 * activity's input method manager, so the runnable runs after this callback returns. Focus on any
 * other view, or on nothing, is ignored.
 */
package app.react

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.wellavo.app.MainActivity

class FocusChangeListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus is EditText) {
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val r = KeyboardRefocusRunnable(newFocus, activity, manager, 0)
            newFocus.post(r)
        }
    }
}
