/*
 * Reopens the soft keyboard for an EditText. A mode 0 run tries at once and then posts a mode 1
 * copy of itself 120 ms later as a second attempt. That copy does not post again, so each chain
 * makes at most two attempts.
 */
package app.react;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.wellavo.app.MainActivity;

public final class KeyboardRefocusRunnable implements Runnable {
    // 0 shows the keyboard and schedules one retry; any other value only shows it.
    public final int mode;
    public final EditText editText;
    public final MainActivity activity;
    public final InputMethodManager inputMethodManager;

    public KeyboardRefocusRunnable(EditText editText, MainActivity mainActivity, InputMethodManager inputMethodManager, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.activity = mainActivity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The keyboard is forced only while the field has focus and is the activity's
                // focused view. Input is restarted and a click is reported before showSoftInput
                // with SHOW_FORCED is requested.
                if (editText.isFocused() && this.activity.getCurrentFocus() == editText) {
                    inputMethodManager.restartInput(editText);
                    inputMethodManager.viewClicked(editText);
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }
                // The retry is posted even when the check above failed, so focus that arrives
                // within 120 ms still gets the keyboard.
                editText.postDelayed(new KeyboardRefocusRunnable(editText, this.activity, this.inputMethodManager, 1), 120L);
                return;
            default:
                EditText retryEditText = this.editText;
                if (retryEditText.isFocused() && this.activity.getCurrentFocus() == retryEditText) {
                    InputMethodManager retryInputMethodManager = this.inputMethodManager;
                    retryInputMethodManager.restartInput(retryEditText);
                    retryInputMethodManager.viewClicked(retryEditText);
                    retryInputMethodManager.showSoftInput(retryEditText, InputMethodManager.SHOW_FORCED);
                }
                return;
        }
    }
}
