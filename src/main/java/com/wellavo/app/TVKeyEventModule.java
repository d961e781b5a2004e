/*
 * React Native module that forwards TV key events to JavaScript as onTVKeyEvent device events,
 * each carrying an eventType string. Each construction stores itself in the static instance field,
 * so the most recently created module is the one reachable through it. emitEvent sends through
 * that module's React context.
 */
package com.wellavo.app;

import app.react.TVKeyEventCompanion;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import kotlin.jvm.internal.Intrinsics;

public final class TVKeyEventModule extends ReactContextBaseJavaModule {
    public static final String EVENT_NAME = "onTVKeyEvent";
    public static final String MODULE_NAME = "TVKeyEventModule";
    static TVKeyEventModule instance;
    public static final TVKeyEventCompanion Companion = new TVKeyEventCompanion();

    public TVKeyEventModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        instance = this;
    }

    final void emitEvent(String eventType) {
        WritableMap eventData = Arguments.createMap();
        eventData.putString("eventType", eventType);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_NAME, eventData);
    }

    @ReactMethod
    public final void addListener(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public final void removeListeners(int count) {
    }
}
