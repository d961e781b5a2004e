/*
 * React Native module named WellavoEnvironment that gives JavaScript four string resources as
 * constants: the API URL, the app URL, the site host and the link scheme. Each value is read from
 * the app's string resources each time getConstants is called, so the values come from the build's
 * resources and not from code.
 */
package com.wellavo.app;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WellavoEnvironmentModule extends ReactContextBaseJavaModule {
    public WellavoEnvironmentModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        Intrinsics.checkNotNullParameter(reactApplicationContext, "context");
    }

    @Override
    public Map<String, Object> getConstants() {
        // The array is sized for exactly the four pairs filled below, and mapOf turns it into the
        // returned map keyed by each pair's first element.
        Pair<String, Object>[] constants = new Pair[4];
        String apiUrl = getReactApplicationContext().getString(R.string.wellavo_api_url);
        constants[0] = new Pair<>("apiUrl", apiUrl);
        String appUrl = getReactApplicationContext().getString(R.string.wellavo_app_url);
        constants[1] = new Pair<>("appUrl", appUrl);
        String siteHost = getReactApplicationContext().getString(R.string.wellavo_site_host);
        constants[2] = new Pair<>("siteHost", siteHost);
        // Unlike the other values, linkScheme is not the raw resource string: "://" is appended.
        String linkScheme = getReactApplicationContext().getString(R.string.wellavo_link_scheme) + "://";
        constants[3] = new Pair<>("linkScheme", linkScheme);
        // These values are exposed to JavaScript as constants of the WellavoEnvironment module.
        return MapsKt.mapOf(constants);
    }

    @Override
    public String getName() {
        return "WellavoEnvironment";
    }
}
