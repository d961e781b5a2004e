package com.wellavo.app;

import app.react.ReactHostFactory;

import O3.g_2;

import R3.b_2;

import V3.a_2;

import a4.d_2;
import a4.e_2;
import a4.f_2;

import android.app.Application;

import com.facebook.react.ReactHost;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;

import java.io.IOException;

import k5.j;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public final class MainApplication extends Application implements g_2 {
    public static final int DEFAULT_FLAVOR;
    public final Lazy reactHost;

    static {
        DEFAULT_FLAVOR = 0;
    }

    public MainApplication() {
        ReactHostFactory reactHostFactory = new ReactHostFactory(0, this);
        this.reactHost = LazyKt.lazy(reactHostFactory);
    }

    @Override
    public final ReactHost getReactHost() {
        return (ReactHost) reactHost.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            OpenSourceMergedSoMapping openSourceMergedSoMapping = OpenSourceMergedSoMapping.a;
            boolean soLoaderFlag = SoLoader.a;
            // The merged library mapping is set under the SoLoader class lock and before init, so
            // init loads libraries through it.
            synchronized (SoLoader.class) {
                SoLoader.o = openSourceMergedSoMapping;
            }
            SoLoader.init(this, 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Exactly one feature-flag provider is installed, chosen by ordinals 0, 1 or 2. Any other
        // ordinal throws. This must run before the React host is used.
        int ordinal = a_2.a.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                f_2 flagsProvider = new f_2();
                ((a4.c_2) a4.a_2.a).getClass();
                ReactNativeFeatureFlagsCxxInterop.override(flagsProvider);
            } else {
                d_2 flagsProvider = new d_2();
                ((a4.c_2) a4.a_2.a).getClass();
                ReactNativeFeatureFlagsCxxInterop.override(flagsProvider);
            }
        } else {
            e_2 flagsProvider = new e_2();
            ((a4.c_2) a4.a_2.a).getClass();
            ReactNativeFeatureFlagsCxxInterop.override(flagsProvider);
        }
        b_2 reactNativeHost = a_2.a;
        V3.c_2.s();
        j.c = true;
    }
}
