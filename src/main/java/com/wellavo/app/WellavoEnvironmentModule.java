package com.wellavo.app;

import Z6.c_2;

import a7.v_2;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.Map;

import k0.s_2;

import o7.h_2;

public final class WellavoEnvironmentModule extends ReactContextBaseJavaModule {
    public WellavoEnvironmentModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        h_2.f("context", reactApplicationContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        // The array size must match the four entries filled below.
        c_2[] constants = new c_2[4];
        String apiUrl = getReactApplicationContext().getString(R.string.wellavo_api_url);
        constants[0] = new c_2("apiUrl", apiUrl);
        String appUrl = getReactApplicationContext().getString(R.string.wellavo_app_url);
        constants[1] = new c_2("appUrl", appUrl);
        String siteHost = getReactApplicationContext().getString(R.string.wellavo_site_host);
        constants[2] = new c_2("siteHost", siteHost);
        // Unlike the other values, linkScheme is not the raw resource string; it is passed through
        // s_2.d together with "://".
        String linkScheme = s_2.d(getReactApplicationContext().getString(R.string.wellavo_link_scheme), "://");
        constants[3] = new c_2("linkScheme", linkScheme);
        // These values are exposed to JavaScript as constants of the WellavoEnvironment module.
        return v_2.A(constants);
    }

    @Override
    public String getName() {
        return "WellavoEnvironment";
    }
}
