/*
 * Hosts the React Native screen. A window-wide focus listener is added at create, and each key
 * press is sent by name, such as KEYCODE_DPAD_UP, to the TV module.
 */
package com.wellavo.app;

import android.os.Bundle;
import android.view.KeyEvent;

import app.react.FocusChangeListener;

import com.facebook.react.ReactActivity;

public final class MainActivity extends ReactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Focus moving onto a text field opens the soft keyboard.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // TV remote keys reach JavaScript once the module exists.
        TVKeyEventModule module = TVKeyEventModule.instance;
        if (module != null) {
            module.emitEvent(KeyEvent.keyCodeToString(keyCode));
        }
        return super.onKeyDown(keyCode, event);
    }
}
